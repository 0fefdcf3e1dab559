/*
 * Resolves identifiers to the file names registered through addPictureIdentifier, then loads those
 * files as resources relative to resourceClass. Every call loads the file again, and nothing is
 * cached.
 */
package de.lormetia.swing.ui.resources;

import java.awt.Image;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Laedt Bilder, die neben der uebergebenen Klasse (im selben Paket) liegen, ueber ihren
 * Bezeichner.
 */
public class IconLoader {

	private final Class<?> resourceClass;
	private final String programImageIdentifier;
	private final Map<String, String> fileNamesByIdentifier;

	/**
	 * @param resourceClass Klasse, neben der die Bilddateien liegen.
	 * @param programImageIdentifier Bezeichner des Programmbildes, darf null sein.
	 */
	public IconLoader(Class<?> resourceClass, String programImageIdentifier) {
		this.resourceClass = resourceClass;
		this.programImageIdentifier = programImageIdentifier;
		fileNamesByIdentifier = new HashMap<>();
	}

	/**
	 * Registering an identifier a second time replaces its file name.
	 */
	public void addPictureIdentifier(String identifier, String fileName) {
		fileNamesByIdentifier.put(identifier, fileName);
	}

	/**
	 * Liefert das Programmbild oder null, wenn es keines gibt.
	 */
	public Image loadProgramIconImage() {
		ImageIcon icon = loadIcon(programImageIdentifier);
		if (icon == null)
			return null;
		return icon.getImage();
	}

	/**
	 * Liefert das Bild zum Bezeichner oder null, wenn der Bezeichner oder die Datei unbekannt ist.
	 */
	public ImageIcon loadIcon(String identifier) {
		// A HashMap accepts a null key, so a null programImageIdentifier finds no entry unless one
		// was registered under null.
		String fileName = fileNamesByIdentifier.get(identifier);
		if (fileName == null)
			return null;
		// Class.getResource looks in resourceClass's package for a plain name and at the
		// class-path root for a name that starts with "/". It returns null when nothing is found.
		URL url = resourceClass.getResource(fileName);
		if (url == null)
			return null;
		return new ImageIcon(url);
	}
}
