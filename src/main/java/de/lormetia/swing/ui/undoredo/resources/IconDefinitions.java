/*
 * Builds an IconLoader that maps the two history identifiers, previous and next, to their gif file
 * names, passing this class to the loader.
 */
package de.lormetia.swing.ui.undoredo.resources;

import de.lormetia.swing.ui.resources.IconLoader;

public class IconDefinitions {
	public static final String HISTORY_PREVIOUS = "HISTORY_PREVIOUS";
	public static final String HISTORY_NEXT = "HISTORY_NEXT";

	public IconLoader createIconLoader() {
		IconLoader iconLoader = new IconLoader( getClass(), null );
		iconLoader.addPictureIdentifier( HISTORY_PREVIOUS, "rueckgaengig.gif" );
		iconLoader.addPictureIdentifier( HISTORY_NEXT, "wiederholung.gif" );
		return iconLoader;
	}
}
