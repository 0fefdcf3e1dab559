/*
 * JUnit 4 tests that pin down WordExtractor's output: getWords yields each distinct word once,
 * with punctuation and rejected tokens dropped, in a fixed sorted order. The expected orders are
 * consistent with sorting that ignores case, puts the capitalized form first on a tie, and ranks
 * an umlaut like its vowel followed by e.
 */
package de.lormetia.basics.text.extract;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class WordExtractorTest {
	/**
	 * Six distinct words, and the trailing period is not part of "Tisch". "Drei" sorts after "dem"
	 * although 'D' precedes 'd' in character codes, which shows that case is ignored.
	 */
	@Test
	public void extract1() {
		String text = "Drei Bananen liegen auf dem Tisch.";
		WordExtractor extractor = new WordExtractor(text);
		
		List<String> words = extractor.getWords();
		
		Assert.assertEquals(6, words.size());
		Assert.assertEquals("auf", words.get(0));
		Assert.assertEquals("Bananen", words.get(1));
		Assert.assertEquals("dem", words.get(2));
		Assert.assertEquals("Drei", words.get(3));
		Assert.assertEquals("liegen", words.get(4));
		Assert.assertEquals("Tisch", words.get(5));
	}
	
	/**
	 * The repeated "drei" appears once, so seven tokens give six entries, while "Die" and "drei"
	 * stay separate words.
	 */
	@Test
	public void extractNoDoubleWords() {
		String text = "Die drei Bananen liegen auf drei Tischen.";
		WordExtractor extractor = new WordExtractor(text);
		
		List<String> words = extractor.getWords();
		
		Assert.assertEquals(6, words.size());
		Assert.assertEquals("auf", words.get(0));
		Assert.assertEquals("Bananen", words.get(1));
		Assert.assertEquals("Die", words.get(2));
		Assert.assertEquals("drei", words.get(3));
		Assert.assertEquals("liegen", words.get(4));
		Assert.assertEquals("Tischen", words.get(5));
	}
	
	@Test
	public void extractNoRubbish() {
		String text = "@Account anna.muster@firma.example bef- -angen.";
		WordExtractor extractor = new WordExtractor(text);
		
		List<String> words = extractor.getWords();
		
		Assert.assertEquals(2, words.size());
		Assert.assertEquals("anna", words.get(0));
		Assert.assertEquals("example", words.get(1));
	}
	
	/**
	 * Besides ordering, the expectations show "13" dropped for its digits and pairs such as
	 * "Der"/"der" and "Es"/"es" kept as separate entries. They also show "längerem" placed before
	 * "lange" and "über" before "Und".
	 */
	@Test
	public void extractLongText() {
		String text = "Sie musste über diese Fragen schlafen. Doch heute war schon die zehnte Regenhand. Es war einfach zum aus der Haut fahren! Der 13. der Tag ihres vierzigsten Geburtstags, der wie eine graue Wand immer näher kam, war kaum mehr zu leugnen. Schon am kommenden Samstag würde es so weit sein. Und es gab nicht mal jemanden, der ihr gratulieren oder mit ihr feiern würde. Falls sie mit Thomas noch verbunden war, was sie sehr hoffte, so war dies doch seit längerem eine eher theoretische Angelegenheit, da sie sich ganz praktisch sehr lange nicht mehr gesehen hatten.";
		WordExtractor extractor = new WordExtractor(text);
		
		List<String> words = extractor.getWords();
		
		// 77 is the count of distinct words after those removals, and the index asserts below
		// check the full order.
		Assert.assertEquals(77, words.size());
		Assert.assertEquals("am", words.get(0));
		Assert.assertEquals("Angelegenheit", words.get(1));
		Assert.assertEquals("aus", words.get(2));
		Assert.assertEquals("da", words.get(3));
		Assert.assertEquals("Der", words.get(4));
		Assert.assertEquals("der", words.get(5));
		Assert.assertEquals("die", words.get(6));
		Assert.assertEquals("dies", words.get(7));
		Assert.assertEquals("diese", words.get(8));
		Assert.assertEquals("Doch", words.get(9));
		Assert.assertEquals("doch", words.get(10));
		Assert.assertEquals("eher", words.get(11));
		Assert.assertEquals("eine", words.get(12));
		Assert.assertEquals("einfach", words.get(13));
		Assert.assertEquals("Es", words.get(14));
		Assert.assertEquals("es", words.get(15));
		Assert.assertEquals("fahren", words.get(16));
		Assert.assertEquals("Falls", words.get(17));
		Assert.assertEquals("feiern", words.get(18));
		Assert.assertEquals("Fragen", words.get(19));
		Assert.assertEquals("gab", words.get(20));
		Assert.assertEquals("ganz", words.get(21));
		Assert.assertEquals("Geburtstags", words.get(22));
		Assert.assertEquals("gesehen", words.get(23));
		Assert.assertEquals("gratulieren", words.get(24));
		Assert.assertEquals("graue", words.get(25));
		Assert.assertEquals("hatten", words.get(26));
		Assert.assertEquals("Haut", words.get(27));
		Assert.assertEquals("heute", words.get(28));
		Assert.assertEquals("hoffte", words.get(29));
		Assert.assertEquals("ihr", words.get(30));
		Assert.assertEquals("ihres", words.get(31));
		Assert.assertEquals("immer", words.get(32));
		Assert.assertEquals("jemanden", words.get(33));
		Assert.assertEquals("kam", words.get(34));
		Assert.assertEquals("kaum", words.get(35));
		Assert.assertEquals("kommenden", words.get(36));
		Assert.assertEquals("längerem", words.get(37));
		Assert.assertEquals("lange", words.get(38));
		Assert.assertEquals("leugnen", words.get(39));
		Assert.assertEquals("mal", words.get(40));
		Assert.assertEquals("mehr", words.get(41));
		Assert.assertEquals("mit", words.get(42));
		Assert.assertEquals("musste", words.get(43));
		Assert.assertEquals("näher", words.get(44));
		Assert.assertEquals("nicht", words.get(45));
		Assert.assertEquals("noch", words.get(46));
		Assert.assertEquals("oder", words.get(47));
		Assert.assertEquals("praktisch", words.get(48));
		Assert.assertEquals("Regenhand", words.get(49));
		Assert.assertEquals("Samstag", words.get(50));
		Assert.assertEquals("schlafen", words.get(51));
		Assert.assertEquals("Schon", words.get(52));
		Assert.assertEquals("schon", words.get(53));
		Assert.assertEquals("sehr", words.get(54));
		Assert.assertEquals("sein", words.get(55));
		Assert.assertEquals("seit", words.get(56));
		Assert.assertEquals("sich", words.get(57));
		Assert.assertEquals("Sie", words.get(58));
		Assert.assertEquals("sie", words.get(59));
		Assert.assertEquals("so", words.get(60));
		Assert.assertEquals("Tag", words.get(61));
		Assert.assertEquals("theoretische", words.get(62));
		Assert.assertEquals("Thomas", words.get(63));
		Assert.assertEquals("über", words.get(64));
		Assert.assertEquals("Und", words.get(65));
		Assert.assertEquals("verbunden", words.get(66));
		Assert.assertEquals("vierzigsten", words.get(67));
		Assert.assertEquals("Wand", words.get(68));
		Assert.assertEquals("war", words.get(69));
		Assert.assertEquals("was", words.get(70));
		Assert.assertEquals("weit", words.get(71));
		Assert.assertEquals("wie", words.get(72));
		Assert.assertEquals("würde", words.get(73));
		Assert.assertEquals("zehnte", words.get(74));
		Assert.assertEquals("zu", words.get(75));
		Assert.assertEquals("zum", words.get(76));
	}
	
	/**
	 * Prints one assertEquals line per word with its index, in the same form as the asserts in
	 * extractLongText.
	 */
	@SuppressWarnings("unused")
	private void printAsserts(List<String> words) {
		for (int index = 0; index < words.size(); index++) {
			String word = words.get(index);
			System.out.println("assertEquals(\"" + word + "\", words.get(" + index + "));"); 
		}
	}
}
