/*
 * Returns a random long in the rounded range from 90% to 110% of a given number.
 */
package de.lormetia.basics.random;

import java.util.Random;

/**
 * Erzeugt zufällige Abweichungen von Zahlen.
 */
public class Randomizer {

	private final Random random = new Random();

	/**
	 * Gibt eine zufällige Zahl zwischen 90% und 110% der übergebenen Zahl zurück, beide Grenzen
	 * eingeschlossen.
	 */
	public long randomizeFrom90To110Percent(long number) {
		long min = Math.round(number * 0.9);
		long max = Math.round(number * 1.1);
		// nextDouble is below 1, so the offset runs from 0 to max-min; for example, 100 gives min
		// 90 and max 110, so results range from 90 to 110.
		return min + (long) (random.nextDouble() * (max - min + 1));
	}

}
