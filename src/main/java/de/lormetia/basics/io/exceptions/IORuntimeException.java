/*
 * Unchecked exception that FineFileReader and FileHelper throw with a message naming the file, so
 * callers need no throws clauses.
 */
package de.lormetia.basics.io.exceptions;

/**
 * Ungeprüfte Ausnahme für Fehler beim Lesen und Schreiben von Dateien.
 */
public class IORuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
	public IORuntimeException(String message) {
		super(message);
	}
}
