/*
 * Builds a row of buttons whose actions call the editor, with the font size buttons also
 * refreshing a label. Implementing HistoryButtons lets outside code enable and disable undo and
 * redo. Icons come from two IconLoader sets, and a button falls back to its text when no icon is
 * found.
 */
package de.lormetia.swing.ui.highlightingeditor.buttonbar;

import de.lormetia.basics.history.HistoryButtons;
import de.lormetia.swing.ui.highlightingeditor.buttonbar.resources.IconDefinitions;
import de.lormetia.swing.ui.resources.IconLoader;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Die Leiste über dem Editor mit Schaltflächen für Neu, Öffnen, Speichern, Speichern unter,
 * Rückgängig, Wiederholen und die Schriftgröße. Der Konstruktor liest vom halb erzeugten Editor
 * nur die Schriftgröße.
 */
public class ButtonBar implements HistoryButtons {

	private final EditorForButtonBar editor;
	private final JPanel panel;
	private final JButton undoButton;
	private final JButton redoButton;
	private final JLabel fontSizeLabel;

	public ButtonBar(EditorForButtonBar editor) {
		this.editor = editor;
		// The panel must exist before any addButton call, since every button is added to it.
		panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));

		IconLoader fileIcons = new IconDefinitions().createIconLoader();
		addButton(fileIcons, IconDefinitions.FILE_NEW, "Neu", () -> editor.newFile());
		addButton(fileIcons, IconDefinitions.FILE_LOAD, "Öffnen", () -> editor.openFile());
		addButton(fileIcons, IconDefinitions.FILE_SAVE, "Speichern", () -> editor.saveFile());
		addButton(fileIcons, IconDefinitions.FILE_SAVE_AS, "Speichern unter", () -> editor.saveFileAs());

		// Fully qualified because this IconDefinitions, from the undoredo package, shares its
		// simple name with the imported one.
		IconLoader historyIcons = new de.lormetia.swing.ui.undoredo.resources.IconDefinitions().createIconLoader();
		undoButton = addButton(historyIcons,
				de.lormetia.swing.ui.undoredo.resources.IconDefinitions.HISTORY_PREVIOUS, "Rückgängig",
				() -> editor.undo());
		redoButton = addButton(historyIcons,
				de.lormetia.swing.ui.undoredo.resources.IconDefinitions.HISTORY_NEXT, "Wiederholen",
				() -> editor.redo());

		// A null loader means no icon, so these buttons show their text.
		addButton(null, null, "-", () -> {
			editor.decrementFontSize();
			// The label is refreshed right after each step because nothing else here updates it.
			refreshFontSize();
		}).setToolTipText("Schrift verkleinern");
		fontSizeLabel = new JLabel();
		// Added between the minus and plus buttons, so the three form one group.
		panel.add(fontSizeLabel);
		addButton(null, null, "+", () -> {
			editor.incrementFontSize();
			refreshFontSize();
		}).setToolTipText("Schrift vergrößern");
		// This must run after fontSizeLabel is assigned; earlier it would meet a null label.
		refreshFontSize();
	}

	/** Ohne Bild zeigt die Schaltfläche den Text, sonst ist er der Tooltip. */
	private JButton addButton(IconLoader iconLoader, String iconIdentifier, String text,
			Runnable runnable) {
		JButton button = new JButton();
		ImageIcon icon = iconLoader == null ? null : iconLoader.loadIcon(iconIdentifier);
		if (icon != null) {
			button.setIcon(icon);
			button.setToolTipText(text);
		}
		else {
			button.setText(text);
		}
		// Not focusable, so clicking a button does not take keyboard focus away from the component
		// that has it.
		button.setFocusable(false);
		button.addActionListener(e -> runnable.run());
		panel.add(button);
		return button;
	}

	public Component getComponent() {
		return panel;
	}

	/** Zeigt die aktuelle Schriftgröße des Editors an. */
	public void refreshFontSize() {
		fontSizeLabel.setText(" " + editor.getFontSize() + " ");
	}

	@Override
	public void enablePrevious(boolean enable) {
		undoButton.setEnabled(enable);
	}

	@Override
	public void enableNext(boolean enable) {
		redoButton.setEnabled(enable);
	}

}
