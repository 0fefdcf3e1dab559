/*
 * Unchecked exception that carries only a message, for taking from an empty stack.
 */
package de.lormetia.basics.exceptions;

/**
 * Wird geworfen, wenn von einem leeren Stapel genommen werden soll.
 */
public class EmptyStackException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
	public EmptyStackException(String message) {
		super(message);
	}
}
