package de.lormetia.basics.retry;

/**
 * Eine Aufgabe, die Retry so lange versucht, bis sie ohne Ausnahme durchläuft.
 */
public interface Retryable {

	/** Versucht, die Aufgabe zu erledigen. Schlägt der Versuch fehl, wird eine Ausnahme geworfen. */
	void tryIt() throws Exception;

}
