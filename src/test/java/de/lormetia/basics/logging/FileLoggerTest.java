package de.lormetia.basics.logging;

import de.lormetia.basics.datetime.Timestamp;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.logging.reader.LogFileReader;
import de.lormetia.basics.text.Text;

import java.util.List;
import java.util.regex.Pattern;

import org.junit.Assert;
import org.junit.Test;

public class FileLoggerTest {
    @Test
    public void create ( ) {
        // These tests write to c:/temp, which must already exist.
        final FileLogger logger = new FileLogger ( "c:/temp/log_" + Timestamp.fullTimestamp ( ) + "_foo.log" );
        Assert.assertNotNull ( logger );
    }

    @Test
    public void createWithCreateMethod ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest1_", ".log", "c:/temp" );
        Assert.assertNotNull ( logger );
    }

    private static final boolean DEBUG = false;

    @Test
    public void logFullLine ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest2_", ".log", "c:/temp" );
        logger.log ( "test" );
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
        Assert.assertEquals ( "logFullLine", methodName );
        // "46" and "75" are the source line numbers of the log calls in this file. Adding or
        // removing lines above those calls breaks both tests.
        Assert.assertEquals ( "46", lineNumber );
        Assert.assertEquals ( "test", message );

    }

    private List<String> getLogFileContents ( final FileLogger logger ) {
        return FileHelper.readFileToList ( logger.getLogFileName ( ) );
    }

    @Test
    public void logWithIndex ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest3_", ".log", "c:/temp" );
        // Offset 0 on a direct call still records this test method, matching what log(text)
        // records.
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
        Assert.assertEquals ( "75", lineNumber );
        Assert.assertEquals ( "foo", message );
    }

    @Test
    public void getLogFileName ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest4_", ".log", "c:/temp" );
        final String logName = logger.getLogFileName ( );

        // concatPathes joins with a backslash even though the given path uses a forward slash.
        Assert.assertTrue ( logName.startsWith ( "c:/temp\\" ) );
        Assert.assertTrue ( logName.startsWith ( "c:/temp\\FileLoggerTest4_" ) );
        Assert.assertTrue ( logName.endsWith ( ".log" ) );

        final String start = Pattern.quote ( "c:/temp\\FileLoggerTest4_" );
        final String end = Pattern.quote ( ".log" );
        // The timestamp must be eight digits, an underscore, then six digits.
        Assert.assertTrue ( logName.matches ( start + "\\d{8}_\\d{6}" + end ) );
    }

    @Test
    public void getLogPath ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest5_", ".log", "c:/temp" );
        final String logPath = logger.getLogPath ( );
        // The returned directory keeps its trailing backslash.
        Assert.assertEquals ( "c:/temp\\", logPath );
    }

    @Test
    public void getLastWrittenLineNumber ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest6_", ".log", "c:/temp" );
        final int lastLineNumber = logger.getLastWrittenLineNumber ( );
        // Four lines are written by create: the header, "Gestartet" and two LogEraser messages.
        Assert.assertEquals ( 4L, lastLineNumber );
    }

    @Test
    public void getLastWrittenLineNumberAfterLoggingSomeLines ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest7_", ".log", "c:/temp" );
        logger.log ( "foo" );
        logger.log ( "bar" );
        logger.log ( "baz" );
        final int lastLineNumber = logger.getLastWrittenLineNumber ( );
        // Three more entries after create: 4 + 3 = 7.
        Assert.assertEquals ( 7L, lastLineNumber );
    }

    @Test
    public void createAndLookIntoLogFile ( ) {
        final FileLogger logger = FileLogger.create ( "FileLoggerTest8_", ".log", "c:/temp" );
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

    private List<LogEntry> readLogFile ( final String filename ) {
        final LogFileReader reader = new LogFileReader ( filename );
        return reader.read ( );
    }
}
