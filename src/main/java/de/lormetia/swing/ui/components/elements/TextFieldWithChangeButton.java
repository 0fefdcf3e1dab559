/*
 * Pairs a text field with a button labelled "ändern" on its right in one BorderLayout panel. The
 * class is not itself a component, so callers embed getPanel(). Most methods forward to the field
 * or the button. The key listener from addReturnKeyClickButtonListener turns a released Enter key
 * in the field into a programmatic button click.
 */
package de.lormetia.swing.ui.components.elements;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Eine Kombination aus JTextField und einem Knopf zum Ändern.
 */
public class TextFieldWithChangeButton {

    private final JTextField textField = createTextField();
    private final JButton changeButton = createChangeButton();
    /**
     * Field initializers run in textual order, so textField and changeButton already exist when
     * createPanel uses them; declaring this first would pass null to the panel.
     */
    private final Component panel = createPanel();

    private static JTextField createTextField() {
        JTextField textField = new JTextField();
        GuiTools.setEditFieldColors(textField);
        return textField;
    }

    private static JButton createChangeButton() {
        return new JButton("ändern");
    }

    private Component createPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(textField, BorderLayout.CENTER);
        panel.add(changeButton, BorderLayout.EAST);
        return panel;
    }

    public void addButtonActionListener(ActionListener actionListener) {
        changeButton.addActionListener(actionListener);
    }

    public void addTextFieldActionListener(ActionListener actionListener) {
        textField.addActionListener(actionListener);
    }

    public String getText() {
        // Trimmed, so "  abc " comes back as "abc"; setText stores text untrimmed.
        return textField.getText().trim();
    }

    public void setText(String text) {
        textField.setText(text);
    }

    public void setEnabled(boolean selected) {
        textField.setEnabled(selected);
        changeButton.setEnabled(selected);
    }

    public void colorize(Colorizer colorizer) {
        colorizer.setColors(panel);
        colorizer.setColors(textField);
        colorizer.setColors(changeButton);
        // Runs after setColors, so any color both calls set on the text field ends with the
        // edit-field value.
        colorizer.setEditFieldColors(textField);
    }

    public Component getPanel() {
        return panel;
    }

    public void setPreferredSize(Dimension preferredSize) {
        // Sizes only the text field; the button keeps its own size.
        textField.setPreferredSize(preferredSize);
    }

    public void setButtonText(String title) {
        changeButton.setText(title);
    }

    public void clickButton() {
        changeButton.doClick();
    }

    public void setButtonPreferredSize(Dimension buttonDimension) {
        changeButton.setPreferredSize(buttonDimension);
    }

    public void addKeyListener(KeyListener keyListener) {
        textField.addKeyListener(keyListener);
    }

    public void addReturnKeyClickButtonListener() {
        // Each call adds another listener, so calling twice clicks the button twice per Enter.
        addKeyListener(createClickButtonKeyListener());
    }

    private KeyListener createClickButtonKeyListener() {
        return new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
                int keyCode = e.getKeyCode();
                if (keyCode == KeyEvent.VK_ENTER) {
                    // doClick fires the button's action listeners as a user click would. Reacting
                    // on release means a field action listener, if any, has already seen the Enter
                    // press.
                    clickButton();
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
            }
        };
    }

    public void addFocusListener(FocusListener focusListener) {
        textField.addFocusListener(focusListener);
    }

}
