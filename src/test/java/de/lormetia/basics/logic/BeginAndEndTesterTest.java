/*
 * Checks BeginAndEndTester with '(' as begin and ')' as end. check returns a Result that is ok
 * only when each begin is closed by an end before the next begin, so nesting fails.
 */
package de.lormetia.basics.logic;

import org.junit.Assert;
import org.junit.Test;

public class BeginAndEndTesterTest {

	private final BeginAndEndTester tester = new BeginAndEndTester('(', ')');

	@Test
	public void alternatingBracketsAreOk() {
		Assert.assertTrue(tester.check("a(b)c(d)").isOk());
		Assert.assertTrue(tester.check("ohne").isOk());
	}

	@Test
	public void nestedOrUnopenedBracketsFail() {
		// In "(a(b))" the second '(' at index 2 arrives while the one at index 0 is still open, so
		// the message names position 0; positions count from 0, as the ')' at index 1 of "a)"
		// shows.
		BeginAndEndTester.Result nested = tester.check("(a(b))");
		Assert.assertFalse(nested.isOk());
		Assert.assertEquals("Letztes '(' an Stelle 0 ist nicht mit ')' beendet worden!", nested.getErrorMesssage());
		Assert.assertEquals("Ein ')' wurde an  Stelle 1 gefunden ohne vorheriges '('!", tester.check("a)").getErrorMesssage());
		// A begin left open at the end of the text also fails.
		Assert.assertFalse(tester.check("a(").isOk());
	}

}
