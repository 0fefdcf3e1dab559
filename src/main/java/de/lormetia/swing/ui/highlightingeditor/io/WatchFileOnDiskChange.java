/*
 * Records the moment a file was loaded or saved by the editor, together with the file's disk
 * modification time at that moment. Later it compares those values with the disk to report whether
 * the file changed or disappeared. loadedSuccessfully and savedSuccessfully store the name and
 * both times, while notLoaded clears the name and the success flag. Both checks return false
 * unless watching is enabled and a load or save has succeeded. The copy constructor duplicates the
 * five fields, and equals and hashCode use those same fields.
 */
package de.lormetia.swing.ui.highlightingeditor.io;

import de.lormetia.basics.datetime.DateAndTimeHelper;
import de.lormetia.basics.io.FileHelper;

public class WatchFileOnDiskChange {
	private static final boolean DEBUG = false;

	/**
	 * True from a successful load or save until the next notLoaded call; both checks depend on it.
	 */
	private boolean loadedOrSavedSuccessfully;
	private String filename;
	/**
	 * Wall-clock milliseconds at the last load or save by the editor.
	 */
	private long lastLoadOrSaveTimeInEditor;
	/**
	 * Disk modification time read at that same sync point, used to spot replacement by an older
	 * file.
	 */
	private long lastModificationTimeOnDisk;
	private boolean enabled;

	public WatchFileOnDiskChange() {
		// Die Beobachtung ist anfangs aktiv.
		enabled = true;
		// Leaves both times at 0 and the name empty until the first load or save.
		notLoaded();
	}

	public WatchFileOnDiskChange(WatchFileOnDiskChange that) {
		loadedOrSavedSuccessfully = that.loadedOrSavedSuccessfully;
		filename = that.filename;
		lastLoadOrSaveTimeInEditor = that.lastLoadOrSaveTimeInEditor;
		lastModificationTimeOnDisk = that.lastModificationTimeOnDisk;
		enabled = that.enabled;
	}

	public void setEnabled(boolean enabled) {
		say("enabled = " + enabled);
		this.enabled = enabled;
	}

	public void loadedSuccessfully(String filename) {
		say("loaded: " + filename);
		successfullySyncedWithDisk(filename);
	}

	public void savedSuccessfully(String filename) {
		say("saved: " + filename);
		successfullySyncedWithDisk(filename);
	}

	/**
	 * Loading and saving share this step, so after either one the checks compare against the same
	 * fresh sync point.
	 */
	private void successfullySyncedWithDisk(String filename) {
		this.filename = filename;
		say("filename = " + filename);
		lastLoadOrSaveTimeInEditor = System.currentTimeMillis();
		loadedOrSavedSuccessfully = true;
		lastModificationTimeOnDisk = determineModificationTimeOnDisc();
	}

	public void notLoaded() {
		say("not loaded");
		filename = "";
		loadedOrSavedSuccessfully = false;
	}

	/**
	 * Ist das überwachte Dokument auf der Festplatte nicht mehr vorhanden?
	 */
	public boolean doesFileNotExistAnymore() {
		say(this);
        if (enabled && loadedOrSavedSuccessfully) {
            // Checked only in this state, so a file that was never loaded is not reported as
            // missing.
            boolean exists = FileHelper.exists(filename);
            say("Die Datei '" + filename + "' existiert" + (exists ? "" : " nicht") + ".");
            return ! exists;
        } else {
			say("not checked");
        }
        return false;
	}

	/**
	 * Wurde das Dokument auf der Festplatte geändert?
	 * Wurde das Dokument noch nicht geladen oder gesichert, wird false
	 *     zurückgegeben.
	 * Ist die Überwachung von Datei-Änderungen ausgeschaltet, wird false zurück-
	 *     gegeben.
	 */
	public boolean hasFileChangedOnDisk() {
	    say(this);
	    if (enabled && loadedOrSavedSuccessfully) {
            long modificationTimeOnDisk = determineModificationTimeOnDisc();
            say("lastLoadOrSaveTimeInEditor = " + millisToSTring(lastLoadOrSaveTimeInEditor));
            say("modificationTimeOnDisk     = " + millisToSTring(modificationTimeOnDisk));
            say("lastModificationTimeOnDisk = " + millisToSTring(lastModificationTimeOnDisk));

            // Wenn die Änderungszeit auf dem Laufwerk neuer ist, als die Zeit,
            //    zu der es vom Editor geladen / gesichert wurde, wurde jenes
            //    Dokument auf dem Laufwerk geändert.
            boolean newerOnDisc = lastLoadOrSaveTimeInEditor < modificationTimeOnDisk;
            say("newerOnDisc = " + newerOnDisc);

            // Auch das Ersetzen durch eine ältere Datei gilt als Änderung.
            boolean exchangedByOlderFile = modificationTimeOnDisk < lastModificationTimeOnDisk;
            say("exchangedByOlderFile = " + exchangedByOlderFile);

            boolean changedOnDisc = newerOnDisc || exchangedByOlderFile;
            say("changedOnDisc = " + changedOnDisc);
            return changedOnDisc;
        } else {
        	say("not checked");
        }
		// Reached when watching is disabled or no load or save has succeeded yet.
		return false;
	}

	private String millisToSTring(long milliSeconds) {
		return DateAndTimeHelper.millisToDateAndTimeString(milliSeconds);
	}

	private long determineModificationTimeOnDisc() {
		return FileHelper.fileLastModifiedAsMillis(filename);
	}

    private void say(Object message) {
        if (DEBUG) {
            System.out.println(message);
        }
    }

	@Override
	public String toString() {
		return "WatchFileOnDiskChange [loadedOrSavedSuccessfully=" + loadedOrSavedSuccessfully + ", filename="
				+ filename + ", lastLoadOrSaveTimeInEditor=" + lastLoadOrSaveTimeInEditor
				+ ", lastModificationTimeOnDisk=" + lastModificationTimeOnDisk + ", enabled=" + enabled + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Booleans add 1231 or 1237 and longs are folded by XOR of their high and low halves,
		// matching the Boolean and Long hash codes.
		result = prime * result + (enabled ? 1231 : 1237);
		result = prime * result + ((filename == null) ? 0 : filename.hashCode());
		result = prime * result + (int) (lastLoadOrSaveTimeInEditor ^ (lastLoadOrSaveTimeInEditor >>> 32));
		result = prime * result + (int) (lastModificationTimeOnDisk ^ (lastModificationTimeOnDisk >>> 32));
		result = prime * result + (loadedOrSavedSuccessfully ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		WatchFileOnDiskChange other = (WatchFileOnDiskChange) obj;
		if (enabled != other.enabled)
			return false;
		// Compares filename null-safely, since the name passed in on a sync is stored unchecked.
		if (filename == null) {
			if (other.filename != null)
				return false;
		} else if (!filename.equals(other.filename))
			return false;
		if (lastLoadOrSaveTimeInEditor != other.lastLoadOrSaveTimeInEditor)
			return false;
		if (lastModificationTimeOnDisk != other.lastModificationTimeOnDisk)
			return false;
		if (loadedOrSavedSuccessfully != other.loadedOrSavedSuccessfully)
			return false;
		return true;
	}
}
