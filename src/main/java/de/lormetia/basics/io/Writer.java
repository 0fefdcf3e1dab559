/*
 * Text output that FileHelper drives through FineFileWriter: it writes its content and then calls
 * close() once, as in writeLinesToFile and appendLineToFile.
 */
package de.lormetia.basics.io;

import java.util.List;

/**
 * Ein Schreiber für Textdateien. Fehler werden als IORuntimeException geworfen.
 */
public interface Writer {
	void write(String text);
	
	void write(int number);
	
	void writeln();
	
	void writeln(String text);
	
	void close();
	
	void flush();
	
	void writeAllLines(List<String> list);
	
	void writeFieldsLine(List<String> fields);
	
	void writeFieldsLine(String... fields);
	
	void writeFieldsLine(List<String> fields, String... moreFields);
	
	String getFileName();
}
