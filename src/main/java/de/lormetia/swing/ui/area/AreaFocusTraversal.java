/*
 * Changes a JTextArea so plain Tab and Shift+Tab move focus, Ctrl+Tab and Ctrl+Enter insert text,
 * and plain Enter clicks a given button. It acts only when the area has one Ctrl-based Tab
 * traversal key per direction. After a first run the forward key is plain Tab, so a second call
 * changes nothing and adds no second key listener.
 */
package de.lormetia.swing.ui.area;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JTextArea;

public class AreaFocusTraversal {
  public void invertFocusTraversalBehaviour(final JTextArea textArea, final JButton button) {
    Set<AWTKeyStroke> forwardKeys  = textArea.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
    Set<AWTKeyStroke> backwardKeys = textArea.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
    
    // Requires exactly one key per direction; an area with several keys or none is left untouched.
    if ((forwardKeys.size() == 1) && (backwardKeys.size() == 1)) {
      AWTKeyStroke forwardKeyStroke  = forwardKeys.iterator().next();
      AWTKeyStroke backwardKeyStroke = backwardKeys.iterator().next();
      
      int forwardModifier  = forwardKeyStroke.getModifiers();
      int backwardModifier = backwardKeyStroke.getModifiers();
      
      int noModifierMask = 0;
      int ctrlMask       = InputEvent.CTRL_DOWN_MASK;
      int shiftMask      = InputEvent.SHIFT_DOWN_MASK;
      int shiftCtrlMask  = shiftMask | ctrlMask;
      
      int tabKey = KeyEvent.VK_TAB;
      
      int forwardKey  = forwardKeyStroke.getKeyCode();
      int backwardKey = backwardKeyStroke.getKeyCode();

      // Matches a Ctrl+Tab forward key and a backward Tab carrying Shift, Ctrl or both.
      if ((forwardKey == tabKey) && (backwardKey == tabKey)
          && (forwardModifier & ctrlMask)  > noModifierMask
          && (backwardModifier & shiftCtrlMask) > noModifierMask) {
        Set<AWTKeyStroke> newForwardKeys  = new HashSet<AWTKeyStroke>(1);
        Set<AWTKeyStroke> newBackwardKeys = new HashSet<AWTKeyStroke>(1);
        
        AWTKeyStroke newForwardKeyStroke = AWTKeyStroke.getAWTKeyStroke(tabKey, noModifierMask);
        newForwardKeys.add(newForwardKeyStroke);
        
        AWTKeyStroke newBackwardKeyStroke = AWTKeyStroke.getAWTKeyStroke(tabKey, shiftMask);
        newBackwardKeys.add(newBackwardKeyStroke);
        
        // Plain Tab now moves focus forward and Shift+Tab backward, so Tab no longer types a tab
        // character.
        textArea.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, 
                                       Collections.unmodifiableSet(newForwardKeys));
        textArea.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, 
                                       Collections.unmodifiableSet(newBackwardKeys));
        
        // Binds Ctrl+Tab and Ctrl+Enter to insert a tab and a line separator, so both characters
        // stay typeable.
        TextInserter.applyTabBinding(textArea);
        TextInserter.applyEnterBinding(textArea);
        
        // Damit der Button mit Enter genutzt werden kann
        // (und nicht in der TextArea ein weiterer Zeilenumbruch eingefügt wird)
        // hier per KeyListener definieren
        textArea.addKeyListener(new KeyListener() {
          @Override
          public void keyTyped(KeyEvent event) {
            // nothing to do
          }
          
          @Override
          public void keyReleased(KeyEvent event) {
            // nothing to do
          }
          
          @Override
          public void keyPressed(KeyEvent event) {
            // getModifiersEx() == 0 limits this to Enter without modifiers, so Ctrl+Enter still
            // reaches the insert binding.
            if (event.getKeyCode() == KeyEvent.VK_ENTER && event.getModifiersEx() == 0) {
              // Verhindert, dass die Enter-Eingabe intern nochmal verarbeitet wird
              // (und z.B. in der TextArea ein Zeilenumbruch eingefügt wird).
              // Der Button wird aber trotzdem gedrückt.
              event.consume();
              // doClick briefly shows the button pressed, then fires its action listeners.
              button.doClick();
            }
          }
        });
      }
    }
  }
}
