/*
 * Checks that each Assure check returns quietly when it holds and throws a RuntimeException when
 * it does not. It also checks that DebugHelper prints one line with the time, the caller and the
 * message. The base class OutAndErrStreamHandlingTest supplies getOutContents to read what was
 * printed.
 */
package de.lormetia.basics.debug;

import de.lormetia.basics.test.OutAndErrStreamHandlingTest;

import org.junit.Assert;
import org.junit.Test;

public class AssureTest extends OutAndErrStreamHandlingTest {

	@Test
	public void passingChecksDoNothing() {
		Assure.notEmpty("a");
		Assure.isAtLeast(0, 0);
		Assure.isTrue("Dies", true);
		Assure.isFalse("Dies", false);
		// With three arguments the first is a description, and two nulls count as equal.
		Assure.isEqual("Dies", null, null);
		Assure.isEqual("a", "a");
	}

	@Test
	public void failingCheckCompletesTheDescription() {
		try {
			// On failure the description is completed with " ist ein Fehler!" to form the
			// exception message.
			Assure.isFalse("Die Phase 'A' ist bereits bekannt. Dies", true);
			Assert.fail();
		} catch (RuntimeException exception) {
			Assert.assertEquals("Die Phase 'A' ist bereits bekannt. Dies ist ein Fehler!", exception.getMessage());
		}
	}

	@Test
	public void failingChecksThrow() {
		int failures = 0;
		// Empty text, null text, a value below the minimum, and unequal values (including a value
		// against null) must each throw; counting the failures proves that every single one did.
		Runnable[] checks = { () -> Assure.notEmpty(""), () -> Assure.notEmpty(null), () -> Assure.isAtLeast(-1, 0),
				() -> Assure.isEqual("Dies", "a", null), () -> Assure.isEqual("a", "b") };
		for (Runnable check : checks) {
			try {
				check.run();
			} catch (RuntimeException exception) {
				failures++;
			}
		}
		Assert.assertEquals(checks.length, failures);
	}

	@Test
	public void debugHelperNamesCaller() {
		DebugHelper.sayWithClassAndMethodAndTime("Hallo");
		// The expected line is the time to the millisecond, the caller's full class name and
		// method, the message, and exactly one line break.
		Assert.assertTrue(getOutContents().matches(
				"\\d\\d:\\d\\d:\\d\\d\\.\\d{3} de\\.lormetia\\.basics\\.debug\\.AssureTest\\.debugHelperNamesCaller: Hallo\\R"));
	}

}
