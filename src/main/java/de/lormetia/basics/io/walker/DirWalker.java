/*
 * Walks a directory tree depth-first from a start path and reports each directory and file to the
 * registered observers. walk seeds a stack with the start path, and each directory popped from it
 * is listed once. Its entries are split into subdirectory and file paths, held in two lists that
 * are reused for every directory, and the directory is reported as empty or not empty. Its files
 * are reported at once in case-insensitive order, while its subdirectories are pushed to be worked
 * on later. A directory that cannot be listed gets no report, and the constructor throws
 * DirWalkerException when the start path is not a directory.
 */
package de.lormetia.basics.io.walker;

import de.lormetia.basics.collections.Stack;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DirWalker {
    private final List<DirWalkerObserver> observers;

    private final String                  startPath;

    /**
     * Directories still to be visited; the one pushed last is popped next, which makes the walk
     * depth-first.
     */
    private final Stack<String>           directories;
    /**
     * Cleared and refilled for each directory, so their contents hold only while that directory is
     * being worked on.
     */
    private final List<String>            localSubDirectories;
    private final List<String>            localFiles;

    public DirWalker ( final String startPath ) {
        this.startPath = startPath;
        observers = new ArrayList<> ( );
        directories = new Stack<> ( );
        localSubDirectories = new ArrayList<> ( );
        localFiles = new ArrayList<> ( );
        checkIfStartPathIsADirectory ( );
    }

    private void checkIfStartPathIsADirectory ( ) {
        if ( ! new File ( startPath ).isDirectory ( ) )
            throw new DirWalkerException (
                    "Das übergebene Verzeichnis '" + startPath + "' ist kein Verzeichnis im Dateisystem!" );
    }

    public void addObserver ( final DirWalkerObserver observer ) {
        observers.add ( observer );
    }

    public void removeObserver ( final DirWalkerObserver observer ) {
        observers.remove ( observer );
    }

    public void walk ( ) {
        // Clearing drops anything left on the stack by an earlier walk that ended early, for
        // example through an observer exception.
        directories.clear ( );
        directories.push ( startPath );
        walkDirectories ( );
    }

    private void walkDirectories ( ) {
        while ( !directories.isEmpty ( ) ) {
            final String dir = directories.pop ( );
            workOnDirectory ( dir );
        }
    }

    private void workOnDirectory ( final String dir ) {
        final File dirAsFile = buildDirAsFile ( dir );
        clearLocalFilesAndDirectoriesLists ( );
        // A directory that cannot be listed (e.g. without read permission) is skipped, so the walk
        // goes on with the others.
        if ( determineLocalFilesAndDirectories ( dirAsFile ) )
            workOnLocalFilesAndDirectories ( dir );
    }

    private File buildDirAsFile ( final String dir ) {
        return new File ( dir );
    }

    private void clearLocalFilesAndDirectoriesLists ( ) {
        localSubDirectories.clear ( );
        localFiles.clear ( );
    }

    private boolean determineLocalFilesAndDirectories ( final File dirAsFile ) {
        final File[] subDirsAndFiles = dirAsFile.listFiles ( );
        if ( subDirsAndFiles == null )
            return false;
        for ( final File subDirOrFile : subDirsAndFiles )
            if ( subDirOrFile.isDirectory ( ) )
                localSubDirectories.add ( subDirOrFile.getPath ( ) );
            else
                localFiles.add ( subDirOrFile.getPath ( ) );
        return true;
    }

    private void workOnLocalFilesAndDirectories ( final String dir ) {
        // A directory with neither files nor subdirectories is reported only as empty.
        if ( localSubDirectories.isEmpty ( ) && localFiles.isEmpty ( ) )
            visitEmptyDir ( dir );
        else {
            // The directory is reported before its files. Its subdirectories are pushed before the
            // files are visited, but they are only popped after this directory is finished.
            visitNotEmptyDir ( dir );
            workOnLocalSubDirectories ( );
            workOnLocalFiles ( );
        }
    }

    private void workOnLocalSubDirectories ( ) {
        Collections.sort ( localSubDirectories, new CaseIgnoringStringComparator ( ) );
        // Sorting and then reversing puts the alphabetically first subdirectory on top of the
        // stack: sorted [a, B, c] is pushed as c, B, a, so a is popped first.
        Collections.reverse ( localSubDirectories );
        for ( final String subDir : localSubDirectories )
            directories.push ( subDir );
    }

    private void workOnLocalFiles ( ) {
        Collections.sort ( localFiles, new CaseIgnoringStringComparator ( ) );
        for ( final String fileName : localFiles )
            visitFile ( fileName );
    }

    private void visitFile ( final String fileName ) {
        // Observers are called in the order they were added.
        for ( final DirWalkerObserver observer : observers )
            observer.visitFile ( fileName );
    }

    private void visitEmptyDir ( final String dirName ) {
        for ( final DirWalkerObserver observer : observers )
            observer.visitEmptyDir ( dirName );
    }

    private void visitNotEmptyDir ( final String dirName ) {
        for ( final DirWalkerObserver observer : observers )
            observer.visitNotEmptyDir ( dirName );
    }
}
