/*
 * A single text-to-text step: it gets the original text and returns the result.
 */
package de.lormetia.swing.ui.text.data;

/**
 * Bearbeitet einen Text und gibt das Ergebnis zurück.
 */
public interface TextWorker {

	String workOnText(String originalText);
}
