/*
 * Lets a caller read and set an element's font size or step it up or down.
 */
package de.lormetia.swing.ui.elements.fontsize;

/**
 * Ein Element, dessen Schriftgröße verändert werden kann.
 */
public interface FontSizeInteraction {

	int getFontSize();

	void setFontSize(int fontSize);

	void incrementFontSize();

	void decrementFontSize();

}
