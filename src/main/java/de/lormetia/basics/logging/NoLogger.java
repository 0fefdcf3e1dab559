/*
 * Implements Logger by discarding every message. The three methods that ask about a log file throw
 * a RuntimeException, since no file is ever written.
 */
package de.lormetia.basics.logging;

public class NoLogger implements Logger {
    @Override
    public void log ( final String text ) {
        // Do nothing.
    }

    @Override
    public synchronized void log ( final String text, final int stacktraceOffset ) {
        // Do nothing.
    }

    @Override
    public String getLogFileName ( ) {
        throw new RuntimeException ( "Der NoLogger schreibt in keine Datei!" );
    }

    @Override
    public String getLogPath ( ) {
        throw new RuntimeException ( "Der NoLogger schreibt in keine Datei!" );
    }

    @Override
    public int getLastWrittenLineNumber ( ) {
        throw new RuntimeException ( "Der NoLogger schreibt in keine Datei!" );
    }
}
