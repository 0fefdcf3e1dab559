/*
 * Builds each expected description from ExceptionHelper piece by piece and compares it in full
 * with the actual output, for a plain exception and for chains of one, two and three causes. The
 * text and HTML forms of the stack-trace description are checked, as is the one-line
 * name-and-message form. Line numbers and the frames below the test method are read from the
 * exceptions themselves through the helpers, so only the fixed labels, messages, class and method
 * names are spelled out. The cause blocks follow the parent block in chain order, and each repeats
 * the same layout.
 */
package de.lormetia.basics.system;

import de.lormetia.basics.text.Text;

import org.junit.Assert;
import org.junit.Test;

/**
 * Checks the text and HTML descriptions built by ExceptionHelper against fully spelled out
 * expected strings. The frames below the test method come from the exception itself, since they
 * depend on the running JVM and test runner.
 */
public class ExceptionHelperTest {

	/**
	 * Frames 2 and below of the given exception, as the test runner and JDK of this run give them.
	 * Each frame number is right-aligned in six characters and followed by ": ". Every line, the
	 * last included, ends with Text.LINE_BREAK, so a following "Cause      : " block can be
	 * appended directly.
	 */
	private static String lowerStackTracePart(Throwable exception) {
		StringBuilder builder = new StringBuilder();
		// getStackTrace returns the frames recorded at construction, innermost first.
		StackTraceElement[] frames = exception.getStackTrace();
		// Starts at index 1 because each test spells out frame 0, the test method itself; index +
		// 1 makes the numbering one-based, so index 1 prints as "     2: " and index 11 as "
		// 12: ".
		for (int index = 1; index < frames.length; ++index) {
			builder.append(String.format("%6d: %s", index + 1, frames[index])).append(Text.LINE_BREAK);
		}
		return builder.toString();
	}
	
	/**
	 * HTML counterpart of lowerStackTracePart: it gives frames 2 and below, each as an unnumbered
	 * list item indented by four spaces and followed by Text.LINE_BREAK, because the enclosing ol
	 * supplies the numbering.
	 */
	private static String lowerStackTracePartHtml(Throwable exception) {
		StringBuilder builder = new StringBuilder();
		StackTraceElement[] frames = exception.getStackTrace();
		for (int index = 1; index < frames.length; ++index) {
			builder.append("    <li>" + frames[index] + "</li>").append(Text.LINE_BREAK);
		}
		return builder.toString();
	}
	
	/** The source line in this file where the exception was created. */
	private static int line(Throwable exception) {
		// Frame 0 is the method in which the exception was constructed, which here is always the
		// calling test method, so the expected first frame can name that method and take only the
		// line number from here.
		return exception.getStackTrace()[0].getLineNumber();
	}
	
