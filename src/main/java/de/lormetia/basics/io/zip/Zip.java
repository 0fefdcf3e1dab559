/*
 * Shared base for writing ZIP archives. Subclasses open an archive with createArchive, add files
 * one at a time with packFile and finish with closeArchive. Each file is read fully into memory
 * and written as one entry. The entry name is derived from a base directory in one of two ways,
 * chosen per instance. I/O and naming failures surface as ZippingException.
 */
package de.lormetia.basics.io.zip;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.io.exceptions.ZippingException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

abstract class Zip {
    /**
     * Set once per instance; it decides which of the two ways determineFilenameForFileToPack uses
     * to build entry names.
     */
    private final boolean withStartDirectory;

    public Zip ( final boolean withStartDirectory ) {
        this.withStartDirectory = withStartDirectory;
    }

    protected boolean isWithStartDirectory ( ) {
        return withStartDirectory;
    }

    protected ZipOutputStream createArchive ( final String zipFileName ) {
        try {
            // FileOutputStream throws FileNotFoundException, which is an IOException, when the
            // file cannot be created or opened.
            return new ZipOutputStream ( new FileOutputStream ( zipFileName ) );
        }
        catch ( final IOException ex ) {
            throw new ZippingException ( "Archiv " + zipFileName + " kann nicht angelegt werden." );
        }
    }

    protected void closeArchive ( final ZipOutputStream zipOut ) {
        try {
            // Closing also finishes the ZIP data, including its central directory, so the archive
            // is incomplete until this succeeds.
            zipOut.close ( );
        }
        catch ( final IOException e ) {
            throw new ZippingException ( "Kann Archiv nicht schließen!" );
        }
    }

    protected void packFile ( final String directory, final ZipOutputStream zipOut, final File file ) {
        final String fileNameInFileSystem = file.getPath ( );
        final String fileNameInArchive = determineFilenameForFileToPack ( directory, file );
        packFileInternal ( zipOut, fileNameInFileSystem, fileNameInArchive );
    }

    /**
     * Without the start directory, the name is cut by length alone and is not checked. For
     * example, directory "c:\src" and file "c:\src\a\x.txt" give "a/x.txt": a leading separator is
     * dropped, and names in the archive always take forward slashes.
     */
    private String determineFilenameForFileToPack ( final String directory, final File file ) {
        final String fileAsString = file.getPath ( );
        if ( isWithStartDirectory ( ) ) {
            // Only in this branch is the file checked to start with the directory. The name then
            // runs from one past the index that FileHelper.lastSlash returns for the directory.
            final int index = FileHelper.lastSlash ( directory );
            if ( !fileAsString.startsWith ( directory ) ) {
                throw new ZippingException (
                        "Datei fängt nicht mit dem Basisverzeichnis an!\n\tVerzeichnis: " + directory + "\n\t" + "Datei      : " + fileAsString );
            }
            return fileAsString.substring ( index + 1 ).replace ( File.separatorChar, '/' );
        }
        final String fileNameInArchive = fileAsString.substring ( directory.length ( ) ).replace ( File.separatorChar, '/' );
        return fileNameInArchive.startsWith ( "/" ) ? fileNameInArchive.substring ( 1 ) : fileNameInArchive;
    }

    private void packFileInternal ( final ZipOutputStream zipOut, final String fileNameInFileSystem, final String fileNameInArchive ) {
        try {
            tryToPackFileInternal ( zipOut, fileNameInFileSystem, fileNameInArchive );
        }
        catch ( IOException | IllegalArgumentException exception ) {
            throw new ZippingException ( "Die Datei " + fileNameInFileSystem + " kann nicht ins Archiv gelegt werden.", exception );
        }

    }

    private void tryToPackFileInternal ( final ZipOutputStream zipOut, final String fileNameInFileSystem, final String fileNameInArchive )
            throws IOException {
        final ZipEntry ze = new ZipEntry ( fileNameInArchive );
        // Each entry is opened, filled with the whole file and closed before the next one starts.
        zipOut.putNextEntry ( ze );
        final byte[] buffer = readFileToBuffer ( fileNameInFileSystem );
        zipOut.write ( buffer, 0, buffer.length );
        zipOut.closeEntry ( );
    }

    private byte[] readFileToBuffer ( final String fileNameInFileSystem )
            throws FileNotFoundException, IOException {
        final FileInputStream fis = new FileInputStream ( fileNameInFileSystem );
        // Reads up to the end of the file. An empty file gives a zero-length buffer and an empty
        // entry.
        final byte[] buffer = fis.readAllBytes ( );
        fis.close ( );
        return buffer;
    }
}
