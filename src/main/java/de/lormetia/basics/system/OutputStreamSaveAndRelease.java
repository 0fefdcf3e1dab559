/*
 * Redirects System.out and System.err separately into in-memory buffers so that what is written
 * there can be read back, and later puts the saved streams back. Each redirection follows the
 * order save, then reads (and for System.out, printOut calls), then release. Saving twice in a row
 * throws a RuntimeException, and so does calling release, a read or printOut before save. Whether
 * a stream is currently saved is known only from its original field not being the shared sentinel.
 */
package de.lormetia.basics.system;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Klasse, um die Standardausgabenfunktionen umzuleiten, um z. B. in Tests überprüfen zu können, was dorthin
 * geschrieben wurde.
 */
public class OutputStreamSaveAndRelease {
	
	/**
	 * Sentinel compared by identity only; an original field holding it means that stream is
	 * currently not saved.
	 */
	private static OutputStream NOT_SAVED_STREAM = new ByteArrayOutputStream();
	
	private OutputStream originalOut = NOT_SAVED_STREAM;
	private OutputStream originalErr = NOT_SAVED_STREAM;
	
	private OutputStream out = NOT_SAVED_STREAM;
	private OutputStream err = NOT_SAVED_STREAM;
	
	public void saveSystemOut() {
		if ( originalOut != NOT_SAVED_STREAM )
			throw new RuntimeException( "Zwischen zwei saveSystemOut()-Aufrufen muss ein releaseSystemOut()-Aufruf erfolgen!" );
		
		originalOut = System.out;
		// A fresh buffer per save, so getOutContents returns only what was written since this
		// save.
		out = new ByteArrayOutputStream();
		System.setOut( new PrintStream( out ) );
	}
	
	public void releaseSystemOut() {
		if ( originalOut == NOT_SAVED_STREAM )
			throw new RuntimeException( "Vor einem releaseSystemOut()-Aufruf muss ein saveSystemOut()-Aufruf erfolgen!" );
		
		// System.out becomes a new PrintStream writing into the saved stream; resetting the field
		// afterwards lets saveSystemOut be called again.
		System.setOut( new PrintStream( originalOut ) );
		originalOut = NOT_SAVED_STREAM;
	}
	
	public String getOutContents() {
		if ( originalOut == NOT_SAVED_STREAM )
			throw new RuntimeException( "Vor einem releaseSystemOut()-Aufruf muss ein saveSystemOut()-Aufruf erfolgen!" );
		
		return out.toString();
	}
	
	public void saveSystemErr() {
		if ( originalErr != NOT_SAVED_STREAM )
			throw new RuntimeException( "Zwischen zwei saveSystemErr()-Aufrufen muss ein releaseSystemErr()-Aufruf erfolgen!" );
		
		originalErr = System.err;
		err = new ByteArrayOutputStream();
		System.setErr( new PrintStream( err ) );
	}
	
	public void releaseSystemErr() {
		if ( originalErr == NOT_SAVED_STREAM )
			throw new RuntimeException( "Vor einem releaseSystemErr()-Aufruf muss ein saveSystemErr()-Aufruf erfolgen!" );
		
		System.setErr( new PrintStream( originalErr ) );
		originalErr = NOT_SAVED_STREAM;
	}
	
	public String getErrContents() {
		if ( originalErr == NOT_SAVED_STREAM )
			throw new RuntimeException( "Vor einem getErrContents()-Aufruf muss ein saveSystemErr()-Aufruf erfolgen!" );
		
		return err.toString();
	}

	@Override
	public String toString() {
		return "OutputStreamSaveAndRelease [originalOut=" + originalOut + ", originalErr=" + originalErr + ", out=" + out + ", err=" + err + ", NOT_SAVED_STREAM=" + NOT_SAVED_STREAM + "]";
	}

	public void printOut(String message) {
		if ( originalOut == NOT_SAVED_STREAM )
			throw new RuntimeException( "Die Methode printOut() kann nur benutzt werden, nachdem ein saveSystemOut()-Aufruf erfolgt ist!" );
		
		// Writes to the saved original stream and not to the capture buffer, so the text does not
		// show up in getOutContents.
		new PrintStream( originalOut ).println( message );
	}

}
