/*
 * Implements Retryable for tests: tryIt throws until the given number of tries has failed, then
 * returns normally, and every call is counted.
 */
package de.lormetia.basics.retry.retryable;

import de.lormetia.basics.retry.Retryable;

/**
 * Eine Aufgabe für Tests, deren erste Versuche fehlschlagen und die danach gelingt.
 */
public class TestRetryable implements Retryable {

	private final int numberOfTriesFailing;
	private int tryCount = 0;

	public TestRetryable(int numberOfTriesFailing) {
		this.numberOfTriesFailing = numberOfTriesFailing;
	}

	@Override
	public void tryIt() throws Exception {
		// The count rises before the check, so with numberOfTriesFailing 2, tries 1 and 2 throw
		// and try 3 passes; with 0 the first try already passes. Each exception message carries
		// the try number.
		++tryCount;
		if (tryCount <= numberOfTriesFailing) {
			throw new RuntimeException("Misserfolg Nummer " + tryCount);
		}
	}

	public int getTryCount() {
		return tryCount;
	}

}
