/*
 * Unchecked exception thrown by DirWalker when its start path is not a directory.
 */
package de.lormetia.basics.io.walker;

public class DirWalkerException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public DirWalkerException ( final String errorMessage ) {
        super ( errorMessage );
    }
}