	@Test
	public void getDescriptionWithStackTraceNormalException() {
		// Frame 1 of the expected trace names this method and the source line where the exception
		// is created, taken from the exception itself.
		Exception exception = new Exception( "Da ist was passiert!" );
		// The expected text is one block of class name, message and numbered stack trace, each
		// label padded to the same width before the colon, with no Cause block since the exception
		// has none.
		String actual = ExceptionHelper.getDescriptionWithStackTrace( exception );
		String expected =
				new StringBuilder(
						"Klassenname: java.lang.Exception")
				.append(Text.LINE_BREAK)
				.append(
						"Nachricht  : Da ist was passiert!")
				.append(Text.LINE_BREAK)
				.append(
						"Stack-Trace: ")
				.append(Text.LINE_BREAK)
				.append(
						"     1: de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceNormalException(ExceptionHelperTest.java:" + line(exception) + ")")
				.append(Text.LINE_BREAK)
				.append(lowerStackTracePart(exception))
				.toString();
		// assertEquals compares the whole string, so a single changed space, label or line break
		// in the output of ExceptionHelper fails the test.
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getDescriptionWithStackTraceExceptionWithCause() {
		// The cause is built in the same expression, so its frame 1 also names this test method;
		// its line number is still read from the cause itself.
		Exception exception = new Exception( "Da ist was passiert!", new Exception( "Da ist was anderes passiert!" ) );
		String actual = ExceptionHelper.getDescriptionWithStackTrace( exception );
		// Expected: the parent block with its full trace, then a "Cause      : " line, then the
		// same block layout for the cause, whose frames come from its own trace.
		String expected =
				new StringBuilder(
						"Klassenname: java.lang.Exception")
				.append(Text.LINE_BREAK)
				.append(
						"Nachricht  : Da ist was passiert!")
				.append(Text.LINE_BREAK)
				.append(
						"Stack-Trace: ")
				.append(Text.LINE_BREAK)
				.append(
						"     1: de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionWithCause(ExceptionHelperTest.java:" + line(exception) + ")")
				.append(Text.LINE_BREAK)
				.append(lowerStackTracePart(exception))
				.append(
						"Cause      : ")
				.append(Text.LINE_BREAK)
				.append(
						"Klassenname: java.lang.Exception")
				.append(Text.LINE_BREAK)
				.append(
						"Nachricht  : Da ist was anderes passiert!")
				.append(Text.LINE_BREAK)
				.append(
						"Stack-Trace: ")
				.append(Text.LINE_BREAK)
				.append(
						"     1: de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionWithCause(ExceptionHelperTest.java:" + line(exception.getCause()) + ")")
				.append(Text.LINE_BREAK)
				.append(lowerStackTracePart(exception.getCause()))
				.toString();
		// Passing here also shows that the cause's trace is printed in full, not trimmed to the
		// frames it does not share with the parent.
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getDescriptionWithStackTraceExceptionWithTwoCauseses() {
		Exception exception = new Exception( "Da ist was passiert!", new Exception( "Da ist was anderes passiert!", new Exception( "Da ist was noch etwas anderes passiert!" ) ) );
		String actual = ExceptionHelper.getDescriptionWithStackTrace( exception );
		// With two causes the chain is walked down to its end: each block is followed by "Cause
		// : " and the next cause's block, and only the innermost exception's block ends without
		// one.
		String expected =
				new StringBuilder(
						"Klassenname: java.lang.Exception")
				.append(Text.LINE_BREAK)
				.append(
						"Nachricht  : Da ist was passiert!")
				.append(Text.LINE_BREAK)
				.append(
						"Stack-Trace: ")
				.append(Text.LINE_BREAK)
				.append(
						"     1: de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionWithTwoCauseses(ExceptionHelperTest.java:" + line(exception) + ")")
				.append(Text.LINE_BREAK)
				.append(lowerStackTracePart(exception))
				.append(
						"Cause      : ")
				.append(Text.LINE_BREAK)
				.append(
						"Klassenname: java.lang.Exception")
				.append(Text.LINE_BREAK)
				.append(
						"Nachricht  : Da ist was anderes passiert!")
				.append(Text.LINE_BREAK)
				.append(
						"Stack-Trace: ")
				.append(Text.LINE_BREAK)
				.append(
						"     1: de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionWithTwoCauseses(ExceptionHelperTest.java:" + line(exception.getCause()) + ")")
				.append(Text.LINE_BREAK)
				.append(lowerStackTracePart(exception.getCause()))
				.append(
						"Cause      : ")
				.append(Text.LINE_BREAK)
				.append(
						"Klassenname: java.lang.Exception")
				.append(Text.LINE_BREAK)
				.append(
						"Nachricht  : Da ist was noch etwas anderes passiert!")
				.append(Text.LINE_BREAK)
				.append(
						"Stack-Trace: ")
				.append(Text.LINE_BREAK)
				.append(
					"     1: de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionWithTwoCauseses(ExceptionHelperTest.java:" + line(exception.getCause().getCause()) + ")")
				.append(Text.LINE_BREAK)
				.append(lowerStackTracePart(exception.getCause().getCause()))
				.toString();
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getExceptionNameAndMessageNormalException() {
		Exception exception = new Exception( "Da ist was passiert!" );
		// The one-line form has no stack trace, only the class and message of the exception.
		String actual = ExceptionHelper.getExceptionNameAndMessage( exception );
		String expected = "Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was passiert!";
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getExceptionNameAndMessageExceptionWithCause() {
		Exception exception = new Exception( "Da ist was passiert!", new Exception( "Da ist was anderes passiert!" ) );
		String actual = ExceptionHelper.getExceptionNameAndMessage( exception );
		// Each cause is appended as " (caused by: ...)" with the same class-and-message layout
		// inside the parentheses.
		String expected = "Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was passiert! (caused by: Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was anderes passiert!)";
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getExceptionNameAndMessageExceptionWithTwoCauseses() {
		Exception exception = new Exception( "Da ist was passiert!", new Exception( "Da ist was anderes passiert!", new Exception( "Da ist was noch etwas anderes passiert!" ) ) );
		String actual = ExceptionHelper.getExceptionNameAndMessage( exception );
		// Causes nest inside each other's parentheses, so all closing parentheses gather at the
		// end: two causes give "))".
		String expected = "Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was passiert! (caused by: Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was anderes passiert! (caused by: Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was noch etwas anderes passiert!))";
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getExceptionNameAndMessageExceptionWithThreeCauseses() {
		Exception exception = new Exception( "Da ist was passiert!", new Exception( "Da ist was anderes passiert!", new Exception( "Da ist was noch etwas anderes passiert!", new Exception( "Da ist was noch etwas ganz anderes passiert!") ) ) );
		String actual = ExceptionHelper.getExceptionNameAndMessage( exception );
		// Three causes end in ")))", one closing parenthesis per cause.
		String expected = "Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was passiert! (caused by: Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was anderes passiert! (caused by: Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was noch etwas anderes passiert! (caused by: Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was noch etwas ganz anderes passiert!)))";
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getDescriptionWithStackTraceExceptionHtmlWithTwoCauseses() {
		Exception exception = new Exception( "Da ist was passiert!", new Exception( "Da ist was anderes passiert!", new Exception( "Da ist was noch etwas anderes passiert!" ) ) );
		String actual = ExceptionHelper.getDescriptionWithStackTraceHtml( exception );
		// The HTML form puts each label line in a p element, drops the trailing space after the
		// colon, lists frames in an ol with one li per frame and closes the ol before the next
		// cause's block.
		String expected =
				new StringBuilder(
					"<p>Klassenname: java.lang.Exception</p>")
				.append(Text.LINE_BREAK)
				.append(
					"<p>Nachricht  : Da ist was passiert!</p>")
				.append(Text.LINE_BREAK)
				.append(
					"<p>Stack-Trace:</p>")
				.append(Text.LINE_BREAK)
				.append(
					"<ol>")
				.append(Text.LINE_BREAK)
				.append(
					"    <li>de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionHtmlWithTwoCauseses(ExceptionHelperTest.java:" + line(exception) + ")</li>")
				.append(Text.LINE_BREAK)
				.append(lowerStackTracePartHtml(exception))
				.append(
					"</ol>")
				.append(Text.LINE_BREAK)
				.append(
					"<p>Cause      :</p>")
				.append(Text.LINE_BREAK)
				.append(
					"<p>Klassenname: java.lang.Exception</p>")
				.append(Text.LINE_BREAK)
				.append(
					"<p>Nachricht  : Da ist was anderes passiert!</p>")
				.append(Text.LINE_BREAK)
				.append(
					"<p>Stack-Trace:</p>")
				.append(Text.LINE_BREAK)
				.append(
					"<ol>")
				.append(Text.LINE_BREAK)
				.append(
					"    <li>de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionHtmlWithTwoCauseses(ExceptionHelperTest.java:" + line(exception.getCause()) + ")</li>")
				.append(Text.LINE_BREAK)
				.append(lowerStackTracePartHtml(exception.getCause()))
				.append(
					"</ol>")
				.append(Text.LINE_BREAK)
				.append(
					"<p>Cause      :</p>")
				.append(Text.LINE_BREAK)
				.append(
					"<p>Klassenname: java.lang.Exception</p>")
				.append(Text.LINE_BREAK)
				.append(
					"<p>Nachricht  : Da ist was noch etwas anderes passiert!</p>")
				.append(Text.LINE_BREAK)
				.append(
					"<p>Stack-Trace:</p>")
				.append(Text.LINE_BREAK)
				.append(
					"<ol>")
				.append(Text.LINE_BREAK)
				.append(
					"    <li>de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionHtmlWithTwoCauseses(ExceptionHelperTest.java:" + line(exception.getCause().getCause()) + ")</li>")
				.append(Text.LINE_BREAK)
				.append(lowerStackTracePartHtml(exception.getCause().getCause()))
				.append(
					"</ol>")
				.append(Text.LINE_BREAK)
				.toString();
		// The expected HTML ends with the innermost exception's closing ol tag and
		// Text.LINE_BREAK, with no Cause paragraph after it.
		Assert.assertEquals( expected, actual );
	}
	
}
