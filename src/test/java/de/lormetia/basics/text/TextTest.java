/*
 * Checks Text's helpers for splitting, joining, counting, removing parts and breaking lines. It
 * also checks TextBreaker's line breaking with an indent and SentenceSplitter.splitWords.
 */
package de.lormetia.basics.text;

import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public class TextTest {

	@Test
	public void splitAndJoin() {
		// Empty fields between and after tabs are kept, so three tabs give four parts.
		Assert.assertEquals(Arrays.asList("a", "", "b", ""), Text.splitByTabulator("a\t\tb\t"));
		Assert.assertEquals(Arrays.asList("02", "24", "31"), Text.splitByColon("02:24:31"));
		// Both \r\n and \n count as one break, but \n\r counts as two, hence the empty part before
		// "c".
		Assert.assertEquals(Arrays.asList("a", "b", "", "c"), Text.splitByLineBreaks("a\r\nb\n\rc"));
		Assert.assertEquals("a, b", Text.join(", ", Arrays.asList("a", "b")));
		Assert.assertEquals("", Text.join(", ", Arrays.asList()));
	}

	@Test
	public void countAndRemove() {
		// Matches do not overlap: "aa" occurs twice in "aaaa", not three times.
		Assert.assertEquals(2, Text.countPartInString("aaaa", "aa"));
		Assert.assertEquals(0, Text.countLineBreaks("eine Zeile"));
		// \r\n counts as a single break.
		Assert.assertEquals(2, Text.countLineBreaks("a\r\nb\nc"));
		Assert.assertEquals("", Text.multipleString('x', 0));
		// Only one break is removed from the end: the trailing \r\n goes and the \n before it
		// stays.
		Assert.assertEquals("a\n", Text.removeLineBreakAtEndIfEndsWith("a\n\r\n"));
		Assert.assertEquals("http://x/a", Text.removeTrailingSlash("http://x/a/"));
		Assert.assertEquals("foo", Text.removeTextAtFrontIfStartsWith("foo", "bar"));
		Assert.assertEquals("http://x/a.html", Text.skipSublinkPart("http://x/a.html#teil"));
		// Every \r\n and every lone \r becomes \n.
		Assert.assertEquals("a\nb\nc", Text.lineBreaksToBackslashN("a\r\nb\rc"));
	}

	@Test
	public void loremImpsumHasSeveralLines() {
		String lorem = Text.loremImpsum();
		// "ipsum" is expected at index 6, and the text must have more than five lines.
		Assert.assertEquals(6, lorem.indexOf("ipsum"));
		Assert.assertTrue(Text.splitByLineBreaks(lorem).size() > 5);
	}

	@Test
	public void addLineBreaksIndentsFollowingLines() {
		// The width counts characters per line: "eins zwei" is 9, so "drei" moves to the next
		// line.
		Assert.assertEquals("eins zwei" + Text.LINE_BREAK + "drei", Text.addLineBreaks("eins zwei drei", 9));
		// TextBreaker with width 12 and indent 2 starts each following line with two spaces; "eins
		// zwei drei" would be 14 characters, so the break comes after "zwei".
		String broken = new TextBreaker(12, 2).addLineBreaks("eins zwei drei vier");
		Assert.assertEquals("eins zwei" + Text.LINE_BREAK + "  drei vier", broken);
		// A word longer than the line stays whole.
		Assert.assertEquals("Donaudampfschiff", Text.addLineBreaks("Donaudampfschiff", 5));
	}

	@Test
	public void splitWordsIntoRuns() {
		// splitWords returns words, punctuation marks and spaces as separate runs in their
		// original order, so joining the runs gives the text back.
		Assert.assertEquals(Arrays.asList("Hallo", ",", " ", "Welt", " ", "(", "x", ")", "!"),
				SentenceSplitter.splitWords("Hallo, Welt (x)!"));
	}

}
