/*
 * Writes log entries as tab-separated lines to a file whose name carries a timestamp. create
 * checks the directory, builds the name, creates the file empty, and writes a header row and a
 * start message. It then hands the directory, begin and end to a LogEraser and calls erase. Each
 * log call lets the StructuredLogger base record the entry and then appends that entry's line to
 * the current file; text holding a line break is refused. switchLogPath moves logging to another
 * directory while the program runs and leaves a note about the switch in both the old and the new
 * file.
 */
package de.lormetia.basics.logging;

import de.lormetia.basics.datetime.Timestamp;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.logging.eraser.LogEraser;
import de.lormetia.basics.text.Text;

import java.util.ArrayList;
import java.util.List;

public class FileLogger extends StructuredLogger {
    /**
     * Replaced by switchLogPath; every line written after that goes to the new file.
     */
    private String             logFileName;
    private final List<String> columnHeaders;

    FileLogger ( final String logFileName ) {
        this.logFileName = logFileName;
        FileHelper.createEmptyFile ( logFileName );
        columnHeaders = new ArrayList<> ( );
        // Six column headers, which logTitle writes as one tab-joined line.
        initColumnHeaders ( );
    }

    private void initColumnHeaders ( ) {
        columnHeaders.add ( "Datum" );
        columnHeaders.add ( "Zeit" );
        columnHeaders.add ( "Klasse" );
        columnHeaders.add ( "Methode" );
        columnHeaders.add ( "Zeilennummer" );
        columnHeaders.add ( "Nachricht" );
    }

    @Override
    public void log ( final String text ) {
        // Offset 1 skips this extra frame, so the caller of log(text) is recorded.
        log ( text, 1 );
    }

    @Override
    public synchronized void log ( final String text, final int stacktraceOffset ) {
        // The base class records the entry and getLastLogEntry reads it back. Because the method
        // is synchronized, no other thread's entry can come in between.
        super.log ( text, stacktraceOffset );
        final LogEntry logEntry = getLastLogEntry ( );
        final String finalMessage = logEntry.asLine ( );
        logInternal ( finalMessage );
    }

    void logTitle ( ) {
        final String message = Text.joinWithTabulator ( columnHeaders );
        logInternal ( message );
    }

    private synchronized void logInternal ( final String text ) {
        // A line break would split one entry over two lines, so such text throws instead of being
        // written.
        checkNoLineBreaks ( text );
        FileHelper.appendLineToFile ( text, logFileName );
    }

    private void checkNoLineBreaks ( final String textOut ) {
        if ( Text.countLineBreaks ( textOut ) > 0 )
            throw new RuntimeException ( "Zeilenumbrüche in Lognachricht!" );
    }

    public synchronized void switchLogPath ( final String newLogPath ) {
        checkIfPathExistsAndIsDirectory ( newLogPath );

        final String oldLogFileNameWithPath = getLogFileName ( );
        final String oldLogFileName = FileHelper.getBareName ( oldLogFileNameWithPath );
        final String oldLogPath = FileHelper.getDirName ( oldLogFileNameWithPath );
        // The new name is the old bare name with its date-time part switched. The new file must
        // not exist yet, and both checks fail before anything is logged.
        final String newLogFileName = Timestamp.switchDateTimePartInName ( oldLogFileName );
        final String newLogFile = FileHelper.concatPathes ( newLogPath, newLogFileName );
        checkThatFileDoesNotExists ( newLogFile );

        // These three lines still go to the old file because logFileName only changes afterwards.
        // Offset 0 records switchLogPath itself as the caller.
        log ( "Wechsel des Pfades der Logdateien von " + oldLogPath + " nach " + newLogPath + ".", 0 );
        log ( "Alte Logdatei: " + oldLogFileNameWithPath, 0 );
        log ( "Neue Logdatei: " + newLogFile, 0 );

        // The next three lines are the first ones in the new file, so that file starts without the
        // header row that logTitle writes.
        logFileName = newLogFile;

        log ( "Im laufenden Programm wurde der Pfad der Logdateien von " + oldLogPath + " auf " + newLogPath + " geändert.", 0 );
        log ( "Alte Logdatei: " + oldLogFileNameWithPath, 0 );
        log ( "Neue Logdatei: " + getLogFileName ( ), 0 );
    }

    private static void checkIfPathExistsAndIsDirectory ( final String path ) {
        if ( FileHelper.isNotADirectory ( path ) )
            throw new IllegalArgumentException ( "Pfad '" + path + "' nicht gefunden!" );
    }

    private static void checkThatFileDoesNotExists ( final String newLogFile ) {
        if ( FileHelper.exists ( newLogFile ) )
            throw new IllegalArgumentException ( "Datei '" + newLogFile + "' existiert bereits!" );
    }

    @Override
    public String getLogFileName ( ) {
        return logFileName;
    }

    @Override
    public String getLogPath ( ) {
        return FileHelper.getDirName ( logFileName );
    }

    @Override
    public int getLastWrittenLineNumber ( ) {
        // One is added to the base class's value because the header row from logTitle is written
        // without going through super.log.
        return super.getLastWrittenLineNumber ( ) + 1;
    }

    @Override
    public String toString ( ) {
        return "FileLogger [" + "logFileName=" + logFileName + "]";
    }

    public static FileLogger create ( final String begin, final String end, final String path ) {
        checkIfPathExistsAndIsDirectory ( path );
        // For example, begin "app_" and end ".log" give app_ followed by the full timestamp and
        // .log, inside path.
        final String pureFilename = begin + Timestamp.fullTimestamp ( ) + end;
        final String fileName = FileHelper.concatPathes ( path, pureFilename );
        final FileLogger logger = new FileLogger ( fileName );
        // The header is written first so it is line one. The eraser runs only after the new file
        // exists.
        logger.logTitle ( );
        logger.log ( "Gestartet" );
        final LogEraser eraser = new LogEraser ( path, begin, end, logger );
        eraser.erase ( );
        return logger;
    }

    public static FileLogger create ( final String begin, final String end, final String process, final String path ) {
        checkIfPathExistsAndIsDirectory ( path );
        // Same as above, but with "_" and the process name between the timestamp and end; the
        // eraser still gets only begin and end, not the process.
        final String pureFilename = begin + Timestamp.fullTimestamp ( ) + "_" + process + end;
        final String fileName = FileHelper.concatPathes ( path, pureFilename );
        final FileLogger logger = new FileLogger ( fileName );
        logger.logTitle ( );
        logger.log ( "Gestartet" );
        final LogEraser eraser = new LogEraser ( path, begin, end, logger );
        eraser.erase ( );
        return logger;
    }
}
