/*
 * Line-oriented input implemented by FineFileReader and used by FileHelper; callers read until a
 * null line comes back and then call close() once.
 */
package de.lormetia.basics.io;

import java.util.List;

/**
 * Ein zeilenweiser Leser für Textdateien. Fehler werden als IORuntimeException geworfen.
 */
public interface Reader {
	/** Liest die nächste Zeile ohne Zeilenumbruch, am Ende der Datei null. */
	String readNextLine();
	
	/** Liest die nächste Zeile und zerlegt sie an den Tabulatoren, am Ende der Datei null. */
	List<String> readFieldsLine();
	
	void close();
	
	/** Die Anzahl der bislang gelesenen Zeilen. */
	int getLineNumber();
	
	String getFileName();
}
