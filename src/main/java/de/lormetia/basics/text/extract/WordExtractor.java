/*
 * Builds a sorted word list without duplicates in the constructor. SentenceSplitter splits the
 * text, and pieces that start with whitespace, punctuation or a brace are dropped. Duplicates are
 * then removed, UnwantedWordsRemover filters the rest, and the result is sorted by a folded key.
 */
package de.lormetia.basics.text.extract;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.text.SentenceSplitter;
import de.lormetia.basics.text.Text;
import de.lormetia.basics.text.extract.tools.UnwantedWordsRemover;

/**
 * Extrahiert die Wörter aus einem Text. Unerwünschte Wörter (zu kurze, abgetrennte, solche mit
 * Ziffern oder "@") werden entfernt, jedes Wort kommt nur einmal vor, und die Wörter werden ohne
 * Berücksichtigung der Groß- und Kleinschreibung sortiert, Umlaute wie "ae" usw.
 */
public class WordExtractor {

	private final List<String> words;

	public WordExtractor(String text) {
		List<String> rawWords = new ArrayList<>();
		for (String part : SentenceSplitter.splitWords(text)) {
			// Only the first character is tested, so a piece that begins with a letter passes
			// whatever follows it.
			if (!part.isEmpty() && !Text.isWhitespace(part.charAt(0))
					&& !Text.isPunctuation(part.charAt(0)) && !Text.isBrace(part.charAt(0))) {
				rawWords.add(part);
			}
		}
		words = new UnwantedWordsRemover(CollectionsHelper.removeMultipleValues(rawWords)).getCleanedWords();
		// Sorts by the folded key, so Äpfel sorts as aepfel, before Bär. The plain word breaks
		// ties, which puts Apfel before apfel in a fixed order.
		words.sort(Comparator.comparing(WordExtractor::createSortKey).thenComparing(word -> word));
	}

	/** Bildet den Sortierschlüssel: klein geschrieben, Umlaute und ß aufgelöst. */
	private static String createSortKey(String word) {
		// Lower-casing runs first, so capital umlauts are folded too; for example, Öl becomes oel.
		return word.toLowerCase().replace("ä", "ae").replace("ö", "oe").replace("ü", "ue")
				.replace("ß", "ss");
	}

	public List<String> getWords() {
		return words;
	}

}
