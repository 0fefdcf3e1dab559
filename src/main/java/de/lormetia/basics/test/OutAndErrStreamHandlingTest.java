/*
 * JUnit 4 base class that saves System.out and System.err before each test and releases them after
 * it, handing both steps to an OutputStreamSaveAndRelease. Subclass tests read what was collected
 * through getOutContents and getErrContents.
 */
package de.lormetia.basics.test;

import de.lormetia.basics.system.OutputStreamSaveAndRelease;

import org.junit.After;
import org.junit.Before;

/**
 * Basisklasse für Tests, bei denen die Ausgabeströme umgebogen werden müssen.
 */
public abstract class OutAndErrStreamHandlingTest {
	/**
	 * Each test instance has its own helper, and JUnit 4 builds a new instance per test method.
	 */
	private final OutputStreamSaveAndRelease streamSave;

	public OutAndErrStreamHandlingTest() {
		streamSave = new OutputStreamSaveAndRelease();
	}

    protected void saveSystemOut() {
    	streamSave.saveSystemOut();
	}

    protected void releaseSystemOut() {
    	streamSave.releaseSystemOut();
	}

    protected void saveSystemErr() {
    	streamSave.saveSystemErr();
	}

    protected void releaseSystemErr() {
    	streamSave.releaseSystemErr();
	}

    protected String getOutContents() {
		return streamSave.getOutContents();
	}

	protected String getErrContents() {
		return streamSave.getErrContents();
	}

	@Before
	public void before() {
	    saveSystemOut();
        saveSystemErr();
	}

	@After
    public void after() {
	    // Undoes both saves from before in the same order, out first.
	    releaseSystemOut();
	    releaseSystemErr();
	}

	protected void printOut(String message) {
		streamSave.printOut(message);
	}
}
