package de.lormetia.basics.system.starter;

import de.lormetia.basics.datetime.Timestamp;
import de.lormetia.basics.io.FineFileWriter;
import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.ErrorHandler;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Startet Programme über die Kommandozeile. Dabei gibt es zwei
 * unterschiedliche Art und Weisen, wie mit dem Ausgabe-Strom des Befehles
 * umgegangen werden kann. Es kann gewartet werden bis der Befehl beendet wurde
 * und Ausgabe-Strom kann in einer Datei landen, oder der Befehl kann einfach
 * abgesetzt werden und dann arbeitet Java weiter - ohne Kenntnis über den
 * Erfolg der Ausführung und wohin der Ausgabe-Strom entleert wird.
 */
public class CmdStarter extends Starter {
	public CmdStarter(ErrorHandler error) {
		this(null, error);
	}

	public CmdStarter(Logger logger, ErrorHandler error) {
		super(logger, error);
	}

	/**
	 * Runs program through cmd and blocks until it ends, then copies its standard output line by
	 * line into log and its error output into errorLog. Returns paramsToString of the command
	 * line, or null if the process could not be started.
	 */
	public String runAndWait(String program, String log, String errorLog) {
		log("Start, program = " + program + ", log = " + log + ", errorLog = " + errorLog);
		// cmd /c lets the shell interpret program as one command line, including its arguments and
		// operators, and exits once it is done.
		String [] params = new String[] {"cmd", "/c", program};
		ProcessBuilder processBuilder = new ProcessBuilder(params);
		Process process = null;
		try {
			process = processBuilder.start();
		} catch (IOException exception) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses auf.", exception);
			return null;
		}
		FutureTask<byte[]> output = readWhileRunning(process.getInputStream());
		FutureTask<byte[]> errorOutput = readWhileRunning(process.getErrorStream());
		try {
			// An interruption only ends the wait early; the output is read afterwards regardless.
			process.waitFor();
		} catch (InterruptedException e) {
			// Wenn keiner mehr auf uns wartet.
		}
		FineFileWriter outWriter = new FineFileWriter(log);
		String line;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(readBytes(output)));
			while ((line = in.readLine()) != null) {
				outWriter.writeln(line);
			}
		} catch (IOException exception) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses beim Ermitteln des Outputs auf.", exception);
		}
		outWriter.close();
		FineFileWriter errWriter = new FineFileWriter(errorLog);
		try {
			BufferedReader err = new BufferedReader(new InputStreamReader(readBytes(errorOutput)));
			while ((line = err.readLine()) != null) {
				errWriter.writeln(line);
			}
			// The process's input is not used; closing it releases its handle.
			process.getOutputStream().close();
		} catch (IOException exception) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses beim Ermitteln des Outputs auf.", exception);
		}
		errWriter.close();
		log("Ende, program = " + program + ", log = " + log + ", errorLog = " + errorLog);
		return paramsToString(params);
	}

	/**
	 * Starts the command and returns at once, without waiting and without reading its output.
	 * Returns null if the start failed.
	 */
	public String runAndForget(String program) {
		log("Start, program = " + program);
		String [] params = new String[] {"cmd", "/c", program};
		ProcessBuilder processBuilder = new ProcessBuilder(params);
		try {
			processBuilder.start();
		} catch (IOException exception) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses auf.", exception);
			return null;
		}
		log("Ende, program = " + program);
		return paramsToString(params);
	}

	/**
	 * Like runAndForget, but hands the Process to the caller, who decides about waiting and
	 * reading its streams, for instance with waitForProcess.
	 */
	public Process startRun(String program) {
		log("Start, program = " + program);
		String [] params = new String[] {"cmd", "/c", program};
		ProcessBuilder processBuilder = new ProcessBuilder(params);
		Process process = null;
		try {
			process = processBuilder.start();
		} catch (IOException exception) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses auf.", exception);
			return null;
		}
		log("Ende, program = " + program);
		return process;
	}

	/**
	 * Runs params directly without cmd: the first entry is the executable, the rest are passed as
	 * separate arguments without shell parsing.
	 */
	public Process startRunWithoutCmd(String ... params) {
		log("Start, params = " + paramsToString(params));
		ProcessBuilder processBuilder = new ProcessBuilder(params);
		Process process = null;
		try {
			process = processBuilder.start();
		} catch (IOException exception) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses auf.", exception);
			return null;
		}
		log("Ende, params = " + paramsToString(params));
		return process;
	}

	/**
	 * Waits for the process, then copies standard output to log and standard error to errorLog.
	 * With a non-zero exit value, or when the wait is interrupted, it returns right after waiting,
	 * so neither file is written.
	 */
	public void waitForProcess(Process process, String log, String errorLog) {
		log("Start, process = " + process + ", log = " + log + ", errorLog = " + errorLog);
		FutureTask<byte[]> output = readWhileRunning(process.getInputStream());
		FutureTask<byte[]> errorOutput = readWhileRunning(process.getErrorStream());
		waitForProcess(process);
		if (process.isAlive() || process.exitValue() != 0)
			return;
		FineFileWriter outWriter = new FineFileWriter(log);
		String line;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(readBytes(output)));
			while ((line = in.readLine()) != null) {
				outWriter.writeln(line);
			}
		} catch (IOException exception) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses beim Ermitteln des Outputs auf.", exception);
		}
		outWriter.close();
		System.out.println(Timestamp.actualTime() + " CmdStarter#waitForProcess der "
				+ "Prozess '" + process + "' STDOUT ermittelt.");
		FineFileWriter errWriter = new FineFileWriter(errorLog);
		try {
			BufferedReader err = new BufferedReader(new InputStreamReader(readBytes(errorOutput)));
			while ((line = err.readLine()) != null) {
				errWriter.writeln(line);
			}
		} catch (IOException exception) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses beim Ermitteln des Outputs auf.", exception);
		}
		errWriter.close();
		System.out.println(Timestamp.actualTime() + " CmdStarter#waitForProcess der "
				+ "Prozess '" + process + "' STDERR ermittelt.");
		log("Ende, process = " + process + ", log = " + log + ", errorLog = " + errorLog);
	}

	/**
	 * Blocks until the process ends; an interruption ends the wait and stays set on the thread.
	 * The time of ending is printed to System.out.
	 */
	public void waitForProcess(Process process) {
		log("Start, process = " + process);
		try {
			process.waitFor();
		} catch (InterruptedException e) {
			// Wenn keiner mehr auf uns wartet.
			Thread.currentThread().interrupt();
		}
		System.out.println(Timestamp.actualTime() + " CmdStarter#waitForProcess der "
				+ "Prozess '" + process + "' wurde beendet.");
		log("Ende, process = " + process);
	}

	/**
	 * Reads the stream to its end in a thread of its own and closes it, so that the process does
	 * not block on a full pipe while it is waited for.
	 */
	private static FutureTask<byte[]> readWhileRunning(InputStream stream) {
		FutureTask<byte[]> bytes = new FutureTask<>(() -> {
			try (stream) {
				return stream.readAllBytes();
			}
		});
		new Thread(bytes).start();
		return bytes;
	}

	/** Gives what readWhileRunning has read, once it is done. */
	private static InputStream readBytes(FutureTask<byte[]> bytes) throws IOException {
		try {
			return new ByteArrayInputStream(bytes.get());
		} catch (InterruptedException | ExecutionException exception) {
			throw new IOException(exception);
		}
	}
}
