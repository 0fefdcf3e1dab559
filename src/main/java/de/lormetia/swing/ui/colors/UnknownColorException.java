/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package de.lormetia.swing.ui.colors;

public class UnknownColorException extends RuntimeException {
	private static final long serialVersionUID = 7263743972462096268L;

	public UnknownColorException(String errorMessage) {
		super(errorMessage);
	}
}
