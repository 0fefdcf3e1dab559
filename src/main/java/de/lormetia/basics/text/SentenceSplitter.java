package de.lormetia.basics.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Zerlegt einen String in eine Folge von Wörtern, Leerraum, Satzzeichen
 * und Klammern.
 * 
 * Aufeinander folgende Zeichen derselben Art bilden dabei ein gemeinsames
 * Element.
 */
public class SentenceSplitter {
	
	private enum CharacterState {
		START,
		IN_WORD,
		WHITESPACE,
		PUNCTUATION,
		BRACES,
	}
	
	public static List<String> splitWords(String text) {
		CharacterState state = CharacterState.START;
		
		List<String> list = new ArrayList<String>();
		
		StringBuilder word = new StringBuilder();
		
		// START keeps the first character from flushing an empty element, yet an empty text still
		// yields a list holding one empty string. The order of the checks decides the class of a
		// character that matches several tests.
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			
			CharacterState oldState = state;
			
			if (Text.isWhitespace(c)) {
				state = CharacterState.WHITESPACE;
			} else if (Text.isPunctuation(c)) {
				state = CharacterState.PUNCTUATION;
			} else if (Text.isBrace(c)) {
				state = CharacterState.BRACES;
			} else {
				state = CharacterState.IN_WORD;
			}
			
			if (oldState != CharacterState.START && state != oldState) {
				list.add(word.toString());
				
				word = new StringBuilder();
			}
			
			word.append(c);
		}
		
		list.add(word.toString());
		
		return list;
	}
}
