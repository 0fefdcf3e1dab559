/*
 * Checks that IoHelper.waitForReturn returns once it reads a line break from standard input.
 */
package de.lormetia.basics.io;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

public class IoHelperTest {
	/**
	 * Standard input holds an Enter followed by more text, so waitForReturn must come back
	 * without waiting for the end of the input.
	 */
	@Test(timeout = 5000)
	public void waitForReturnComesBackAfterEnter() {
		InputStream oldIn = System.in;
		// System.in is replaced by a stream that starts with a line break. The timeout fails the
		// test after 5 seconds if the call hangs, and finally puts the original input back.
		System.setIn(new ByteArrayInputStream("\nweiter".getBytes()));
		try {
			IoHelper.waitForReturn();
		}
		finally {
			System.setIn(oldIn);
		}
	}
}
