/*
 * Turns a throwable and its whole cause chain into text in three shapes: a single line with nested
 * brackets, a plain multi-line report with numbered stack frames, and an HTML report with an
 * ordered list of frames. Each method recurses on getCause, so deeper causes always come after the
 * exception that wraps them.
 */
package de.lormetia.basics.system;

import de.lormetia.basics.text.Text;

/**
 * Diese Klasse enthält statische Hilfsmethoden, um Ausnahmen als Text darzustellen.
 */
public class ExceptionHelper {

	/** Statische Klasse, daher kein Konstruktor. */
	private ExceptionHelper() {
	}

	/**
	 * Gibt Klasse und Fehlermeldung der Ausnahme in einer Zeile zurück, samt der Ursachen in
	 * geschachtelten Klammern.
	 */
	public static String getExceptionNameAndMessage(Throwable exception) {
		// getMessage may return null, and string concatenation then prints the text null.
		String description = "Klasse der Ausnahme: " + exception.getClass().getName()
				+ ", Fehlermeldung der Ausnahme: " + exception.getMessage();
		Throwable cause = exception.getCause();
		if (null != cause) {
			// Recursion puts each deeper cause one bracket further in; for example, A caused by B
			// caused by C yields A (caused by: B (caused by: C)).
			description += " (caused by: " + getExceptionNameAndMessage(cause) + ")";
		}
		return description;
	}

	/**
	 * Gibt Klasse, Fehlermeldung und Stack-Trace der Ausnahme und ihrer Ursachen zurück. Jede
	 * Zeile endet mit einem Zeilenumbruch.
	 */
	public static String getDescriptionWithStackTrace(Throwable exception) {
		StringBuilder builder = new StringBuilder();
		builder.append("Klassenname: " + exception.getClass().getName()).append(Text.LINE_BREAK);
		builder.append("Nachricht  : " + exception.getMessage()).append(Text.LINE_BREAK);
		builder.append("Stack-Trace: ").append(Text.LINE_BREAK);
		// Frame numbers start at 1 and are right-aligned in six columns by the %6d format.
		int number = 1;
		for (StackTraceElement element : exception.getStackTrace()) {
			builder.append(String.format("%6d: %s", number++, element)).append(Text.LINE_BREAK);
		}
		Throwable cause = exception.getCause();
		if (null != cause) {
			builder.append("Cause      : ").append(Text.LINE_BREAK);
			// The cause's report follows with the same layout, and its frame numbering starts
			// again at 1.
			builder.append(getDescriptionWithStackTrace(cause));
		}
		return builder.toString();
	}

	/**
	 * Gibt Klasse, Fehlermeldung und Stack-Trace der Ausnahme und ihrer Ursachen als HTML zurück.
	 */
	public static String getDescriptionWithStackTraceHtml(Throwable exception) {
		StringBuilder builder = new StringBuilder();
		builder.append("<p>Klassenname: " + exception.getClass().getName() + "</p>").append(Text.LINE_BREAK);
		builder.append("<p>Nachricht  : " + exception.getMessage() + "</p>").append(Text.LINE_BREAK);
		builder.append("<p>Stack-Trace:</p>").append(Text.LINE_BREAK);
		builder.append("<ol>").append(Text.LINE_BREAK);
		// Each frame becomes one list item; the ol element numbers them, so no counter is needed
		// here.
		for (StackTraceElement element : exception.getStackTrace()) {
			builder.append("    <li>" + element + "</li>").append(Text.LINE_BREAK);
		}
		builder.append("</ol>").append(Text.LINE_BREAK);
		Throwable cause = exception.getCause();
		if (null != cause) {
			builder.append("<p>Cause      :</p>").append(Text.LINE_BREAK);
			// Each cause section follows after the closing ol of the exception that wraps it, not
			// inside it.
			builder.append(getDescriptionWithStackTraceHtml(cause));
		}
		return builder.toString();
	}

}
