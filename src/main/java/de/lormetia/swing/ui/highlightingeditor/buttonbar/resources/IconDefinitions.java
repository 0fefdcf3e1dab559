/*
 * Maps four icon keys for file actions to GIF file names and returns them bundled in a new
 * IconLoader.
 */
package de.lormetia.swing.ui.highlightingeditor.buttonbar.resources;

import de.lormetia.swing.ui.resources.IconLoader;

public class IconDefinitions {
	public static final String FILE_NEW = "FILE_NEW";
	public static final String FILE_LOAD = "FILE_LOAD";
	public static final String FILE_SAVE = "FILE_SAVE";
	public static final String FILE_SAVE_AS = "FILE_SAVE_AS";

	public IconLoader createIconLoader() {
		// This class is passed as the reference for the loader, and the second argument is left
		// null.
		IconLoader iconLoader = new IconLoader(this.getClass(), null);
		iconLoader.addPictureIdentifier(FILE_NEW, "datei_neu.gif");
		iconLoader.addPictureIdentifier(FILE_LOAD, "datei_oeffnen.gif");
		iconLoader.addPictureIdentifier(FILE_SAVE, "datei_speichern.gif");
		iconLoader.addPictureIdentifier(FILE_SAVE_AS, "datei_speichern_unter.gif");
		return iconLoader;
	}
}
