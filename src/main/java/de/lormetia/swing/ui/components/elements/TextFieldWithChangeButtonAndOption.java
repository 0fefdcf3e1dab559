/*
 * Puts an OptionSelection check box to the left of a TextFieldWithChangeButton and lets the option
 * switch the field and button on or off. A change listener registered in the constructor copies
 * the option's selection into the enabled state on every change event. The remaining methods
 * forward to the option or the field.
 */
package de.lormetia.swing.ui.components.elements;

import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.components.selections.OptionSelection;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TextFieldWithChangeButtonAndOption {

    private final OptionSelection titleBox;
    private final TextFieldWithChangeButton fieldWithButton;
    private final Component panel;

    public TextFieldWithChangeButtonAndOption(String title) {
        titleBox = new OptionSelection(title);
        fieldWithButton = new TextFieldWithChangeButton();
        // Registered before the panel is built. The enabled state is set only by change events,
        // not here, so it follows the option from its first change on.
        addChangeListener(createCheckBoxChangeListener());
        panel = createPanel();
    }

    private ChangeListener createCheckBoxChangeListener() {
        return new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                reactOnCheckBoxClick();
            }
        };
    }

    /**
     * Reads the current selection rather than the event, so repeated or redundant change events
     * leave the same result.
     */
    private void reactOnCheckBoxClick() {
        boolean selected = titleBox.isSelected();
        fieldWithButton.setEnabled(selected);
    }

    private void addChangeListener(ChangeListener changeListener) {
        titleBox.addChangeListener(changeListener);
    }

    public boolean isSelected() {
        return titleBox.isSelected();
    }

    public void setSelected(boolean selected) {
        titleBox.setSelected(selected);
    }

    /**
     * Uses titleBox and fieldWithButton, so the constructor must assign both first.
     */
    private Component createPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(titleBox.getCheckBox(), BorderLayout.WEST);
        panel.add(fieldWithButton.getPanel(), BorderLayout.CENTER);
        return panel;
    }

    public Component getPanel() {
        return panel;
    }

    /**
     * Colors the outer panel, then lets each part color its own components.
     */
    public void colorize(Colorizer colorizer) {
        colorizer.setColors(panel);
        titleBox.colorize(colorizer);
        fieldWithButton.colorize(colorizer);
    }

    public void addButtonActionListener(ActionListener actionListener) {
        fieldWithButton.addButtonActionListener(actionListener);
    }

    /**
     * Trimmed text from the inner field.
     */
    public String getText() {
        return fieldWithButton.getText();
    }

    public void setText(String text) {
        fieldWithButton.setText(text);
    }

    public void setButtonText(String title) {
        fieldWithButton.setButtonText(title);
    }

    public void setPreferredSize(Dimension preferredSize) {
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
        fieldWithButton.addReturnKeyClickButtonListener();
    }
}
