/*
 * Orders file names alphabetically without regard to case by comparing their lowercase forms, so
 * names that differ only in case compare equal.
 */
package de.lormetia.basics.io.walker;

import java.util.Comparator;

public class CaseIgnoringStringComparator implements Comparator<String> {
    @Override
    public int compare ( final String filename1, final String filename2 ) {
        final String lowercaseFilename1 = filename1.toLowerCase ( );
        final String lowercaseFilename2 = filename2.toLowerCase ( );
        return lowercaseFilename1.compareTo ( lowercaseFilename2 );
    }
}
