package de.lormetia.basics.system;

import de.lormetia.basics.text.Text;

import org.junit.Assert;
import org.junit.Test;

/**
 * Checks the text and HTML descriptions built by ExceptionHelper against fully spelled out
 * expected strings, every stack frame included, so the tests depend on the exact call stack of the
 * running JVM and test runner.
 */
public class ExceptionHelperTest {

	/**
	 * Frames 2 to 24 below the test method, shared by every exception created directly in a test
	 * method. Each frame number is right-aligned in six characters and followed by ": ". Every
	 * line, the last included, ends with Text.LINE_BREAK, so a following "Cause      : " block can
	 * be appended directly. Another runner, launcher or JDK changes these frames and makes the
	 * comparisons fail.
	 */
	private static final String LOWER_STACK_TRACE_PART =
			new StringBuilder(
					"     2: java.base/jdk.internal.reflect.NativeMethodAccessorImpl.invoke0(Native Method)")
			.append(Text.LINE_BREAK)
			.append(
					"     3: java.base/jdk.internal.reflect.NativeMethodAccessorImpl.invoke(NativeMethodAccessorImpl.java:62)")
			.append(Text.LINE_BREAK)
			.append(
					"     4: java.base/jdk.internal.reflect.DelegatingMethodAccessorImpl.invoke(DelegatingMethodAccessorImpl.java:43)")
			.append(Text.LINE_BREAK)
			.append(
					"     5: java.base/java.lang.reflect.Method.invoke(Method.java:567)")
			.append(Text.LINE_BREAK)
			.append(
					"     6: org.junit.runners.model.FrameworkMethod$1.runReflectiveCall(FrameworkMethod.java:50)")
			.append(Text.LINE_BREAK)
			.append(
					"     7: org.junit.internal.runners.model.ReflectiveCallable.run(ReflectiveCallable.java:12)")
			.append(Text.LINE_BREAK)
			.append(
					"     8: org.junit.runners.model.FrameworkMethod.invokeExplosively(FrameworkMethod.java:47)")
			.append(Text.LINE_BREAK)
			.append(
					"     9: org.junit.internal.runners.statements.InvokeMethod.evaluate(InvokeMethod.java:17)")
			.append(Text.LINE_BREAK)
			.append(
					"    10: org.junit.runners.ParentRunner.runLeaf(ParentRunner.java:325)")
			.append(Text.LINE_BREAK)
			.append(
					"    11: org.junit.runners.BlockJUnit4ClassRunner.runChild(BlockJUnit4ClassRunner.java:78)")
			.append(Text.LINE_BREAK)
			.append(
					"    12: org.junit.runners.BlockJUnit4ClassRunner.runChild(BlockJUnit4ClassRunner.java:57)")
			.append(Text.LINE_BREAK)
			.append(
					"    13: org.junit.runners.ParentRunner$3.run(ParentRunner.java:290)")
			.append(Text.LINE_BREAK)
			.append(
					"    14: org.junit.runners.ParentRunner$1.schedule(ParentRunner.java:71)")
			.append(Text.LINE_BREAK)
			.append(
					"    15: org.junit.runners.ParentRunner.runChildren(ParentRunner.java:288)")
			.append(Text.LINE_BREAK)
			.append(
					"    16: org.junit.runners.ParentRunner.access$000(ParentRunner.java:58)")
			.append(Text.LINE_BREAK)
			.append(
					"    17: org.junit.runners.ParentRunner$2.evaluate(ParentRunner.java:268)")
			.append(Text.LINE_BREAK)
			.append(
					"    18: org.junit.runners.ParentRunner.run(ParentRunner.java:363)")
			.append(Text.LINE_BREAK)
			.append(
					"    19: org.eclipse.jdt.internal.junit4.runner.JUnit4TestReference.run(JUnit4TestReference.java:89)")
			.append(Text.LINE_BREAK)
			.append(
					"    20: org.eclipse.jdt.internal.junit.runner.TestExecution.run(TestExecution.java:41)")
			.append(Text.LINE_BREAK)
			.append(
					"    21: org.eclipse.jdt.internal.junit.runner.RemoteTestRunner.runTests(RemoteTestRunner.java:541)")
			.append(Text.LINE_BREAK)
			.append(
					"    22: org.eclipse.jdt.internal.junit.runner.RemoteTestRunner.runTests(RemoteTestRunner.java:763)")
			.append(Text.LINE_BREAK)
			.append(
					"    23: org.eclipse.jdt.internal.junit.runner.RemoteTestRunner.run(RemoteTestRunner.java:463)")
			.append(Text.LINE_BREAK)
			.append(
					"    24: org.eclipse.jdt.internal.junit.runner.RemoteTestRunner.main(RemoteTestRunner.java:209)")
			.append(Text.LINE_BREAK)
			.toString();
	
