/*
 * Runs CmdStarter and SasStarter against real processes. It checks the command lines they report,
 * the files they fill from a process's output and error streams, and what they return when a
 * program cannot be started. The test's ErrorHandler collects every warning and error message in
 * errors, which the tests read to count reported problems. Each test gets a new instance and so an
 * empty list. Output files are read back as ISO-8859-1 from a TemporaryFolder.
 */
package de.lormetia.basics.system.starter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.lormetia.basics.logging.LogEntry;
import de.lormetia.basics.logging.MemoryLogger;
import de.lormetia.basics.logic.ErrorHandler;

import org.junit.Assert;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs CmdStarter and SasStarter with the stand-ins in the folder stubs: "cmd" must be found on
 * the PATH, "sas" is called by its path.
 */
public class StarterTest {

	@Rule
	public final TemporaryFolder temporaryFolder = new TemporaryFolder();

	private final List<String> errors = new ArrayList<>();

	/**
	 * Every kind of report only adds its message to errors; an exception passed along with an
	 * error is not kept.
	 */
	private final ErrorHandler errorHandler = new ErrorHandler() {
		@Override
		public void warning(String message) {
			errors.add(message);
		}

		@Override
		public void error(String message) {
			errors.add(message);
		}

		@Override
		public void error(String message, Exception exception) {
			errors.add(message);
		}
	};

	/**
	 * Gives the full path of a name in the temporary folder without creating the file.
	 */
	private String file(String name) {
		return new File(temporaryFolder.getRoot(), name).getPath();
	}

	private List<String> read(String name) throws Exception {
		return Files.readAllLines(new File(name).toPath(), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void cmdRunAndWaitCopiesOutputAndError() throws Exception {
		// Searches every PATH directory for an executable named cmd; if none is found, Assume
		// skips the test instead of failing it.
		boolean cmdOnPath = Arrays.stream(System.getenv("PATH").split(File.pathSeparator))
				.anyMatch(directory -> new File(directory, "cmd").canExecute());
		Assume.assumeTrue("cmd (stubs/cmd) ist nicht im PATH", cmdOnPath);
		MemoryLogger logger = new MemoryLogger();
		CmdStarter starter = new CmdStarter(logger, errorHandler);
		// The command runs through "cmd /c", so the returned command line carries that prefix, and
		// the process's standard output and error go to the two named files.
		String commandLine = starter.runAndWait("echo Hallo; echo Fehler >&2", file("out.txt"), file("err.txt"));
		Assert.assertEquals("cmd /c echo Hallo; echo Fehler >&2", commandLine);
		Assert.assertEquals(Arrays.asList("Hallo"), read(file("out.txt")));
		Assert.assertEquals(Arrays.asList("Fehler"), read(file("err.txt")));
		// The first log entry comes from runAndWait itself, and a successful run reports nothing
		// to the error handler.
		LogEntry first = logger.getLogEntries().get(0);
		Assert.assertEquals("runAndWait", first.getMethod());
		Assert.assertTrue(errors.isEmpty());
	}

	@Test(timeout = 20000)
	public void cmdCopiesMoreOutputThanAPipeHolds() throws Exception {
		// seq 20000 writes about 109 KB, more than a pipe holds, to each stream.
		String command = "seq 20000; seq 20000 >&2";
		CmdStarter starter = new CmdStarter(errorHandler);
		// runAndWait returns null when the start fails, which skips the test. Otherwise both
		// runAndWait, and startRun followed by waitForProcess, must copy all 20000 lines of each
		// stream, and the timeout fails the test if a run hangs.
		Assume.assumeNotNull(starter.runAndWait(command, file("out.txt"), file("err.txt")));
		starter.waitForProcess(starter.startRun(command), file("out2.txt"), file("err2.txt"));
		for (String name : Arrays.asList("out.txt", "err.txt", "out2.txt", "err2.txt")) {
			Assert.assertEquals(20000, read(file(name)).size());
		}
	}

	@Test
	public void cmdStartFailureGivesNullAndLogsParameters() {
		MemoryLogger logger = new MemoryLogger();
		// startRunWithoutCmd returns null when the program cannot be started, reports one error,
		// and logs "Start, params = " followed by the parameters joined with spaces.
		Process process = new CmdStarter(logger, errorHandler).startRunWithoutCmd("/gibt/es/nicht", "a");
		Assert.assertNull(process);
		Assert.assertEquals(1, errors.size());
		Assert.assertEquals("Start, params = /gibt/es/nicht a", logger.getLogEntries().get(0).getMessage());
	}

	@Test
	public void sasRunAndWaitCopiesErrorLines() throws Exception {
		String program = file("programm.sas");
		Files.write(new File(program).toPath(),
				Arrays.asList("data x;", "  put 'ERROR: kaputt';", "  _ERROR_ = 0;", "run;"));
		// The sas program is given by its absolute path, resolved against the working directory in
		// which the tests run.
		String sas = new File("stubs/sas").getAbsolutePath();
		String commandLine = new SasStarter(sas, errorHandler).runAndWait(
				SasStarter.SasType.NORMAL, program, file("sas.log"), file("sas.err"));
		// The reported command line is the program path, then -SYSIN with the program and -LOG
		// with the log file; the error file does not appear in it.
		Assert.assertEquals(sas + " -SYSIN " + program + " -LOG " + file("sas.log"), commandLine);
		// The stand-in writes a NOTE line and then the program's lines, so line 3 of the log is
		// the program's line 2. The masked _ERROR_ line is not copied.
		List<String> errorLines = read(file("sas.err"));
		Assert.assertEquals(1, errorLines.size());
		Assert.assertTrue(errorLines.get(0).startsWith("3: "));
		Assert.assertTrue(errorLines.get(0).endsWith("put 'ERROR: kaputt';"));
	}

	@Test
	public void sasStartFailureGivesNull() {
		SasStarter starter = new SasStarter("/gibt/es/nicht/sas", errorHandler);
		// Both runInteractive and runAndWait return null for a program path that does not exist
		// and report one error each, two in all.
		Assert.assertNull(starter.runInteractive(SasStarter.SasType.NORMAL, "x.sas"));
		Assert.assertNull(starter.runAndWait(SasStarter.SasType.NORMAL, "x.sas", file("a.log"), file("a.err")));
		Assert.assertEquals(2, errors.size());
	}

}
