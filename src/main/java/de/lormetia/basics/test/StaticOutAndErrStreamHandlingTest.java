package de.lormetia.basics.test;

import de.lormetia.basics.system.OutputStreamSaveAndRelease;

/**
 * Für Tests wird mitunter der reguläre Ausgabestrom verändert, damit sie nicht
 * in die Konsole zu laufen. Dabei muss dann sichergestellt werden, das dieser
 * Strom vor dem Rückleiten gespeichert wird und wieder zurückgesetzt wird.
 */
public abstract class StaticOutAndErrStreamHandlingTest {
	private static final OutputStreamSaveAndRelease STREAM_SAVE = new OutputStreamSaveAndRelease();

	protected static void saveSystemOut() {
		STREAM_SAVE.saveSystemOut();
	}

	protected static void releaseSystemOut() {
		STREAM_SAVE.releaseSystemOut();
	}

	protected static void saveSystemErr() {
		STREAM_SAVE.saveSystemErr();
	}

	protected static void releaseSystemErr() {
		STREAM_SAVE.releaseSystemErr();
	}
}
