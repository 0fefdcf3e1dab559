/*
 * Blocks until one line is read from standard input and discards it; an IOException is rethrown
 * wrapped in an unchecked RuntimeException.
 */
package de.lormetia.basics.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class IoHelper {
	public static void waitForReturn() {
		try {
			tryToWaitForReturn();
		}
		catch (Exception exception) {
			throw new RuntimeException(exception);
		}
	}
	
	private static void tryToWaitForReturn() throws IOException {
		BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
		stdin.readLine();
	}
}
