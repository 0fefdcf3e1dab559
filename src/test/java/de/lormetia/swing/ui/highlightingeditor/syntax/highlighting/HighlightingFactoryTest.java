/*
 * Highlights a Java snippet with the syntax created for JAVA and reads back the colour and bold
 * state of single characters. The snippet covers the hard cases: a Javadoc, an annotation, a line
 * comment, a string and a char with escaped quotes, a block comment over two lines and a number.
 */
package de.lormetia.swing.ui.highlightingeditor.syntax.highlighting;

import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;

import java.awt.Color;

import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyleConstants;

import org.junit.Assert;
import org.junit.Test;

public class HighlightingFactoryTest {

	/**
	 * The keyword int also appears inside the string and inside the block comment, where it must
	 * take their colour instead of keyword style.
	 */
	private static final String SNIPPET = "/** Doku */\n@Override\npublic int x = 42; // Kommentar\n"
			+ "String s = \"a \\\" int\"; char c = '\\''; /* Block\n int */ y";

	private final DefaultStyledDocument document = new DefaultStyledDocument();

	@Test
	public void javaSnippetIsHighlightedWithoutChangingTheText() throws Exception {
		SyntaxHighlighting highlighting = new HighlightingFactory().create("JAVA");
		document.insertString(0, SNIPPET, null);
		highlighting.initStyles(document);
		highlighting.highlightText(SNIPPET, document);

		// Highlighting sets attributes but leaves the text as it was.
		Assert.assertEquals(SNIPPET, document.getText(0, document.getLength()));
		Color javadoc = colorAt("Doku");
		Color comment = colorAt("Kommentar");
		Color string = colorAt("a \\\"");
		Assert.assertNotEquals(javadoc, comment);
		Assert.assertEquals(comment, colorAt("Block"));
		Assert.assertEquals(string, colorAt("int\";"));
		Assert.assertEquals(string, colorAt("'\\''"));
		Assert.assertNotEquals(colorAt("Override"), Color.BLACK);
		Assert.assertNotEquals(colorAt("42"), Color.BLACK);
		Assert.assertTrue(StyleConstants.isBold(attributesAt("public")));
		Assert.assertTrue(StyleConstants.isBold(attributesAt("int x")));
		Assert.assertFalse(StyleConstants.isBold(attributesAt("x =")));
		Assert.assertEquals(Color.BLACK, colorAt("x ="));
		Assert.assertEquals(Color.BLACK, colorAt("y"));
		Assert.assertEquals(comment, colorAt(" int */"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownSyntaxIsRejected() {
		new HighlightingFactory().create("COBOL");
	}

	private Color colorAt(String textPart) {
		return StyleConstants.getForeground(attributesAt(textPart));
	}

	private AttributeSet attributesAt(String textPart) {
		// Reads the attributes of the first character of the first occurrence of textPart, so each
		// search text is chosen to start where the check should look.
		return document.getCharacterElement(SNIPPET.indexOf(textPart)).getAttributes();
	}

}
