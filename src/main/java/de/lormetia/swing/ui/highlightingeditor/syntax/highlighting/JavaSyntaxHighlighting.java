/*
 * Scans the document's own text from left to right. At each position it picks the first matching
 * token kind, styles that range and continues after it. All attributes are cleared first, so only
 * ranges recognised here carry a style afterwards. initStyles must have added the named styles,
 * since they are looked up by name.
 */
package de.lormetia.swing.ui.highlightingeditor.syntax.highlighting;

import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * Hebt Schlüsselwörter, Zeichenketten, Zeichen, Kommentare, Javadoc, Annotationen und Zahlen in
 * Java-Quellcode hervor. Der Text wird in einem Durchgang gelesen. Die Positionen stammen aus dem
 * Dokument selbst, da dort jeder Zeilenumbruch ein Zeichen lang ist.
 */
public class JavaSyntaxHighlighting implements SyntaxHighlighting {

	public static final String KEYWORD = "java_keyword";
	public static final String STRING = "java_string";
	public static final String COMMENT = "java_comment";
	public static final String JAVADOC = "java_javadoc";
	public static final String ANNOTATION = "java_annotation";
	public static final String NUMBER = "java_number";

	/**
	 * Includes the literals true, false and null and the words var, record and yield, which are
	 * styled as keywords wherever they occur.
	 */
	private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("abstract", "assert",
			"boolean", "break", "byte", "case", "catch", "char", "class", "const", "continue",
			"default", "do", "double", "else", "enum", "extends", "final", "finally", "float", "for",
			"goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native",
			"new", "package", "private", "protected", "public", "return", "short", "static",
			"strictfp", "super", "switch", "synchronized", "this", "throw", "throws", "transient",
			"try", "void", "volatile", "while", "var", "record", "yield", "true", "false", "null"));

	@Override
	public void initStyles(StyledDocument styledDocument) {
		addStyle(styledDocument, KEYWORD, new Color(127, 0, 85), true, false);
		addStyle(styledDocument, STRING, new Color(42, 0, 255), false, false);
		addStyle(styledDocument, COMMENT, new Color(63, 127, 95), false, true);
		addStyle(styledDocument, JAVADOC, new Color(63, 95, 191), false, true);
		addStyle(styledDocument, ANNOTATION, new Color(100, 100, 100), false, false);
		addStyle(styledDocument, NUMBER, new Color(200, 80, 0), false, false);
	}

	private void addStyle(StyledDocument styledDocument, String name, Color color, boolean bold,
			boolean italic) {
		// Each style inherits from the document's default style, so font family and size come from
		// there and only colour, bold and italic are set.
		Style parent = styledDocument.getStyle(StyleContext.DEFAULT_STYLE);
		Style style = styledDocument.addStyle(name, parent);
		StyleConstants.setForeground(style, color);
		StyleConstants.setBold(style, bold);
		StyleConstants.setItalic(style, italic);
	}

	@Override
	public void highlightText(String text, StyledDocument styledDocument) {
		String content;
		try {
			content = styledDocument.getText(0, styledDocument.getLength());
		}
		catch (BadLocationException exception) {
			throw new RuntimeException(exception);
		}
		int length = content.length();
		// Replacing with an empty set removes earlier highlighting, so text that lost its token
		// kind is shown plain.
		styledDocument.setCharacterAttributes(0, length, new SimpleAttributeSet(), true);

		int index = 0;
		while (index < length) {
			char c = content.charAt(index);
			// At the last character next is a blank, which matches none of the two-character
			// checks.
			char next = index + 1 < length ? content.charAt(index + 1) : ' ';
			int end;
			String styleName = null;
			if (c == '/' && next == '/') {
				// The comment ends before the newline, which stays unstyled.
				end = endOfLine(content, index);
				styleName = COMMENT;
			}
			else if (c == '/' && next == '*') {
				int close = content.indexOf("*/", index + 2);
				// Unclosed comments and text blocks run to the end of the document.
				end = close < 0 ? length : close + 2;
				boolean javadoc = content.startsWith("/**", index) && end - index > 4;
				styleName = javadoc ? JAVADOC : COMMENT;
			}
			else if (content.startsWith("\"\"\"", index)) {
				int close = content.indexOf("\"\"\"", index + 3);
				end = close < 0 ? length : close + 3;
				styleName = STRING;
			}
			else if (c == '"' || c == '\'') {
				end = endOfQuoted(content, index, c);
				styleName = STRING;
			}
			else if (c == '@' && Character.isJavaIdentifierStart(next)) {
				end = endOfIdentifier(content, index + 1);
				styleName = ANNOTATION;
			}
			else if (Character.isJavaIdentifierStart(c)) {
				end = endOfIdentifier(content, index);
				// Identifiers that are not keywords get no style but are skipped as a whole, so a
				// digit inside a name such as x1 is never taken for a number.
				if (KEYWORDS.contains(content.substring(index, end))) {
					styleName = KEYWORD;
				}
			}
			else if (Character.isDigit(c)) {
				// So 0x1F, 1_000L and 3.14f are each one token, while the minus in 1e-3 ends the
				// first token at 1e.
				end = endOfIdentifier(content, index);
				styleName = NUMBER;
			}
			else {
				end = index + 1;
			}
			if (styleName != null) {
				styledDocument.setCharacterAttributes(index, end - index,
						styledDocument.getStyle(styleName), true);
			}
			index = end;
		}
	}

	private int endOfLine(String content, int index) {
		int lineEnd = content.indexOf('\n', index);
		return lineEnd < 0 ? content.length() : lineEnd;
	}

	/** Ein Literal endet am passenden, nicht maskierten Anführungszeichen oder am Zeilenende. */
	private int endOfQuoted(String content, int index, char quote) {
		int position = index + 1;
		while (position < content.length()) {
			char c = content.charAt(position);
			if (c == '\\') {
				// Example: in "a\"b" the backslash jumps past the escaped quote, and the literal
				// ends after the final quote, 6 characters long.
				position += 2;
			}
			else if (c == quote) {
				return position + 1;
			}
			else if (c == '\n') {
				return position;
			}
			else {
				position++;
			}
		}
		return content.length();
	}

	/** Buchstaben, Ziffern, '_' und '$' gehören dazu, bei Zahlen auch der Punkt. */
	private int endOfIdentifier(String content, int index) {
		int position = index + 1;
		boolean number = Character.isDigit(content.charAt(index));
		while (position < content.length()) {
			char c = content.charAt(position);
			if (Character.isJavaIdentifierPart(c) || (number && c == '.')) {
				position++;
			}
			else {
				break;
			}
		}
		return Math.min(position, content.length());
	}

}
