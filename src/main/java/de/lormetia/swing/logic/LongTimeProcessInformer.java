/*
 * Callback pair that reports the start of a long-running operation, with a message, and its end.
 */
package de.lormetia.swing.logic;

/**
 * Wird ueber Beginn und Ende eines laenger dauernden Vorgangs informiert.
 */
public interface LongTimeProcessInformer {

	void startLongTimeProcess(String message);

	void endLongTimeProcess();
}
