/*
 * Checks that resources are on the class path: the program icon, loaded through the icon loader
 * and 32 pixels wide, and three HTML documents found by their resource paths.
 */
package de.lormetia.gameoflife.ui.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Image;

import org.junit.Test;

public class IconDefinitionsTest {

    /**
     * The about box needs the program image; the help menu needs its three pages.
     */
    @Test
    public void programImageAndHelpPagesAreThere() {
        Image image = new IconDefinitions().createIconLoader().loadProgramIconImage();
        assertNotNull(image);
        assertEquals(32, image.getWidth(null));
        // getResource gives null for a missing resource, which assertNotNull turns into a failure.
        ClassLoader loader = getClass().getClassLoader();
        assertNotNull(loader.getResource("de/lormetia/gameoflife/documents/help/hilfe.html"));
        assertNotNull(loader.getResource("de/lormetia/gameoflife/documents/changes.html"));
        assertNotNull(loader.getResource("de/lormetia/gameoflife/documents/todo.html"));
    }
}
