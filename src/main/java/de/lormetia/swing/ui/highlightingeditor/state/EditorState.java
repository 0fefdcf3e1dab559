/*
 * Holds what the editor needs to restore a file view: name, charset, text and caret. A
 * WatchFileOnDiskChange is kept in step with the disk through the loaded, saved and not-loaded
 * notifications. The copy constructor and equals make it usable as a history entry.
 */
package de.lormetia.swing.ui.highlightingeditor.state;

import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.io.FineFileWriter;
import de.lormetia.basics.io.exceptions.IORuntimeException;
import de.lormetia.basics.system.SystemTools;
import de.lormetia.swing.ui.highlightingeditor.io.WatchFileOnDiskChange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Objects;

/**
 * Der Zustand des Editors: Datei, Zeichensatz, Text, Caret-Position und die Beobachtung der Datei
 * auf dem Laufwerk.
 */
public class EditorState {

	private static final String NAME_FOR_NEW_FILE = "unbenannt";

	private String filename;
	private Charset charset;
	private String text;
	private int caretPosition;
	private final WatchFileOnDiskChange watchFileOnDiskChange;

	public EditorState() {
		watchFileOnDiskChange = new WatchFileOnDiskChange();
		newFile();
	}

	public EditorState(EditorState that) {
		filename = that.filename;
		charset = that.charset;
		text = that.text;
		caretPosition = that.caretPosition;
		// A separate watcher object built from the other's, so the two states never share one
		// instance.
		watchFileOnDiskChange = new WatchFileOnDiskChange(that.watchFileOnDiskChange);
	}

	public void newFile() {
		filename = "";
		// A new file starts as ISO-8859-1 with empty text and caret 0, and the watcher is told
		// nothing is loaded.
		charset = Charset.ISO_8859_1;
		text = "";
		caretPosition = 0;
		watchFileOnDiskChange.notLoaded();
	}

	public String createNameForDisplay() {
		if (isFilenameEmpty()) {
			return NAME_FOR_NEW_FILE;
		}
		return getBarename();
	}

	public String determineStartDirectory() {
		if (isFilenameEmpty()) {
			return SystemTools.getHomeDirectory();
		}
		return FileHelper.getDirName(filename);
	}

	/**
	 * Liest die ganze Datei im angegebenen Zeichensatz ein.
	 *
	 * @throws IORuntimeException
	 *             wenn die Datei nicht gelesen werden kann.
	 */
	public String openFile(String filename, Charset charset) {
		String text;
		try {
			byte[] bytes = Files.readAllBytes(Paths.get(filename));
			text = new String(bytes, charset.getCharsetAsString());
		}
		catch (IOException | RuntimeException exception) {
			throw new IORuntimeException("Die Datei '" + filename + "' konnte nicht gelesen werden. ("
					+ exception.getMessage() + ")");
		}
		// State changes only after the read succeeded, so a failed open leaves the previous file,
		// text and caret in place.
		this.filename = filename;
		this.charset = charset;
		this.text = text;
		caretPosition = 0;
		watchFileOnDiskChange.loadedSuccessfully(filename);
		return text;
	}

	public boolean isFilenameEmpty() {
		// Null counts as empty, since setFilename accepts any value.
		return filename == null || filename.isEmpty();
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFilename() {
		return filename;
	}

	public String getBarename() {
		if (isFilenameEmpty()) {
			return "";
		}
		return FileHelper.getBareName(filename);
	}

	public void saveUnderFilename(String text) {
		// Writes to the current filename in the stored charset; after newFile the name is empty
		// until setFilename is called.
		FineFileWriter writer = new FineFileWriter(filename, charset);
		writer.write(text);
		writer.close();
		// Text and watcher are updated only after write and close have returned; the caret
		// position is kept.
		this.text = text;
		watchFileOnDiskChange.savedSuccessfully(filename);
	}

	public Charset getCharset() {
		return charset;
	}

	public void disableWatchFileOnDiskChange() {
		watchFileOnDiskChange.setEnabled(false);
	}

	public boolean doesFileNotExistAnymore() {
		return watchFileOnDiskChange.doesFileNotExistAnymore();
	}

	public boolean hasFileChangedOnDisk() {
		return watchFileOnDiskChange.hasFileChangedOnDisk();
	}

	public void notLoaded() {
		watchFileOnDiskChange.notLoaded();
	}

	public void setTextAndCaretPosition(String text, int caretPosition) {
		this.text = text;
		this.caretPosition = caretPosition;
	}

	public String getText() {
		return text;
	}

	public int getCaretPosition() {
		return caretPosition;
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal states hash alike.
		return Objects.hash(filename, charset, text, caretPosition, watchFileOnDiskChange);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		EditorState other = (EditorState) obj;
		// The watcher takes part in equality, so two states with the same text and caret differ if
		// their watchers do; charset is compared by identity.
		return Objects.equals(filename, other.filename) && charset == other.charset
				&& Objects.equals(text, other.text) && caretPosition == other.caretPosition
				&& Objects.equals(watchFileOnDiskChange, other.watchFileOnDiskChange);
	}

}
