/*
 * Operating system categories returned by SystemTools.determineOperationSystem; UNKNOWN covers
 * every unmatched os.name.
 */
package de.lormetia.basics.system;

/**
 * Die Betriebssysteme, die SystemTools unterscheidet.
 */
public enum OperationSystem {
	WINDOWS,
	LINUX,
	MAC,
	UNKNOWN
}
