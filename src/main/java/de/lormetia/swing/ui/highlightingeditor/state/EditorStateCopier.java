/*
 * Copies through EditorState's copy constructor, giving each history entry its own watcher.
 */
package de.lormetia.swing.ui.highlightingeditor.state;

import de.lormetia.basics.history.Copier;

/**
 * Kopiert einen EditorState für die Historie.
 */
public class EditorStateCopier implements Copier<EditorState> {

	@Override
	public EditorState copy(EditorState original) {
		return new EditorState(original);
	}

}
