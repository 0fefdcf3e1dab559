package de.lormetia.basics.io.textfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Basisklasse für Leser, die einen Strom von String aus einer Textdatei lesen.
 * Kommentare werden ebenso ausgeschlossen wie Leerzeilen (optional). Ab dem Kommentarzeichen
 * wird der Rest einer Zeile vor der Rückgabe aus den Strings entfernt. Leerzeichen am Anfang und am Ende von Strings
 * können entfernt oder behalten werden.
 */
public class StringsFromTextFileReader {
	private final FullTextFileReader reader;
	private final String commentChar;
	
	// Einstellungen für den Analyselauf der Datei:
	private List<String> strings;
	private boolean quiet;
	private boolean includeBlankLinesIntoResult;
	private boolean trimLines;
	private boolean toLowerCase;
	
	// Zeichenvariablen:
	private String outputLine;
	
	
	////////////////////
	// KONSTRUKTOREN //
	////////////////////

	public StringsFromTextFileReader(FullTextFileReader reader, String commentChar) {
		this.reader = reader;
		this.commentChar = commentChar;
		
		quiet = false;
		includeBlankLinesIntoResult = false;
		trimLines = true;
		toLowerCase = false;
	}
	
	
	public void beQuiet() {
		quiet = true;
	}
	
	
	public void includeBlankLinesIntoResult() {
		includeBlankLinesIntoResult = true;
	}
	
	
	public void changeToLowerCase() {
		toLowerCase = true;
	}

	
	public void doNotTrimLines() {
		trimLines = false;
	}
	
	
	//////////////////
	// Analyse-Kram //
	//////////////////
	
	public List<String> read() {
		// A new list is built for each call, so a list returned earlier is not changed by a later
		// read().
		strings = new ArrayList<String>();
		if (quiet) {
			// Quiet is only passed on, never taken back, on the wrapped reader.
			reader.beQuiet();
		}
		reader.read( (String currentLine) -> { analyseLine(currentLine); } );
		return strings;
	}

	
	private void analyseLine(String currentLine) {
		// Trimming comes before the blank and comment checks. Without trimming, an indented
		// comment or a whitespace-only line passes both checks.
		outputLine = trimLines ? currentLine.trim() : currentLine;
		if (doNotAnalyseLine()) {
			return;
		}
		removeCommentFromLine();
		toLowerCase();
		strings.add(outputLine);
	}


	private boolean doNotAnalyseLine() {
		if (outputLine.isEmpty() && ! includeBlankLinesIntoResult) {
			return true;
		}
		if (outputLine.startsWith(commentChar)) {
			return true;
		}
		return false;
	}
	
	
	private void removeCommentFromLine() {
		// The first comment character anywhere in the line cuts it off, even inside a word. For
		// example, "eins # x" becomes "eins " and, with trimming, "eins".
		int commentIndex = outputLine.indexOf(commentChar);
		if (commentIndex > -1) {
			outputLine = outputLine.substring(0, commentIndex);
			if (trimLines) {
				outputLine = outputLine.trim();
			}
		}
	}


	private void toLowerCase() {
		if (toLowerCase) {
			// The fixed locale keeps the result independent of the default locale of the JVM.
			outputLine = outputLine.toLowerCase( Locale.GERMAN );
		}
	}

	
	//////////////////////////////
	// Besondere Konfiguration //
	//////////////////////////////
	
	public String getCommentChar() {
		return commentChar;
	}
	
}
