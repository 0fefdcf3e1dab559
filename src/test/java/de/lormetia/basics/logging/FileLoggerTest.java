/*
 * Checks that FileLogger writes tab-separated entries with six columns (date, time, class, method,
 * source line, message), names its files from a begin text, a timestamp and an end text, and
 * counts the lines it has written. Each test builds a logger with create in its own temporary
 * folder, logs, then reads the file back either as raw lines split by tabs or as LogEntry objects
 * through LogFileReader. The expected source line is taken from a Throwable's stack trace just
 * before the log call, so it follows edits to this file. The last test backdates files before
 * create to check which old logs are erased, then moves logging to another folder and checks both
 * files.
 */
package de.lormetia.basics.logging;

import de.lormetia.basics.datetime.Timestamp;
import de.lormetia.basics.datetime.time.TimeHelper;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.logging.reader.LogFileReader;
import de.lormetia.basics.text.Text;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileLoggerTest {
    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards, so files left by one
     * test never reach the line counts or the erasing in another.
     */
    @Rule
    public final TemporaryFolder temporaryFolder = new TemporaryFolder ( );

    /**
     * The root path has no trailing separator, so callers add File.separator themselves, as
     * getLogPath's expected value shows.
     */
    private String tempPath ( ) {
        return temporaryFolder.getRoot ( ).getPath ( );
    }

    @Test
    public void create ( ) {
        // These tests write to a temporary folder.
        final FileLogger logger = new FileLogger ( tempPath ( ) + "/log_" + Timestamp.fullTimestamp ( ) + "_foo.log" );
        Assert.assertNotNull ( logger );
    }

    @Test
    public void createWithCreateMethod ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest1_", ".log", tempPath ( ) );
        Assert.assertNotNull ( logger );
    }

    private static final boolean DEBUG = false;

    @Test
    public void logFullLine ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest2_", ".log", tempPath ( ) );
        // Frame 0 of a new Throwable is this method at this very line; adding 1 points at the log
        // call only while the two statements stay on adjacent lines.
        final int logLine = new Throwable ( ).getStackTrace ( )[0].getLineNumber ( ) + 1;
        logger.log ( "test" );
        final List<String> logLines = getLogFileContents ( logger );
        // The test's entry is the last line, because create has already written four lines before
        // it.
        final String lastLine = logLines.get ( logLines.size ( ) - 1 );
        // Indices 0 to 5 below assume exactly six tab-separated columns; a message containing a
        // tab would shift or add parts.
        final List<String> parts = Text.splitByTabulator ( lastLine );

        final String date = parts.get ( 0 );
        final String time = parts.get ( 1 );
        final String className = parts.get ( 2 );
        final String methodName = parts.get ( 3 );
        final String lineNumber = parts.get ( 4 );
        final String message = parts.get ( 5 );

        // Only the digit shape is checked, for example "05.03.2024", not whether the date is a
        // real one.
        Assert.assertTrue ( date.matches ( "\\d{2}\\.\\d{2}\\.\\d{4}" ) );
        Assert.assertTrue ( time.matches ( "\\d{2}:\\d{2}:\\d{2}" ) );
        Assert.assertEquals ( "de.lormetia.basics.logging.FileLoggerTest", className );
        Assert.assertEquals ( "logFullLine", methodName );
        // The entry names the source line of the log call, the line after logLine's.
        Assert.assertEquals ( Integer.toString ( logLine ), lineNumber );
        Assert.assertEquals ( "test", message );

    }

    private List<String> getLogFileContents ( final FileLogger logger ) {
        // Reads the file the logger is writing to at the moment, as raw text lines, header
        // included.
        return FileHelper.readFileToList ( logger.getLogFileName ( ) );
    }

    @Test
    public void logWithIndex ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest3_", ".log", tempPath ( ) );
        // Offset 0 on a direct call still records this test method, matching what log(text)
        // records.
        final int logLine = new Throwable ( ).getStackTrace ( )[0].getLineNumber ( ) + 1;
        // The second argument is a stack offset; here 0 must still yield this method and this
        // line, like the assertions below expect.
        logger.log ( "foo", 0 );
        final List<String> logLines = getLogFileContents ( logger );
        final String lastLine = logLines.get ( logLines.size ( ) - 1 );
        final List<String> parts = Text.splitByTabulator ( lastLine );

        final String date = parts.get ( 0 );
        final String time = parts.get ( 1 );
        final String className = parts.get ( 2 );
        final String methodName = parts.get ( 3 );
        final String lineNumber = parts.get ( 4 );
        final String message = parts.get ( 5 );

        Assert.assertTrue ( date.matches ( "\\d{2}\\.\\d{2}\\.\\d{4}" ) );
        Assert.assertTrue ( time.matches ( "\\d{2}:\\d{2}:\\d{2}" ) );
        Assert.assertEquals ( "de.lormetia.basics.logging.FileLoggerTest", className );
        Assert.assertEquals ( "logWithIndex", methodName );
        Assert.assertEquals ( Integer.toString ( logLine ), lineNumber );
        Assert.assertEquals ( "foo", message );
    }

    @Test
    public void getLogFileName ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest4_", ".log", tempPath ( ) );
        final String logName = logger.getLogFileName ( );

        // concatPathes joins with the system's separator.
        Assert.assertTrue ( logName.startsWith ( tempPath ( ) + File.separator ) );
        Assert.assertTrue ( logName.startsWith ( tempPath ( ) + File.separator + "FileLoggerTest4_" ) );
        Assert.assertTrue ( logName.endsWith ( ".log" ) );

        // Pattern.quote makes the path match literally, so a backslash separator or the dot in
        // ".log" is not read as regex syntax.
        final String start = Pattern.quote ( tempPath ( ) + File.separator + "FileLoggerTest4_" );
        final String end = Pattern.quote ( ".log" );
        // The timestamp must be eight digits, an underscore, then six digits.
        Assert.assertTrue ( logName.matches ( start + "\\d{8}_\\d{6}" + end ) );
    }

    @Test
    public void getLogPath ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest5_", ".log", tempPath ( ) );
        final String logPath = logger.getLogPath ( );
        // The returned directory keeps its trailing separator.
        Assert.assertEquals ( tempPath ( ) + File.separator, logPath );
    }

    @Test
    public void getLastWrittenLineNumber ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest6_", ".log", tempPath ( ) );
        // The int is widened to long and compared with the assertEquals(long, long) overload.
        final int lastLineNumber = logger.getLastWrittenLineNumber ( );
        // Four lines are written by create: the header, "Gestartet" and two LogEraser messages.
        Assert.assertEquals ( 4L, lastLineNumber );
    }

    @Test
    public void getLastWrittenLineNumberAfterLoggingSomeLines ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest7_", ".log", tempPath ( ) );
        logger.log ( "foo" );
        logger.log ( "bar" );
        logger.log ( "baz" );
        final int lastLineNumber = logger.getLastWrittenLineNumber ( );
        // Three more entries after create: 4 + 3 = 7.
        Assert.assertEquals ( 7L, lastLineNumber );
    }

    @Test
    public void createAndLookIntoLogFile ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest8_", ".log", tempPath ( ) );
        // Parses every line into a LogEntry, so the header becomes entry 0 with its column titles
        // as values.
        final List<LogEntry> logEntries = readLogFile ( logger.getLogFileName ( ) );

        // The header line is parsed as an entry too, so it counts among the four.
        Assert.assertEquals ( 4L, logEntries.size ( ) );

        final LogEntry headerEntry = logEntries.get ( 0 );
        final LogEntry loggerStartMessageEntry = logEntries.get ( 1 );
        final LogEntry logEraserStartMessageEntry = logEntries.get ( 2 );
        final LogEntry logEraserEndMessageEntry = logEntries.get ( 3 );

        Assert.assertEquals ( "Datum", headerEntry.getDate ( ) );
        Assert.assertEquals ( "Zeit", headerEntry.getTime ( ) );
        Assert.assertEquals ( "Klasse", headerEntry.getClassName ( ) );
        Assert.assertEquals ( "Methode", headerEntry.getMethod ( ) );
        Assert.assertEquals ( "Zeilennummer", headerEntry.getLineNumber ( ) );
        Assert.assertEquals ( "Nachricht", headerEntry.getMessage ( ) );

        Assert.assertEquals ( "de.lormetia.basics.logging.FileLogger", loggerStartMessageEntry.getClassName ( ) );
        Assert.assertEquals ( "create", loggerStartMessageEntry.getMethod ( ) );

        Assert.assertEquals ( "de.lormetia.basics.logging.eraser.LogEraser", logEraserStartMessageEntry.getClassName ( ) );
        Assert.assertEquals ( "erase", logEraserStartMessageEntry.getMethod ( ) );

        Assert.assertEquals ( "de.lormetia.basics.logging.eraser.LogEraser", logEraserEndMessageEntry.getClassName ( ) );
        Assert.assertEquals ( "erase", logEraserEndMessageEntry.getMethod ( ) );
    }

    @Test
    public void createErasesOldLogsAndSwitchLogPathMovesLogging ( ) throws Exception {
        // The name shares the logger's begin and end text, so the eraser treats it as one of its
        // logs; eight days makes it older than the limit.
        final File oldLog = temporaryFolder.newFile ( "FileLoggerTest9_20200101_000000.log" );
        oldLog.setLastModified ( System.currentTimeMillis ( ) - 8 * TimeHelper.ONE_DAY_MILLIS );
        // Differs from oldLog only by its ".txt" end, with the same age set below, so its survival
        // shows the end text is part of the match.
        final File newLog = temporaryFolder.newFile ( "FileLoggerTest9_20200101_000000.txt" );
        newLog.setLastModified ( oldLog.lastModified ( ) );
        final FileLogger logger = FileLogger.create ( "FileLoggerTest9_", ".log", tempPath ( ) );
        // Only files with the logger's begin and end that are older than seven days are erased.
        Assert.assertFalse ( oldLog.exists ( ) );
        Assert.assertTrue ( newLog.exists ( ) );

        final String oldLogFileName = logger.getLogFileName ( );
        final String newPath = temporaryFolder.newFolder ( "neu" ).getPath ( );
        // Waits longer than one second, the finest step of the six-digit time in a log file name,
        // before the switch.
        Thread.sleep ( 1100 );
        logger.switchLogPath ( newPath );
        logger.log ( "danach" );
        Assert.assertEquals ( newPath + File.separator, logger.getLogPath ( ) );
        Assert.assertTrue ( logger.getLogFileName ( ).matches ( Pattern.quote ( newPath + File.separator + "FileLoggerTest9_" ) + "\\d{8}_\\d{6}\\.log" ) );
        // The old file's last entry points to the new file name, so the two logs stay linked.
        final List<LogEntry> oldEntries = readLogFile ( oldLogFileName );
        Assert.assertEquals ( "Neue Logdatei: " + logger.getLogFileName ( ), oldEntries.get ( oldEntries.size ( ) - 1 ).getMessage ( ) );
        final List<LogEntry> newEntries = readLogFile ( logger.getLogFileName ( ) );
        // The new file holds four entries: the first is written by switchLogPath and the fourth is
        // "danach", logged after the switch.
        Assert.assertEquals ( 4L, newEntries.size ( ) );
        Assert.assertEquals ( "switchLogPath", newEntries.get ( 0 ).getMethod ( ) );
        Assert.assertEquals ( "danach", newEntries.get ( 3 ).getMessage ( ) );
    }

    private List<LogEntry> readLogFile ( final String filename ) {
        // A new reader for each call reads the named file from its start, so a file can be checked
        // even after the logger has moved on.
        final LogFileReader reader = new LogFileReader ( filename );
        return reader.read ( );
    }
}
