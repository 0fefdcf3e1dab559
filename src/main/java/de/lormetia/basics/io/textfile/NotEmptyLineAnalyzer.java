/*
 * Callback that receives each line read by FullTextFileReader; it can be given as a lambda.
 */
package de.lormetia.basics.io.textfile;

/**
 * Bekommt vom FullTextFileReader jede gelesene Zeile zur Analyse.
 */
@FunctionalInterface
public interface NotEmptyLineAnalyzer {
	void analyseLine(String line);
}
