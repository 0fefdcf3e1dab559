/*
 * Places a title label above a TextFieldWithChangeButton in one BorderLayout panel. Every other
 * method forwards to the inner field-and-button pair, which keeps its own listeners and sizes.
 */
package de.lormetia.swing.ui.components.elements;

import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TextFieldWithChangeButtonAndTitle {

    private final JLabel titleLabel;
    private final TextFieldWithChangeButton fieldWithButton;
    private final Component panel;

    public TextFieldWithChangeButtonAndTitle(String title) {
        titleLabel = new JLabel(title);
        fieldWithButton = new TextFieldWithChangeButton();
        // Needs titleLabel and fieldWithButton assigned, which is why it comes last.
        panel = createPanel();
    }

    private Component createPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(titleLabel, BorderLayout.NORTH);
        panel.add(fieldWithButton.getPanel(), BorderLayout.CENTER);
        return panel;
    }

    public Component getPanel() {
        return panel;
    }

    /**
     * The outer panel and label are colored here; the inner pair colors its own field and button,
     * including edit-field colors.
     */
    public void colorize(Colorizer colorizer) {
        colorizer.setColors(panel);
        colorizer.setColors(titleLabel);
        fieldWithButton.colorize(colorizer);
    }

    public void addButtonActionListener(ActionListener actionListener) {
        fieldWithButton.addButtonActionListener(actionListener);
    }

    public String getText() {
        // Trimmed by the inner pair, so surrounding spaces are dropped.
        return fieldWithButton.getText();
    }

    public void setText(String text) {
        fieldWithButton.setText(text);
    }

    public void setButtonText(String title) {
        fieldWithButton.setButtonText(title);
    }

    public void setPreferredSize(Dimension preferredSize) {
        // Sizes only the text field, not the label or button.
        fieldWithButton.setPreferredSize(preferredSize);
    }

    public void setButtonPreferredSize(Dimension buttonDimension) {
        fieldWithButton.setButtonPreferredSize(buttonDimension);
    }

    public void clickButton() {
        fieldWithButton.clickButton();
    }

    public void addKeyListener(KeyListener keyListener) {
        fieldWithButton.addKeyListener(keyListener);
    }

    public void addReturnKeyClickButtonListener() {
        // Each call adds one more Enter listener, each of which clicks the button.
        fieldWithButton.addReturnKeyClickButtonListener();
    }

    public void addFocusListener(FocusListener focusListener) {
        fieldWithButton.addFocusListener(focusListener);
    }

    public void addTextFieldActionListener(ActionListener actionListener) {
        // These listeners fire when Enter is pressed in the field, separately from the button's
        // listeners.
        fieldWithButton.addTextFieldActionListener(actionListener);
    }
}