	/**
	 * The same frames as HTML list items without numbers, since the ordered list numbers them.
	 * Each is indented by four spaces and ends with Text.LINE_BREAK, so "</ol>" can follow
	 * directly.
	 */
	private static final String LOWER_STACK_TRACE_PART_HTML =
			new StringBuilder(
					"    <li>java.base/jdk.internal.reflect.NativeMethodAccessorImpl.invoke0(Native Method)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>java.base/jdk.internal.reflect.NativeMethodAccessorImpl.invoke(NativeMethodAccessorImpl.java:62)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>java.base/jdk.internal.reflect.DelegatingMethodAccessorImpl.invoke(DelegatingMethodAccessorImpl.java:43)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>java.base/java.lang.reflect.Method.invoke(Method.java:567)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.runners.model.FrameworkMethod$1.runReflectiveCall(FrameworkMethod.java:50)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.internal.runners.model.ReflectiveCallable.run(ReflectiveCallable.java:12)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.runners.model.FrameworkMethod.invokeExplosively(FrameworkMethod.java:47)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.internal.runners.statements.InvokeMethod.evaluate(InvokeMethod.java:17)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.runners.ParentRunner.runLeaf(ParentRunner.java:325)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.runners.BlockJUnit4ClassRunner.runChild(BlockJUnit4ClassRunner.java:78)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.runners.BlockJUnit4ClassRunner.runChild(BlockJUnit4ClassRunner.java:57)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.runners.ParentRunner$3.run(ParentRunner.java:290)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.runners.ParentRunner$1.schedule(ParentRunner.java:71)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.runners.ParentRunner.runChildren(ParentRunner.java:288)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.runners.ParentRunner.access$000(ParentRunner.java:58)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.runners.ParentRunner$2.evaluate(ParentRunner.java:268)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.junit.runners.ParentRunner.run(ParentRunner.java:363)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.eclipse.jdt.internal.junit4.runner.JUnit4TestReference.run(JUnit4TestReference.java:89)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.eclipse.jdt.internal.junit.runner.TestExecution.run(TestExecution.java:41)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.eclipse.jdt.internal.junit.runner.RemoteTestRunner.runTests(RemoteTestRunner.java:541)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.eclipse.jdt.internal.junit.runner.RemoteTestRunner.runTests(RemoteTestRunner.java:763)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.eclipse.jdt.internal.junit.runner.RemoteTestRunner.run(RemoteTestRunner.java:463)</li>")
			.append(Text.LINE_BREAK)
			.append(
					"    <li>org.eclipse.jdt.internal.junit.runner.RemoteTestRunner.main(RemoteTestRunner.java:209)</li>")
			.append(Text.LINE_BREAK)
			.toString();
	
