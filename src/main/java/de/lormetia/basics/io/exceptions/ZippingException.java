/*
 * Unchecked exception for failures while building a zip archive, optionally keeping the cause for
 * the stack trace.
 */
package de.lormetia.basics.io.exceptions;

/**
 * Ungeprüfte Ausnahme für Fehler beim Packen eines Zip-Archivs.
 */
public class ZippingException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
	public ZippingException(String message) {
		super(message);
	}
	
	public ZippingException(String message, Throwable cause) {
		super(message, cause);
	}
}
