package de.lormetia.swing.ui.elements.arrowselector;

/**
 * Wird informiert, wenn im ArrowSelector ein Platz ausgewählt wird.
 */
public interface ArrowSelectorListener {

	/**
	 * Erhält den ausgewählten Platz, von -9 bis 9, 0 ist die Mitte.
	 */
	void reactOnButtonSelection(int place);
}
