/*
 * Static access to the system clipboard for plain text: insert puts a string there, and getContent
 * reads it back or returns the empty string when no text is available or reading fails.
 */
package de.lormetia.swing.clipboard;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

/**
 * Zugriff auf den Text in der Zwischenablage des Systems.
 */
public class Clipboard {

	private Clipboard() {
	}

	/** Legt den Text in die Zwischenablage. */
	public static void insert(String text) {
		StringSelection selection = new StringSelection(text);
		// The selection is passed as both the contents and the owner, so it is the object notified
		// when another program takes over the clipboard.
		getSystemClipboard().setContents(selection, selection);
	}

	/** Gibt den Text in der Zwischenablage zurück, oder den leeren String, wenn keiner da ist. */
	public static String getContent() {
		try {
			java.awt.datatransfer.Clipboard clipboard = getSystemClipboard();
			// Checking the flavour first avoids a failed read for non-text content; any exception
			// during access is caught below and also yields the empty string.
			if (clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor)) {
				return (String) clipboard.getData(DataFlavor.stringFlavor);
			}
		}
		catch (Exception exception) {
			// Kein Text in der Zwischenablage verfügbar.
		}
		return "";
	}

	private static java.awt.datatransfer.Clipboard getSystemClipboard() {
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

}
