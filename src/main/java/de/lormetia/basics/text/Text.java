/*
 * Static string utilities: repetition, character classes, counting, joining, splitting that keeps
 * empty fields, removal of fixed prefixes and suffixes, line-break handling, and wrapping through
 * TextBreaker. Every split goes through splitBy, which returns a resizable list, so callers may
 * pad or edit the result.
 */
package de.lormetia.basics.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Diese Klasse enthält statische Hilfsmethoden rund um Texte.
 */
public class Text {

	/** Der Zeilenumbruch des Systems. */
	public static final String LINE_BREAK = TextBreaker.LINE_BREAK;

	/** Ein Blindtext mit mehreren Zeilen, etwa für Demonstrationen. */
	private static final String[] LOREM_IPSUM_LINES = {
			"Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy",
			"eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam",
			"voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet",
			"clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit",
			"amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam",
			"nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed",
			"diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum.",
			"Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor",
			"sit amet.",
			"",
			"Duis autem vel eum iriure dolor in hendrerit in vulputate velit esse",
			"molestie consequat, vel illum dolore eu feugiat nulla facilisis at vero",
			"eros et accumsan et iusto odio dignissim qui blandit praesent luptatum",
			"zzril delenit augue duis dolore te feugait nulla facilisi.",
	};

	/** Statische Klasse, daher kein Konstruktor. */
	private Text() {
	}

	/** Erzeugt einen Text, der aus count Kopien des Zeichens c besteht. */
	public static String multipleString(char c, int count) {
		return multipleString(Character.toString(c), count);
	}

	/** Erzeugt einen Text, der aus count Kopien des Textes text besteht. */
	public static String multipleString(String text, int count) {
		StringBuilder builder = new StringBuilder();
		// A count of 0 or less gives the empty string.
		for (int i = 0; i < count; ++i) {
			builder.append(text);
		}
		return builder.toString();
	}

	/** Prüft, ob das Zeichen ein Leerraum ist. */
	public static boolean isWhitespace(char c) {
		return Character.isWhitespace(c);
	}

	/** Prüft, ob das Zeichen ein Satzzeichen ist. */
	public static boolean isPunctuation(char c) {
		// Only these six ASCII marks count; quotes, dashes and other punctuation do not.
		return ".,;:!?".indexOf(c) > -1;
	}

	/** Prüft, ob das Zeichen eine Klammer ist. */
	public static boolean isBrace(char c) {
		// Angle brackets count as braces as well.
		return "()[]{}<>".indexOf(c) > -1;
	}

	/** Zählt die nicht überlappenden Vorkommen von part in text. */
	public static int countPartInString(String text, String part) {
		// An empty part would match at the same index forever without advancing, so it is answered
		// with 0 up front.
		if (part.isEmpty()) {
			return 0;
		}
		int count = 0;
		int index = text.indexOf(part);
		while (index > -1) {
			++count;
			// Searching again from the end of the last match keeps counts non-overlapping; for
			// example, aa in aaaa counts 2, not 3.
			index = text.indexOf(part, index + part.length());
		}
		return count;
	}

	/** Fügt die Teile mit dem Trenner zusammen. */
	public static String join(String separator, List<String> parts) {
		return String.join(separator, parts);
	}

	/** Fügt die Teile mit Tabulatoren zusammen. */
	public static String joinWithTabulator(List<String> parts) {
		return join("\t", parts);
	}

	/** Zerlegt den Text an Tabulatoren, leere Felder bleiben erhalten. */
	public static List<String> splitByTabulator(String text) {
		return splitBy(text, "\t");
	}

	/** Zerlegt den Text an Doppelpunkten, leere Felder bleiben erhalten. */
	public static List<String> splitByColon(String text) {
		return splitBy(text, ":");
	}

	/** Zerlegt den Text an Zeilenumbrüchen, leere Zeilen bleiben erhalten. */
	public static List<String> splitByLineBreaks(String text) {
		// \r\n comes before the single characters in the alternation, so a Windows break splits
		// once instead of producing an extra empty line.
		return splitBy(text, "\r\n|\n|\r");
	}

	private static List<String> splitBy(String text, String regex) {
		// Limit -1 keeps trailing empty strings, so a\t\t gives three fields. The ArrayList copy
		// makes the list resizable, which Arrays.asList alone is not.
		return new ArrayList<>(Arrays.asList(text.split(regex, -1)));
	}

	/** Entfernt einen Zeilenumbruch am Ende des Textes, falls vorhanden. */
	public static String removeLineBreakAtEndIfEndsWith(String text) {
		// \r\n is checked first so both of its characters go; only one break is removed, so a\n\n
		// becomes a\n.
		if (text.endsWith("\r\n")) {
			return text.substring(0, text.length() - 2);
		}
		if (text.endsWith("\n") || text.endsWith("\r")) {
			return text.substring(0, text.length() - 1);
		}
		return text;
	}

	/** Zählt die Zeilenumbrüche im Text, "\r\n" gilt als einer. */
	public static int countLineBreaks(String text) {
		// Splitting yields one more piece than there are breaks; for example, a\r\nb\n gives three
		// pieces and so two breaks, and the empty text gives 0.
		return splitByLineBreaks(text).size() - 1;
	}

	/** Entfernt einen Schrägstrich am Ende des Textes, falls vorhanden. */
	public static String removeTrailingSlash(String text) {
		return removeTextAtEndIfEndsWith(text, "/");
	}

	/** Entfernt end einmal am Ende des Textes, falls der Text darauf endet. */
	public static String removeTextAtEndIfEndsWith(String text, String end) {
		if (text.endsWith(end)) {
			// Only one occurrence is removed, so a// with / gives a/; an empty end always matches
			// and leaves the text unchanged.
			return text.substring(0, text.length() - end.length());
		}
		return text;
	}

	/** Entfernt front einmal am Anfang des Textes, falls der Text damit beginnt. */
	public static String removeTextAtFrontIfStartsWith(String text, String front) {
		if (text.startsWith(front)) {
			return text.substring(front.length());
		}
		return text;
	}

	/** Bricht den Text an Leerzeichen auf die angegebene Zeilenlänge um. */
	public static String addLineBreaks(String text, int lineLength) {
		// A new TextBreaker is created on each call with the given line length.
		return new TextBreaker(lineLength).addLineBreaks(text);
	}

	/** Schneidet den Teil ab "#" (den Verweis innerhalb eines Dokuments) von der URL ab. */
	public static String skipSublinkPart(String url) {
		// Cuts at the first #, so everything after it, including further # signs, is dropped; a
		// URL without # comes back unchanged.
		int index = url.indexOf('#');
		if (index > -1) {
			return url.substring(0, index);
		}
		return url;
	}

	/** Gibt einen mehrzeiligen Blindtext zurück. */
	public static String loremImpsum() {
		// Lines are joined with the system line break, so the result differs between platforms;
		// the empty entry in the array yields a blank line between the two paragraphs.
		return String.join(LINE_BREAK, LOREM_IPSUM_LINES);
	}

	/** Wandelt alle Zeilenumbrüche in "\n" um. */
	public static String lineBreaksToBackslashN(String text) {
		// \r\n is replaced first; replacing lone \r first would turn each \r\n into two line
		// breaks.
		return text.replace("\r\n", "\n").replace("\r", "\n");
	}

}
