/*
 * Pairs a coordinate on the game field with the rectangle it is painted in, so panel points can be
 * tested against cells. equals and hashCode use only x and y, so a cell built on a later repaint
 * matches an earlier one in sets and maps.
 */
package de.lormetia.gameoflife.ui.panel;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * A cell of the game field with its painted area on the panel. Two cells with the same field
 * coordinates are equal, so a cell stays touched across repaints during a stroke.
 */
public class Cell
{
    private final int x;
    private final int y;
    private final Rectangle area;

    public Cell(int x, int y, Rectangle area)
    {
        this.x = x;
        this.y = y;
        this.area = area;
    }

    public boolean isStruckedby(Point point)
    {
        // Rectangle.contains includes the left and top edges but not the right and bottom ones, so
        // a point on a shared border hits only one cell.
        return area.contains(point);
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    @Override
    public boolean equals(Object object)
    {
        if (!(object instanceof Cell))
            return false;
        Cell other = (Cell) object;
        return x == other.x && y == other.y;
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields as equals, so it stays consistent with it; different cells can
        // still share a hash, for example (0,31) and (1,0).
        return 31 * x + y;
    }
}
