/*
 * Checks that PrintErrorHandler writes warnings and errors to standard output with the prefixes
 * WARNING: and ERROR:, followed by the exception's stack trace. The base class captures both
 * streams.
 */
package de.lormetia.basics.logic;

import de.lormetia.basics.test.OutAndErrStreamHandlingTest;

import org.junit.Assert;
import org.junit.Test;

public class PrintErrorHandlerTest extends OutAndErrStreamHandlingTest {

	@Test
	public void printsToStandardOutput() {
		ErrorHandler handler = new PrintErrorHandler();
		handler.warning("Achtung");
		handler.error("Fehler", new IllegalStateException("kaputt"));
		String out = getOutContents();
		Assert.assertTrue(out.startsWith("WARNING: Achtung" + System.lineSeparator() + "ERROR: Fehler"
				+ System.lineSeparator() + "java.lang.IllegalStateException: kaputt"));
		// The stack trace includes this test method's frame, and nothing at all goes to standard
		// error.
		Assert.assertTrue(out.contains("at de.lormetia.basics.logic.PrintErrorHandlerTest.printsToStandardOutput"));
		Assert.assertEquals("", getErrContents());
	}

}
