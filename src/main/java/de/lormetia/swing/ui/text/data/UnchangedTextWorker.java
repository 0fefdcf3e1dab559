package de.lormetia.swing.ui.text.data;

/**
 * The identity text worker. Just return the same text.
 */
public class UnchangedTextWorker implements TextWorker {
	@Override
	public String workOnText( String originalText ) {
		// The same reference is returned, so a null input stays null.
		return originalText;
	}
}
