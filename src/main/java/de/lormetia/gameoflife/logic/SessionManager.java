/*
 * Persists the options as an XML properties file named gameOfLifeSession.xml inside a .GameOfLife
 * directory that FileHelper finds or creates in the home directory. load copies stored colours
 * into the shared Options and leaves the current values for absent keys; save writes the current
 * colours back and replaces the file. Read and write failures go to the ErrorHandler, except that
 * a missing file on load is silently ignored.
 */
package de.lormetia.gameoflife.logic;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.logic.ErrorHandler;
import de.lormetia.gameoflife.data.Options;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class SessionManager
{
    private final Options options;

    private final ErrorHandler error;

    protected final String sessionFilename;

    public SessionManager( ErrorHandler error, Options options )
    {
        this.error = error;
        this.options = options;
        String path = FileHelper.getAndPerhapsCreateDirectoryAtHome( ".GameOfLife" );
        sessionFilename = path + File.separator + "gameOfLifeSession.xml";
    }


    public void load()
    {
        Properties properties = readProperties();
        // A null result means there was no file or it could not be read, so the options keep their
        // current values.
        if ( properties != null )
        {
            loadOptions( properties );
        }
    }

    /**
     * Each key is applied only when present, so a file holding only options.deadCellColor changes
     * that colour and leaves the living colour as it was.
     */
    private void loadOptions( Properties properties )
    {
        if ( properties.containsKey( "options.livingCellColor" ) )
        {
            String livingCellColor = properties.getProperty( "options.livingCellColor" );
            options.setLivingCellColor( livingCellColor );
        }

        if ( properties.containsKey( "options.deadCellColor" ) )
        {
            String deadCellColor = properties.getProperty( "options.deadCellColor" );
            options.setDeadCellColor( deadCellColor );
        }
    }

    private Properties readProperties()
    {
        Properties properties = new Properties();

        try
        {
            properties.loadFromXML( new FileInputStream( sessionFilename ) );
        } catch ( FileNotFoundException e )
        {
            // Das ist nicht schlimm - beim ersten Mal nicht da
            // und auch nicht schlimm, wenn der Nutzer es gelöscht hat
            properties = null;
        } catch ( IOException e )
        {
            // This branch covers read errors other than a missing file, including malformed XML,
            // which loadFromXML reports as an IOException subtype.
            error.error( "Sessionfile IOException beim Lesen: " + e.getMessage() );
            properties = null;
        }
        return properties;
    }

    public void save()
    {
        Properties properties = new Properties();

        saveOptions( properties );

        writeProperties( properties );
    }

    private void saveOptions( Properties properties )
    {
        // Properties rejects null values with a NullPointerException, so both colours must be
        // non-null when save runs.
        properties.setProperty( "options.livingCellColor",      options.getLivingCellColor() );
        properties.setProperty( "options.deadCellColor",      options.getDeadCellColor() );
    }


    private void writeProperties( Properties properties )
    {
        // Opening the stream truncates any existing file, and try-with-resources closes it even
        // when storeToXML fails.
        try ( FileOutputStream out = new FileOutputStream( sessionFilename ) )
        {
            properties.storeToXML( out, "" );
        } catch ( FileNotFoundException e )
        {
            error.error( "Sessionfile " + sessionFilename + " wurde  nicht gefunden: " +
                    e.getMessage() );
        } catch ( IOException e )
        {
            error.error( "Sessionfile " + sessionFilename + " konnte nicht geschrieben werden: " +
                    e.getMessage() );
        }
    }
}
