/*
 * Tab elements whose content is the editor's own component, while the editor object itself is kept
 * for getEditor.
 */
package de.lormetia.swing.ui.tabs.elements;

import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.tabs.Tabulator;

import java.awt.Component;

/**
 * Die Elemente eines Tabs, der einen HighlightingEditor zeigt.
 */
public class TabElementsWithEditor extends TabElements<Component> {

	private final HighlightingEditor editor;

	public TabElementsWithEditor(String title, Tabulator tabulator, HighlightingEditor editor) {
		// The editor must not be null, since its component is fetched before the field is set.
		super(title, tabulator, editor.getComponent());
		this.editor = editor;
	}

	public HighlightingEditor getEditor() {
		return editor;
	}

}
