/*
 * Finds the document offset of a line start by walking the text and counting breaks, then moves
 * the caret there.
 */
package de.lormetia.swing.ui.highlightingeditor.gotoline;

import de.lormetia.basics.text.NumberString;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;

/**
 * Setzt das Caret des Editors an den Anfang einer Zeile, deren Nummer (ab 1) als Text übergeben
 * wird. Keine Zahl oder eine Zahl kleiner 1 wird übergangen, eine zu große führt zur letzten Zeile.
 */
public class GotoLine {

	private final HighlightingEditor editor;

	public GotoLine(HighlightingEditor editor) {
		this.editor = editor;
	}

	public void gotoLine(String text) {
		int lineNumber = NumberString.parseIntIgnore(text.trim(), -1);
		if (lineNumber < 1) {
			return;
		}
		String content = editor.getText();
		int length = content.length();
		int offset = 0;
		int lineStart = 0;
		int line = 1;
		for (int index = 0; index < length && line < lineNumber; ++index) {
			char c = content.charAt(index);
			// Im Dokument ist jeder Zeilenumbruch ein Zeichen lang, daher zählt "\r\n" einmal.
			if (c == '\r' && index + 1 < length && content.charAt(index + 1) == '\n') {
				continue;
			}
			++offset;
			if (c == '\n' || c == '\r') {
				++line;
				lineStart = offset;
			}
		}
		editor.setCaretPosition(lineStart);
	}

}
