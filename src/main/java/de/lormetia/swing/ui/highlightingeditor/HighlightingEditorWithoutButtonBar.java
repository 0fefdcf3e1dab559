/*
 * Overrides the bar factory to build the normal bar and then hide its panel, so all buttons and
 * the font size label still exist.
 */
package de.lormetia.swing.ui.highlightingeditor;

import de.lormetia.swing.ui.highlightingeditor.buttonbar.ButtonBar;

/**
 * Ein HighlightingEditor ohne sichtbare ButtonBar. Die Leiste gibt es dennoch, da der Editor sie
 * für Schriftgröße und Historie anspricht.
 */
public class HighlightingEditorWithoutButtonBar extends HighlightingEditor {

	@Override
	protected ButtonBar createButtonBar() {
		ButtonBar buttonBar = super.createButtonBar();
		buttonBar.getComponent().setVisible(false);
		return buttonBar;
	}

}
