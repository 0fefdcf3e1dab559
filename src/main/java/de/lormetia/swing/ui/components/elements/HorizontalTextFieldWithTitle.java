/*
 * Supplies TextFieldWithTitle with BorderLayout positions that put the title west of the text
 * field, letting the field take the center space.
 */
package de.lormetia.swing.ui.components.elements;

import java.awt.BorderLayout;

public class HorizontalTextFieldWithTitle extends TextFieldWithTitle {

    public HorizontalTextFieldWithTitle(String title) {
        super(title);
    }

    @Override
    protected String getTitleBorderLayoutOrientation() {
        return BorderLayout.WEST;
    }

    @Override
    protected String getTextFieldBorderLayoutOrientation() {
        return BorderLayout.CENTER;
    }

}
