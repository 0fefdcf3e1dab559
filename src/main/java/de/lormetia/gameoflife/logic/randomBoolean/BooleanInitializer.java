/*
 * Abstracts where a starting boolean value comes from, so callers can swap random and fixed
 * sources.
 */
package de.lormetia.gameoflife.logic.randomBoolean;

public interface BooleanInitializer {
	
	public boolean getInitialValue ();
	
}
