/*
 * Reads a text file line by line and hands each line to a NotEmptyLineAnalyzer, timing the run and
 * printing progress counts. Settings are made before read. read gets its line source from the
 * subclass's openReader, optionally keeps the first line apart, skips blank lines if asked, and
 * closes the source at the end. An analyzer can call stopReading to end the loop early; the flag
 * is set back only by the constructor, so a later read on the same object analyses no lines.
 */
package de.lormetia.basics.io.textfile;

import de.lormetia.basics.datetime.time.StopWatch;
import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.Reader;
import de.lormetia.basics.text.NumberString;

/**
 * Ein Leser für eine einzelne zu lesende Textdatei.
 */
public abstract class FullTextFileReader {
	/**
	 * Default step for progress output: a line is printed after every 100000 analysed lines.
	 */
	private static final int NUMBER_OF_LINES_READ_TO_PRINT_PROGRESS = 100000;
	
	protected final String filename;
	protected final Charset charset;
	
	private String lineDescription;
	private final StopWatch watch;
	private int countAnalysedLines;
	private String progressTextStart;
	private boolean skipBlankLines;
	private boolean verboose;
	private boolean skipFirstLine;
	private String skippedFirstLine;
	/**
	 * read takes the line count modulo this value, so zero would throw an ArithmeticException at
	 * the first analysed line.
	 */
	private int numberOfLinesReadToPrintProgress;
	private Reader reader;
	private boolean stopReading;
	
	
	//////////////////////////////////
	// KONSTRUKTOR + EINSTELLUNGEN //
	//////////////////////////////////
	
	public FullTextFileReader(String filename, Charset charset) {
		this.filename = filename;
		this.charset = charset;
		
		progressTextStart = "Einlesen";
		lineDescription = "";
		skipBlankLines = false;
		verboose = true;
		skipFirstLine = false;
		skippedFirstLine = "";
		numberOfLinesReadToPrintProgress = NUMBER_OF_LINES_READ_TO_PRINT_PROGRESS;
		stopReading = false;
		
		watch = new StopWatch();
	}
	
	
	public void setLineDescription(String lineDescription) {
		this.lineDescription = lineDescription;
	}
	
	
	public void setProgressTextStart(String progressTextStart) {
		this.progressTextStart = progressTextStart;
	}
	
	
	public void skipFirstLine() {
		skipFirstLine  = true;
	}
	
	
	public void doNotSkipBlankLines() {
		skipBlankLines = false;
	}
	
	
	public void skipBlankLines() {
		skipBlankLines = true;
	}
	
	
	public void beQuiet() {
		verboose = false;
	}
	
	
	public void setNumberOfLinesReadToPrintProgress(int numberOfLinesReadToPrintProgress) {
		this.numberOfLinesReadToPrintProgress = numberOfLinesReadToPrintProgress;
	}
	
	
	///////////////////
	// CONTROL LOOP //
	///////////////////
	
	public void read(NotEmptyLineAnalyzer analyzer) {
		watch.start();
		
		reader = openReader();
		if (skipFirstLine) {
			skippedFirstLine = reader.readNextLine();
		}
		
		String currentLine;
		countAnalysedLines = 0;
		// readNextLine runs before stopReading is checked, so after a stop request one more line
		// is read but not analysed.
		while ( (currentLine = reader.readNextLine()) != null && ! stopReading) {
			if (skipBlankLines && currentLine.trim().isEmpty()) {
				continue;
			}
			analyzer.analyseLine(currentLine);
			countAnalysedLines++;
			// Skipped blank lines are not counted; with the default step, progress prints at the
			// 100000th, 200000th and later analysed lines.
			if (countAnalysedLines % numberOfLinesReadToPrintProgress == 0) {
				printProgressOutputInLoop();
			}
		}
		
		printProgressOutputAfterLoop();
		reader.close();
		
		watch.stop();
	}
	
	
	protected abstract Reader openReader();


	private void printProgressOutputInLoop() {
		printProgressOutput("bislang");
	}
	
	
	private void printProgressOutputAfterLoop() {
		printProgressOutput("insgesamt");
	}


	/**
	 * Prints a line such as "Einlesen von <count> Zeilen in insgesamt: <time>", adding " mit
	 * <description>" only when a line description is set.
	 */
	private void printProgressOutput(String additional) {
		if (! verboose) {
			return;
		}
		System.out.println(progressTextStart + 
						   " von " + NumberString.taupu(countAnalysedLines) + 
						   " Zeilen" +
						   (lineDescription.isEmpty() ? "" : " mit " + lineDescription) +
						   " in " + additional + ": " + getTime());
	}
	
	
	/////////////////
	// BESONDERES //
	/////////////////
	
	public int getLineNumber() {
		// reader is assigned only in read, so this must not be called before read has started.
		return reader.getLineNumber();
	}
	
	
	public String getTime() {
		return watch.getTime();
	}
	
	
	public String getSkippedFirstLine() {
		return skippedFirstLine;
	}


	public void stopReading() {
		stopReading = true;
	}
}
