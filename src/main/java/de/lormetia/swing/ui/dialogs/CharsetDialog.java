/*
 * Shows every Charset constant in a combo box and blocks until the dialog closes; afterwards
 * getSelectedCharset reports the result. Items are added in Charset.values() order, so a combo
 * index equals the enum ordinal and converts directly. OK and Enter read the selection; Cancel,
 * Escape and the window's close button all run cancel.
 */
package de.lormetia.swing.ui.dialogs;

import de.lormetia.basics.io.Charset;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modaler Dialog, in dem der Benutzer den Zeichensatz wählt, mit dem eine Datei geladen wird.
 * Abbrechen oder Schließen liefert den voreingestellten Zeichensatz ISO-8859-1.
 */
public class CharsetDialog extends ModalDialogBase {

	private static final Charset DEFAULT_CHARSET = Charset.ISO_8859_1;
	private static final Dimension DIALOG_DIMENSION = new Dimension(450, 170);

	private final String filename;
	private final JComboBox<String> charsetSelection;
	private Charset selectedCharset;

	public CharsetDialog(Point parentLocation, Image programImage, String filename) {
		super(parentLocation, programImage, "Zeichensatz wählen", DIALOG_DIMENSION);
		this.filename = filename;
		// Set before the dialog is shown, so getSelectedCharset returns the default rather than
		// null even before any button is pressed.
		selectedCharset = DEFAULT_CHARSET;
		charsetSelection = new JComboBox<>();
		for (Charset charset : Charset.values()) {
			charsetSelection.addItem(charset.getCharsetAsString());
		}
		// Selecting by ordinal is only correct because the items were added in values() order just
		// above.
		charsetSelection.setSelectedIndex(DEFAULT_CHARSET.ordinal());
		// fillDialog must come after filename and charsetSelection are assigned, since
		// populateDialog reads both.
		fillDialog();
		// This runs after fillDialog has set DISPOSE_ON_CLOSE and replaces it with
		// DO_NOTHING_ON_CLOSE. The close button then runs cancel, which resets the charset and
		// closes the dialog itself.
		addClosingWindowListener(() -> cancel());
	}

	@Override
	protected void populateDialog() {
		JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		panel.add(new JLabel("<html>Mit welchem Zeichensatz soll die Datei<br><b>" + filename
				+ "</b><br>geladen werden?</html>"), BorderLayout.NORTH);
		panel.add(charsetSelection, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton okButton = new JButton("OK");
		okButton.addActionListener(e -> ok());
		buttonPanel.add(okButton);
		JButton cancelButton = new JButton("Abbrechen");
		cancelButton.addActionListener(e -> cancel());
		buttonPanel.add(cancelButton);
		panel.add(buttonPanel, BorderLayout.SOUTH);

		add(panel, BorderLayout.CENTER);
		setKeyBindingEscape(() -> cancel());
		setKeyBindingEnter(() -> ok());
	}

	private void ok() {
		// The selected index is used directly as the enum ordinal, relying on the item order set
		// in the constructor.
		selectedCharset = Charset.values()[charsetSelection.getSelectedIndex()];
		closeDialog();
	}

	private void cancel() {
		selectedCharset = DEFAULT_CHARSET;
		closeDialog();
	}

	public Charset getSelectedCharset() {
		return selectedCharset;
	}

}