	@Test
	public void getDescriptionWithStackTraceNormalException() {
		// Frame 1 of the expected trace names this method and the source line where the exception
		// is created, so adding or removing lines above it changes the expected text.
		Exception exception = new Exception( "Da ist was passiert!" );
		String actual = ExceptionHelper.getDescriptionWithStackTrace( exception );
		// Header labels are padded to the same width so the colons line up; "Stack-Trace: " keeps
		// its trailing space before the line break.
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
						"     1: de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceNormalException(ExceptionHelperTest.java:74)")
				.append(Text.LINE_BREAK)
				.append(LOWER_STACK_TRACE_PART)
				.toString();
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getDescriptionWithStackTraceExceptionWithCause() {
		Exception exception = new Exception( "Da ist was passiert!", new Exception( "Da ist was anderes passiert!" ) );
		String actual = ExceptionHelper.getDescriptionWithStackTrace( exception );
		// A cause is not nested into its parent's trace. Its full block, headed by "Cause      :
		// ", follows after the parent's last frame, with the same layout and its own frame
		// numbering starting at 1.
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
						"     1: de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionWithCause(ExceptionHelperTest.java:86)")
				.append(Text.LINE_BREAK)
				.append(LOWER_STACK_TRACE_PART)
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
						"     1: de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionWithCause(ExceptionHelperTest.java:87)")
				.append(Text.LINE_BREAK)
				.append(LOWER_STACK_TRACE_PART)
				.toString();
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getDescriptionWithStackTraceExceptionWithTwoCauseses() {
		Exception exception = new Exception( "Da ist was passiert!", new Exception( "Da ist was anderes passiert!", new Exception( "Da ist was noch etwas anderes passiert!" ) ) );
		String actual = ExceptionHelper.getDescriptionWithStackTrace( exception );
		// Each further cause adds one more block, in the order getCause() is followed, outermost
		// first.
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
						"     1: de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionWithTwoCauseses(ExceptionHelperTest.java:105)")
				.append(Text.LINE_BREAK)
				.append(LOWER_STACK_TRACE_PART)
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
						"     1: de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionWithTwoCauseses(ExceptionHelperTest.java:106)")
				.append(Text.LINE_BREAK)
				.append(LOWER_STACK_TRACE_PART)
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
					"     1: de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionWithTwoCauseses(ExceptionHelperTest.java:107)")
				.append(Text.LINE_BREAK)
				.append(LOWER_STACK_TRACE_PART)
				.toString();
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getExceptionNameAndMessageNormalException() {
		Exception exception = new Exception( "Da ist was passiert!" );
		String actual = ExceptionHelper.getExceptionNameAndMessage( exception );
		// A single line without a line break; class and message are joined by ", ".
		String expected = "Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was passiert!";
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getExceptionNameAndMessageExceptionWithCause() {
		Exception exception = new Exception( "Da ist was passiert!", new Exception( "Da ist was anderes passiert!" ) );
		String actual = ExceptionHelper.getExceptionNameAndMessage( exception );
		// Each cause is appended after its parent's message inside " (caused by: ...)".
		String expected = "Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was passiert! (caused by: Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was anderes passiert!)";
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getExceptionNameAndMessageExceptionWithTwoCauseses() {
		Exception exception = new Exception( "Da ist was passiert!", new Exception( "Da ist was anderes passiert!", new Exception( "Da ist was noch etwas anderes passiert!" ) ) );
		String actual = ExceptionHelper.getExceptionNameAndMessage( exception );
		String expected = "Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was passiert! (caused by: Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was anderes passiert! (caused by: Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was noch etwas anderes passiert!))";
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getExceptionNameAndMessageExceptionWithThreeCauseses() {
		Exception exception = new Exception( "Da ist was passiert!", new Exception( "Da ist was anderes passiert!", new Exception( "Da ist was noch etwas anderes passiert!", new Exception( "Da ist was noch etwas ganz anderes passiert!") ) ) );
		String actual = ExceptionHelper.getExceptionNameAndMessage( exception );
		// The parentheses nest, so all closing ones pile up at the end: three causes give ")))".
		String expected = "Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was passiert! (caused by: Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was anderes passiert! (caused by: Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was noch etwas anderes passiert! (caused by: Klasse der Ausnahme: java.lang.Exception, Fehlermeldung der Ausnahme: Da ist was noch etwas ganz anderes passiert!)))";
		Assert.assertEquals( expected, actual );
	}
	
	@Test
	public void getDescriptionWithStackTraceExceptionHtmlWithTwoCauseses() {
		Exception exception = new Exception( "Da ist was passiert!", new Exception( "Da ist was anderes passiert!", new Exception( "Da ist was noch etwas anderes passiert!" ) ) );
		String actual = ExceptionHelper.getDescriptionWithStackTraceHtml( exception );
		// In the HTML form each header becomes its own paragraph and loses the trailing space
		// after the colon. Each trace is a separate "<ol>" that is closed before the next "Cause"
		// paragraph, and the last "</ol>" is still followed by a line break.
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
					"    <li>de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionHtmlWithTwoCauseses(ExceptionHelperTest.java:185)</li>")
				.append(Text.LINE_BREAK)
				.append(LOWER_STACK_TRACE_PART_HTML)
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
					"    <li>de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionHtmlWithTwoCauseses(ExceptionHelperTest.java:186)</li>")
				.append(Text.LINE_BREAK)
				.append(LOWER_STACK_TRACE_PART_HTML)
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
					"    <li>de.lormetia.basics.system.ExceptionHelperTest.getDescriptionWithStackTraceExceptionHtmlWithTwoCauseses(ExceptionHelperTest.java:187)</li>")
				.append(Text.LINE_BREAK)
				.append(LOWER_STACK_TRACE_PART_HTML)
				.append(
					"</ol>")
				.append(Text.LINE_BREAK)
				.toString();
		Assert.assertEquals( expected, actual );
	}
	
}
