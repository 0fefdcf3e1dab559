/*
 * Filters a word list once, at construction, keeping in input order every word that is at least
 * two characters long, neither starts nor ends with a hyphen, and contains no ASCII digit and no
 * '@'. getCleanedWords then returns that list, duplicates included.
 */
package de.lormetia.basics.text.extract.tools;

import de.lormetia.basics.collections.CollectionsHelper;

import java.util.ArrayList;
import java.util.List;

public class UnwantedWordsRemover {
	private static final List<String> DIGITS = CollectionsHelper.buildListFrom("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");

	private final List<String> words;
	private final List<String> cleanedWords;
	
	public UnwantedWordsRemover(List<String> words) {
		this.words = words;
		cleanedWords = new ArrayList<String>();
		removeUnwantedWords();
	}

	private List<String> removeUnwantedWords() {
		for (String word : words) {
			if ( wordIsOk(word) ) {
				cleanedWords.add(word);
			}
		}
		return cleanedWords;
	}

	private boolean wordIsOk(String word) {
		return !wordIsNotOk(word);
	}

	private boolean wordIsNotOk(String word) {
		return wordIsIncomplete(word) || wordContainsNumber(word) || wordContainsAt(word);
	}
	
	private boolean wordIsIncomplete(String word) {
		// An empty or one-letter word such as "a" fails the length test, and "-angen" or "bef-"
		// fail the hyphen tests.
		return word.startsWith("-") || word.endsWith("-") || word.length() < 2;
	}
	
	private boolean wordContainsNumber(String word) {
		for (String digit : DIGITS) {
			if ( word.contains(digit) ) {
				return true;
			}
		}
		return false;
	}

	private boolean wordContainsAt(String word) {
		return word.contains("@");
	}

	public List<String> getCleanedWords() {
		return cleanedWords;
	}
}
