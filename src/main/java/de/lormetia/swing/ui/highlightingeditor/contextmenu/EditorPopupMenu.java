/*
 * Menu items forward to the editor through Runnables. Each time the menu is about to show, a
 * listener recomputes whether cut and copy are enabled from the editor's current selection.
 */
package de.lormetia.swing.ui.highlightingeditor.contextmenu;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Das Kontextmenü des Editors mit Ausschneiden, Kopieren, Einfügen und Alles markieren.
 * Ausschneiden und Kopieren sind nur bei markiertem Text aktiv.
 */
public class EditorPopupMenu extends JPopupMenu {

	private static final long serialVersionUID = 1L;

	private final JMenuItem cutItem;
	private final JMenuItem copyItem;
	private final JMenuItem insertItem;

	public EditorPopupMenu(EditorForContextMenu editor) {
		cutItem = addItem("Ausschneiden", () -> editor.cutSelection());
		copyItem = addItem("Kopieren", () -> editor.copySelection());
		insertItem = addItem("Einfügen", () -> editor.insertSelection());
		addSeparator();
		addItem("Alles markieren", () -> editor.selectAll());

		addPopupMenuListener(new PopupMenuListener() {
			@Override
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				String selection = editor.getSelectedText();
				// Null and empty both count as no selection.
				boolean selected = selection != null && !selection.isEmpty();
				cutItem.setEnabled(selected);
				// Insert is left untouched here, so deactivateInsertMenuItem is not undone when
				// the menu reopens; select all stays enabled.
				copyItem.setEnabled(selected);
			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}

			@Override
			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
	}

	/**
	 * Wires the item to the Runnable and appends it in call order. Returns it so the caller can
	 * keep a reference for enabling.
	 */
	private JMenuItem addItem(String text, Runnable runnable) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(e -> runnable.run());
		add(item);
		return item;
	}

	/** Schaltet das Einfügen dauerhaft ab, etwa für nicht editierbare Texte. */
	public void deactivateInsertMenuItem() {
		insertItem.setEnabled(false);
	}

}
