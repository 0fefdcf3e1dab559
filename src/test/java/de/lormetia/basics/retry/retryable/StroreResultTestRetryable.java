/*
 * Extends TestRetryable so that a successful try also records a result.
 */
package de.lormetia.basics.retry.retryable;

/**
 * Eine Aufgabe für Tests wie TestRetryable, die beim Gelingen ein Ergebnis speichert: 42 plus die
 * Nummer des gelungenen Versuchs.
 */
public class StroreResultTestRetryable extends TestRetryable {

	private int result = 0;

	public StroreResultTestRetryable(int numberOfTriesFailing) {
		super(numberOfTriesFailing);
	}

	@Override
	public void tryIt() throws Exception {
		super.tryIt();
		// Runs only when super.tryIt did not throw, so result stays 0 while tries fail. With 2
		// failing tries the third succeeds and result becomes 45.
		result = 42 + getTryCount();
	}

	public int getResult() {
		return result;
	}

}
