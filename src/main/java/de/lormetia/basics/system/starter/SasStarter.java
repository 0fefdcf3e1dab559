/*
 * Launches the SAS binary given to the constructor and blocks until it exits, returning the
 * command line built by paramsToString, or null when the process cannot be started. A SasType
 * other than NORMAL adds a -CONFIG option with a file picked by config. runAndWait also passes the
 * program as -SYSIN and the log path as -LOG, then has grepErrors copy every line of that log that
 * mentions an error into errorLog. Progress lines go through Starter's log, failures through its
 * error handler.
 */
package de.lormetia.basics.system.starter;

import de.lormetia.basics.io.FineFileReader;
import de.lormetia.basics.io.FineFileWriter;
import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.ErrorHandler;

import java.io.IOException;

/**
 * Startet Programme in der Programmier- und Skriptsprache SAS.
 */
public class SasStarter extends Starter {
	/**
	 * Picks the configuration file config returns; NORMAL needs none, so both run methods leave
	 * -CONFIG out for it.
	 */
	public static enum SasType {
		BANZ_MPO_OHNE, BANZ_MPO, AS400, NORMAL;
	}

	private String sasBinary;

	public SasStarter(String sasBinary, ErrorHandler error) {
		this(sasBinary, null, error);
	}

	public SasStarter(String sasBinary, Logger logger, ErrorHandler error) {
		super(logger, error);
		this.sasBinary = sasBinary;
	}

	/**
	 * Starts SAS with at most a config option and waits for it to end; the program argument
	 * appears only in the log lines.
	 */
	public String runInteractive(SasType type, String program) {
		log("Start, type = " + type + ", program = " + program);
		String [] params;
		if (type == SasType.NORMAL)
			params = new String[] {sasBinary};
		else
			params = new String[] {sasBinary, "-CONFIG", config(type)};
		ProcessBuilder processBuilder = new ProcessBuilder(params);
		Process process = null;
		try {
			process = processBuilder.start();
		} catch (IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des SAS-Prozesses auf.");
			return null;
		}
		// An interruption ends the wait early and the method carries on as if the process had
		// finished.
		try {
			process.waitFor();
		} catch (InterruptedException e) {
			// Wenn keiner mehr auf uns wartet.
		}
		log("Ende, type = " + type + ", program = " + program);
		return paramsToString(params);
	}

	public String runAndWait(SasType type, String program, String log, String errorLog) {
		log("Start, type = " + type + ", program = " + program + ", log = " + log + ", errorLog = " + errorLog);
		String [] params;
		if (type == SasType.NORMAL)
			params = new String[] {sasBinary, "-SYSIN", program, "-LOG", log};
		else
			params = new String[] {sasBinary, "-CONFIG", config(type), "-SYSIN", program, "-LOG", log};
		ProcessBuilder processBuilder = new ProcessBuilder(params);
		Process process = null;
		try {
			process = processBuilder.start();
		} catch (IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des SAS-Prozesses auf.");
			return null;
		}
		try {
			process.waitFor();
		} catch (InterruptedException e) {
			// Wenn keiner mehr auf uns wartet.
		}
		// Runs only after waitFor, so the log is normally complete; after an interrupted wait it
		// may be read while SAS is still writing it.
		grepErrors(log, errorLog);
		log("Ende, type = " + type + ", program = " + program + ", log = " + log + ", errorLog = " + errorLog);
		return paramsToString(params);
	}

	/**
	 * Gives null for NORMAL; the callers never pass that null on, because they build the NORMAL
	 * command without -CONFIG.
	 */
	private String config(SasType type) {
		String config = null;
		switch (type) {
			case BANZ_MPO_OHNE:
				config = "//fileserver.example/Projekte1/HRTag/HR_Strukt_HuP/sasv9ohne.cfg";
				break;
			case BANZ_MPO:
				config = "//fileserver.example/Projekte1/HRTag/HR_Strukt_HuP/sasv9.cfg";
				break;
			case AS400:
				config =  "C:/SAS/SAS 9.1/nls/en/SASV9P400.CFG";
				break;
			default:
				break;
		}
		return config;
	}

	private void grepErrors(String log, String errorLog) {
		FineFileReader reader = new FineFileReader(log);
		FineFileWriter writer = new FineFileWriter(errorLog);
		String line = reader.readNextLine();
		while (line != null) {
			// Masks the uppercase _ERROR_ variable first, so a line such as "_ERROR_=0" does not
			// match while "ERROR: ..." does; lowercasing then also catches "Error" and "error".
			String lowerLine = line.replace("_ERROR_", "_XXX_").toLowerCase();
			if (lowerLine.contains("error")) {
				// Each hit is written as the reader's line number, a colon and the original,
				// unaltered line.
				writer.write(reader.getLineNumber() + ": ");
				writer.writeln(line);
			}
			line = reader.readNextLine();
		}
		writer.close();
		reader.close();
	}
}
