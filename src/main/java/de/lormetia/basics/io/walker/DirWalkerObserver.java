/*
 * Callback for each file and directory visited, with empty and non-empty directories reported
 * separately.
 */
package de.lormetia.basics.io.walker;

/**
 * Wird vom DirWalker über jede Datei und jedes Verzeichnis informiert.
 */
public interface DirWalkerObserver {
	void visitFile(String fileName);
	
	void visitEmptyDir(String dirName);
	
	void visitNotEmptyDir(String dirName);
}
