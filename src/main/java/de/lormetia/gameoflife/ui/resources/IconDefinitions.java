/*
 * Builds an IconLoader that knows one picture, the program image, and maps its key to a PNG file
 * name.
 */
package de.lormetia.gameoflife.ui.resources;

import de.lormetia.swing.ui.resources.IconLoader;

public class IconDefinitions {
  // Pictures
  public static final String PROGRAMM_IMAGE    = "PROGRAM_IMAGE";

  public IconLoader createIconLoader() {
    // The same key goes to the constructor and is then registered with its file name.
    IconLoader iconLoader = new IconLoader(getClass(), PROGRAMM_IMAGE);   
    iconLoader.addPictureIdentifier(PROGRAMM_IMAGE, "gameOfLife.png");
    
    return iconLoader;
  }
}
