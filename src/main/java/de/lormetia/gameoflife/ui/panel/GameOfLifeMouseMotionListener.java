/*
 * Forwards mouse drags on the game panel to a MouseWatcher as coordinates plus the event's button
 * number. Plain moves with no button held are ignored, so the watcher hears movement only during a
 * drag.
 */
package de.lormetia.gameoflife.ui.panel;

import de.lormetia.gameoflife.ui.MouseWatcher;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class GameOfLifeMouseMotionListener extends MouseMotionAdapter
{
    private final MouseWatcher watcher;
    
    public GameOfLifeMouseMotionListener(MouseWatcher watcher)
    {
        this.watcher = watcher;
    }
    
    @Override
    public void mouseMoved(MouseEvent event)
    {
    }

    @Override
    public void mouseDragged(MouseEvent event)
    {
        workOnMouseChanges(event);
    }

    private void workOnMouseChanges(MouseEvent event)
    {
        int mouseActualX = event.getX();
        int mouseActualY = event.getY();
        int buttonNumber = event.getButton();
        watcher.mouseDraggedTo(mouseActualX, mouseActualY, buttonNumber);
    }
}
