/*
 * Turns mouse presses and releases on the game panel into plain calls on a MouseWatcher, passing
 * the pixel coordinates and the button number from each event. Clicks, entering and leaving are
 * ignored, so a click reaches the watcher only as its separate press and release.
 */
package de.lormetia.gameoflife.ui.panel;

import de.lormetia.gameoflife.ui.MouseWatcher;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class GameOfLifeMouseListener implements MouseListener
{
    private final MouseWatcher watcher;
    
    public GameOfLifeMouseListener(MouseWatcher watcher)
    {
        this.watcher = watcher;
    }
    
    @Override
    public void mouseClicked(MouseEvent event)
    {
        // GAR NICHT VERWENDET!
    }
    
    @Override
    public void mousePressed(MouseEvent event)
    {
        Point point = event.getPoint();
        int mouseX = (int) point.getX();
        int mouseY = (int) point.getY();
        // The button number lets the watcher tell left presses from right presses. GameOfLifePanel
        // maps these to making cells alive or dead.
        int buttonNumber = event.getButton();
        watcher.mousePressedAt(mouseX, mouseY, buttonNumber);
    }

    @Override
    public void mouseReleased(MouseEvent event)
    {
        Point point = event.getPoint();
        int mouseX = (int) point.getX();
        int mouseY = (int) point.getY();
        int buttonNumber = event.getButton();
        watcher.mouseReleasedAt(mouseX, mouseY, buttonNumber);
    }

    @Override
    public void mouseEntered(MouseEvent event)
    {
        // MUSS ÜBERSCHRIEBEN WERDEN!
    }

    @Override
    public void mouseExited(MouseEvent event)
    {
        // MUSS ÜBERSCHRIEBEN WERDEN!
    }
}
