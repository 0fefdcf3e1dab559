/*
 * Shows a title label filling the available width with a button labelled "ändern" at its right,
 * both in one BorderLayout panel, without any text input.
 */
package de.lormetia.swing.ui.components.elements;

import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TitleWithChangeButton {

    private final JLabel titleLabel;
    private final JButton changeButton;
    private final Component panel;

    public TitleWithChangeButton(String title) {
        titleLabel = new JLabel(title);
        changeButton = new JButton("ändern");
        // Built last because it adds the label and button assigned just before.
        panel = createPanel();
    }

    private Component createPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(titleLabel, BorderLayout.CENTER);
        panel.add(changeButton, BorderLayout.EAST);
        return panel;
    }

    public Component getPanel() {
        return panel;
    }

    public void colorize(Colorizer colorizer) {
        colorizer.setColors(panel);
        colorizer.setColors(titleLabel);
        colorizer.setColors(changeButton);
    }

    public void addButtonActionListener(ActionListener actionListener) {
        changeButton.addActionListener(actionListener);
    }

    public void setButtonText(String title) {
        changeButton.setText(title);
    }

    public void setButtonPreferredSize(Dimension buttonDimension) {
        changeButton.setPreferredSize(buttonDimension);
    }

    public void clickButton() {
        // Fires the button's action listeners as a user click would.
        changeButton.doClick();
    }

    public void addKeyListener(KeyListener keyListener) {
        // Attaches to the button, so key events arrive only while the button has keyboard focus.
        changeButton.addKeyListener(keyListener);
    }
}
