package de.lormetia.swing.ui.area;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**
 * Hilft TextAreas beizubringen wie Zeilentrennungen
 * und Tabulatoren funktionieren,
 * die normalerweise aus Fokus-Gründen
 * nicht dafür zur Verfügung stehen.
 */
public class TextInserter extends AbstractAction {
  /**
   * Für Serialisierung.
   */
  private static final long serialVersionUID = 1L;
  
  private JTextArea area;
  private String insertable;
  
  /**
   * Private: instances are created only by the binding setup below, one per bound key.
   */
  private TextInserter(JTextArea area, String insertable) {
    this.area       = area;
    this.insertable = insertable;
  }
  
  public static void applyTabBinding(JTextArea area) {
    applyKeyBindung(KeyEvent.VK_TAB, area);
  }
  
  public static void applyEnterBinding(JTextArea area) {
    applyKeyBindung(KeyEvent.VK_ENTER, area);
  }
  
  /**
   * Bindet Strg+Tab an das Einfügen eines Tabulators
   * und Strg+Enter an das Einfügen eines Zeilenumbruchs des Systems.
   */
  private static void applyKeyBindung(int keyEvent, JTextArea area) {
    // Only Tab and Enter have a name and a text to insert below. Any other key is rejected.
    if (keyEvent != KeyEvent.VK_TAB && keyEvent != KeyEvent.VK_ENTER) {
      throw new IllegalArgumentException("Illegales keyEvent " + keyEvent);
    }
    
    InputMap focussedInputMap = area.getInputMap(JComponent.WHEN_FOCUSED);
    int ctrlMask = InputEvent.CTRL_DOWN_MASK;
    KeyStroke ctrlKeyEvent = KeyStroke.getKeyStroke(keyEvent, ctrlMask);

    String name;
    String insertedText;
    if (keyEvent == KeyEvent.VK_TAB) {
      name         = "tab";
      insertedText = "\t";
    } else {
      name         = "enter";
      // Uses the platform line separator, so it is not always a single newline.
      insertedText = System.getProperty("line.separator");
    }
    
    // Applies only while the area has focus. It replaces any existing Ctrl binding for this key,
    // and any action already stored under the same name.
    focussedInputMap.put(ctrlKeyEvent, name);
    ActionMap actionMap        = area.getActionMap();
    TextInserter actionHandler = new TextInserter(area, insertedText);
    actionMap.put(name, actionHandler);
  }
  
  @Override
  public void actionPerformed(ActionEvent ev) {
    // A non-empty selection is overwritten. Otherwise the text goes in at the caret.
    String selectedText = area.getSelectedText();
    if ((selectedText != null) && (!selectedText.isEmpty())) {
      // Text wird ersetzt
      area.replaceSelection(insertable);
    } else {
      // Text wird an der Cursorposition eingefügt
      area.insert(insertable, area.getCaretPosition());
    }
  }
}
