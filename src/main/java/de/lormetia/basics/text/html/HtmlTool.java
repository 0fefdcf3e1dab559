/*
 * Static HTML helpers. They wrap text in coloured font tags and turn plain text into one html
 * block with br line breaks, optionally after wrapping it through Text.addLineBreaks. They also
 * read the content behind a URL as text.
 */
package de.lormetia.basics.text.html;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import de.lormetia.basics.text.Text;

/**
 * Diese Klasse enthält statische Hilfsmethoden rund um HTML.
 */
public class HtmlTool {

	/** Statische Klasse, daher kein Konstruktor. */
	private HtmlTool() {
	}

	/** Färbt den Text rot. */
	public static String red(String text) {
		return colorText(text, "red");
	}

	/** Färbt den Text grün. */
	public static String green(String text) {
		return colorText(text, "green");
	}

	/** Färbt den Text orange. */
	public static String orange(String text) {
		return colorText(text, "orange");
	}

	private static String colorText(String text, String color) {
		// The text is inserted unescaped, so markup inside it, such as a b tag, stays active.
		return "<font color=\"" + color + "\">" + text + "</font>";
	}

	/**
	 * Macht aus dem Text HTML, etwa für ein JLabel: Zeilenumbrüche werden zu "<br>". Der Text
	 * wird nicht maskiert, er darf also schon HTML enthalten.
	 */
	public static String htmlify(String text) {
		// Normalising first makes both \r\n and a lone \r a single <br>; for example, a\r\nb
		// becomes <html>a<br>b</html>.
		return "<html>" + Text.lineBreaksToBackslashN(text).replace("\n", "<br>") + "</html>";
	}

	/** Bricht den Text auf die angegebene Zeilenlänge um und macht daraus HTML. */
	public static String htmlify(String text, int lineLength) {
		// Wrapping must come first, because the inserted breaks are what htmlify turns into <br>.
		return htmlify(Text.addLineBreaks(text, lineLength));
	}

	/** Liest den Inhalt hinter der URL ein, etwa den Quelltext einer Seite. */
	public static String createContentFromUrl(URL url) throws IOException {
		// Content is always decoded as UTF-8. Try-with-resources closes the reader, and with it
		// the stream, even on failure.
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
			// Lines are joined again with the system line break, so the original line endings and
			// any final line break are not kept.
			return reader.lines().collect(Collectors.joining(Text.LINE_BREAK));
		}
	}

}
