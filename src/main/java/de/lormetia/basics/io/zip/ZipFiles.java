package de.lormetia.basics.io.zip;

import de.lormetia.basics.io.FileHelper;

import java.io.File;
import java.util.zip.ZipOutputStream;

/**
 * One archive is built per cycle: startAssembling, then addFileToAssembling for each file, then
 * assemblingDone. Adding before starting fails because no archive is open.
 */
public class ZipFiles extends Zip {
    private ZipOutputStream assembling;
    private String          assemblingDirectory;

    public ZipFiles ( ) {
        // By default, entry names keep the last name of the base directory.
        this ( true );
    }

    /**
     * @param withStartDirectory
     *            Falls <code>true</code>, werden die Dateinamen im Archiv ab
     *            dem letzten Schrägstrich des Basisverzeichnisses gebildet,
     *            sonst erst ab dem Ende des Basisverzeichnisses.
     */
    public ZipFiles ( final boolean withStartDirectory ) {
        super ( withStartDirectory );
    }

    public void startAssembling ( final String zipFileName, final String directory ) {
        assembling = createArchive ( zipFileName );
        // The directory and every added file are converted to backslashes. This lets the prefix
        // cut in Zip line up regardless of which separator the caller used.
        assemblingDirectory = FileHelper.normalizeToBackSlahes ( directory );
    }

    public void addFileToAssembling ( final String fileName ) {
        final File file = new File ( FileHelper.normalizeToBackSlahes ( fileName ) );
        packFile ( assemblingDirectory, assembling, file );
    }

    public void assemblingDone ( ) {
        closeArchive ( assembling );
    }
}
