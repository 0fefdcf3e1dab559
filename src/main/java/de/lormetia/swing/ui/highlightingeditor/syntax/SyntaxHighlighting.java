package de.lormetia.swing.ui.highlightingeditor.syntax;

import javax.swing.text.StyledDocument;

/**
 * Hebt die Syntax eines Textes in einem StyledDocument hervor. Dabei werden nur Attribute gesetzt,
 * der Text bleibt unverändert.
 */
public interface SyntaxHighlighting {

	/** Legt die benötigten Stile im Dokument an. */
	void initStyles(StyledDocument styledDocument);

	/** Setzt die Stile für den ganzen Text des Dokuments neu. */
	void highlightText(String text, StyledDocument styledDocument);

}
