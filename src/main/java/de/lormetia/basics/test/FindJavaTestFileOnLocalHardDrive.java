package de.lormetia.basics.test;

/**
 * Findet eine Java-Testdatei auf der lokalen Festplatte.
 */
public interface FindJavaTestFileOnLocalHardDrive {

	/**
	 * Gibt zum Namen einer Java-Datei, etwa "FooTest.java", den vollständigen Pfad dieser Datei
	 * zurück.
	 */
	String findJavaTestFile(String javaFileName);

}
