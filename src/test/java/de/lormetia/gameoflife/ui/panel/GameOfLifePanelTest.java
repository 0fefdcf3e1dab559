/*
 * Drives the panel's mouse handling directly with pixel positions and checks which field cells it
 * sets alive or dead.
 */
package de.lormetia.gameoflife.ui.panel;

import de.lormetia.gameoflife.data.Options;
import de.lormetia.gameoflife.logic.field.GameField;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * A 5x5 field on a 100x100 panel gets cells of 20 pixels starting at (0, 0), so cell (x, y) has
 * its centre at (20 x + 10, 20 y + 10). Painting once builds the cells the mouse hits.
 */
public class GameOfLifePanelTest {

    @Test
    public void leftStrokeMakesCellsAliveRightStrokeDeadOnlyInEditMode() {
        GameField field = new GameField(5, 5);
        GameOfLifePanel panel = new GameOfLifePanel(field, new Options());
        panel.setSize(100, 100);
        panel.paint(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB).getGraphics());

        // Outside edit mode a press changes no cell.
        panel.mousePressedAt(10, 10, MouseEvent.BUTTON1);
        assertEquals(false, field.isCellAlive(0, 0));

        panel.setEditMode(true);
        panel.mousePressedAt(10, 10, MouseEvent.BUTTON1);
        // Dragging from (10, 10) to (30, 10) moves from cell (0, 0) to (1, 0), and releasing at
        // (30, 30) reaches cell (1, 1); all three cells become alive.
        panel.mouseDraggedTo(30, 10, MouseEvent.BUTTON1);
        panel.mouseReleasedAt(30, 30, MouseEvent.BUTTON1);
        assertEquals(true, field.isCellAlive(0, 0));
        assertEquals(true, field.isCellAlive(1, 0));
        assertEquals(true, field.isCellAlive(1, 1));

        // BUTTON3 at (30, 10) hits cell (1, 0) and kills it, while cell (0, 0) keeps its state.
        panel.mousePressedAt(30, 10, MouseEvent.BUTTON3);
        panel.mouseReleasedAt(30, 10, MouseEvent.BUTTON3);
        assertEquals(false, field.isCellAlive(1, 0));
        assertEquals(true, field.isCellAlive(0, 0));
    }
}
