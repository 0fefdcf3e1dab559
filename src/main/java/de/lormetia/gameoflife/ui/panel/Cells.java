/*
 * Holds the screen rectangles of the cells drawn in the last paint and finds which cell, if any,
 * lies under a given point.
 */
package de.lormetia.gameoflife.ui.panel;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

public class Cells
{
    private final List<Cell> cells;

    public Cells()
    {
        cells = new ArrayList<Cell>();
    }

    /**
     * Scans the list in order and returns the first cell that reports a hit, or null when the
     * point hits none.
     */
    public Cell getCellStruckedby(Point point)
    {
        for (Cell cell : cells)
            if (cell.isStruckedby(point))
                return cell;
        return null;
    }

    public void clear()
    {
        cells.clear();
    }

    public void add(Cell cell)
    {
        cells.add(cell);
    }
}
