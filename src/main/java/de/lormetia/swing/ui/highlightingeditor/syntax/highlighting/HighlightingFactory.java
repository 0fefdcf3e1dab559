/*
 * Maps a syntax name to a highlighting, matching exactly and case-sensitively.
 */
package de.lormetia.swing.ui.highlightingeditor.syntax.highlighting;

import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;

/**
 * Erzeugt die Syntax-Hervorhebung zu einem Namen. Bekannt ist "JAVA".
 */
public class HighlightingFactory {

	public SyntaxHighlighting create(String name) {
		if ("JAVA".equals(name)) {
			return new JavaSyntaxHighlighting();
		}
		// Any other name, null included, fails instead of returning null.
		throw new IllegalArgumentException("Unbekannte Syntax-Hervorhebung '" + name + "'.");
	}

}
