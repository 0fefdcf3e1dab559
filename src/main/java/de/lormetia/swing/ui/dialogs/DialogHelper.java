package de.lormetia.swing.ui.dialogs;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

public class DialogHelper {

    /**
     * Utility class with static methods only; it is not meant to be instantiated.
     */
    private DialogHelper() {}

    /**
     * Sorgt dafür, dass man den Dialog mit der Escape Taste schließen und dabei die
     * Referenz auf diesen freigeben kann.
     */
    public static void addEscapeBehaviourForJDialog( JDialog dialog ) {
        JRootPane rootPane = dialog.getRootPane();
        addEscapeBehaviour( rootPane, dialog );
    }

    /**
     * Sorgt dafür, dass man das Frame mit der Escape Taste schließen und dabei die
     * Referenz auf dieses freigeben kann.
     */
    public static void addEscapeBehaviourForJFrame( JFrame frame ) {
        JRootPane rootPane = frame.getRootPane();
        addEscapeBehaviour( rootPane, frame );
    }

    /**
     * WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child component currently has the focus.
     */
    private static void addEscapeBehaviour( JRootPane rootPane, Window window ) {
        InputMap inputMap = rootPane.getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW );
        KeyStroke escapeKey = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 );
        // The key "ESCAPE" links the input map to the action map below, so both entries must use
        // the same key.
        inputMap.put( escapeKey, "ESCAPE" );
        Action escapeAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;
            @Override
            public void actionPerformed( ActionEvent e ) {
                window.setVisible( false );
                // Disposing after hiding releases the window's native resources.
                window.dispose();
            }
        };
        rootPane.getActionMap().put( "ESCAPE", escapeAction );
    }

}
