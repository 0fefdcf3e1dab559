/*
 * Wraps text to a fixed width by splitting it first at existing line breaks and then, recursively,
 * at spaces. addLineBreaks feeds each piece through breakAtSpaces, which hands overlong pieces to
 * breakAtBestSpace. generateOutputString joins the lines with the platform separator plus the
 * indent. The usable width set in the constructor limits every line, including the unindented
 * first one.
 */
package de.lormetia.basics.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dient dem Umbrechen von Texten an Leerzeichen auf eine feste
 * Zeilenlänge. Folgezeilen werden mit einer festen Anzahl von
 * Leerzeichen eingerückt.
 */
public class TextBreaker {
	static final String LINE_BREAK = System.getProperty("line.separator");
	
	private final int lineLength;
	private final int numberOfFrontSpaces;
	
	
	public TextBreaker(int lineLength) {
		this(lineLength, 0);
	}
	
	
	public TextBreaker(int lineLength, int numberOfFrontSpaces) {
		if (numberOfFrontSpaces >= lineLength) {
			throw new IllegalArgumentException(
					"Zu wenig Platz für den umzubrechenden Text!");
		}
		
		// Stores the width left after the indent, so TextBreaker(20, 4) wraps at 16 characters;
		// the check above keeps this at least 1.
		this.lineLength          = lineLength - numberOfFrontSpaces;
		this.numberOfFrontSpaces = numberOfFrontSpaces;
	}
	
	
	public String addLineBreaks(String text) {
		List<String> brokenParts = new ArrayList<String>();
		
		for (String part : breakTextBetweenExistingLineBreaks(text)) {
			brokenParts.addAll(breakAtSpaces(part));
		}
		
		return generateOutputString(brokenParts);
	}
	
	
	private List<String> breakTextBetweenExistingLineBreaks(String text) {
		// The limit -1 keeps trailing empty strings, so blank lines and a final line break survive
		// the rewrap.
		return Arrays.asList(text.split("(" + LINE_BREAK + "|\r\n|\n)", -1));
	}
	
	
	private String generateOutputString(List<String> brokenParts) {
		StringBuilder builder = new StringBuilder();
		
		boolean first = true;
		for (String brokenPart : brokenParts) {
			if (first) {
				first = false;
			} else {
				builder.append(LINE_BREAK);
				builder.append(Text.multipleString(' ', numberOfFrontSpaces));
			}
			builder.append(brokenPart);
		}
		
		return builder.toString();
	}
	
	
	private List<String> breakAtSpaces(String part) {
		List<String> brokenParts = new ArrayList<String>();
		
		// A piece without any space is kept whole even when it exceeds the width.
		if (textIsSmallEnough(part) || textHasNoSpaces(part)) {
			brokenParts.add(part);
		} else {
			brokenParts.addAll(breakAtBestSpace(part));
		}
		
		return brokenParts;
	}
	
	
	private List<String> breakAtBestSpace(String part) {
		List<String> brokenParts = new ArrayList<String>();
		
		int firstSpaceIndex = part.indexOf(" ");
		
		int devidingIndex;
		
		// A space index equals the length of the line before it. With width 10, "aaaa bbbb cccc"
		// reaches the space at 9 and splits into "aaaa bbbb" and "cccc". If even the first space
		// lies beyond the width, the overlong first word becomes its own line.
		if (textIsSmallEnoughAtSpaceIndex(firstSpaceIndex)) {
			int lastGoodSpaceIndex = firstSpaceIndex;
			int aSpaceIndex = part.indexOf(" ", lastGoodSpaceIndex + 1);
			
			while (aSpaceIndex > -1
					&& textIsSmallEnoughAtSpaceIndex(aSpaceIndex)) {
				lastGoodSpaceIndex = aSpaceIndex;
				aSpaceIndex = part.indexOf(" ", lastGoodSpaceIndex + 1);
			}
			
			devidingIndex = lastGoodSpaceIndex;
		} else {
			devidingIndex = firstSpaceIndex;
		}
		
		String partBeforeSpace = part.substring(0, devidingIndex);
		// The dividing space is dropped and the remainder is wrapped again recursively.
		String partAfterSpace = part.substring(devidingIndex + 1);
		
		brokenParts.add(partBeforeSpace);
		brokenParts.addAll(breakAtSpaces(partAfterSpace));
		
		return brokenParts;
	}
	
	
	private boolean textIsSmallEnough(String part) {
		if (part.length() <= lineLength) {
			return true;
		}
		
		return false;
	}
	
	
	private boolean textIsSmallEnoughAtSpaceIndex(int spaceIndex) {
		if (spaceIndex <= lineLength) {
			return true;
		}
		
		return false;
	}
	
	
	private boolean textHasNoSpaces(String text) {
		return ! text.contains(" ");
	}
}
