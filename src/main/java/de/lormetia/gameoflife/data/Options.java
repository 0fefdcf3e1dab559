/*
 * Holds the living and dead cell colours as strings, defaulting to two fixed colours converted to
 * strings by ColorTool; SessionManager reads and writes these values, and the option dialog
 * receives this same instance.
 */
package de.lormetia.gameoflife.data;

import de.lormetia.swing.ui.colors.ColorTool;

import java.awt.Color;

public class Options
{
    private String livingCellColor;
    private String deadCellColor;

    public Options()
    {
        ColorTool colorTool = new ColorTool();
        livingCellColor = colorTool.javaColorToHexColor( new Color( 0xFF0033 ) );
        deadCellColor = colorTool.javaColorToHexColor( new Color( 0x110099 ) );
    }

    public String getLivingCellColor()
    {
        return livingCellColor;
    }

    /**
     * Setters store any string as given, without checking its format.
     */
    public void setLivingCellColor( String livingCellColor )
    {
        this.livingCellColor = livingCellColor;
    }

    public String getDeadCellColor()
    {
        return deadCellColor;
    }

    public void setDeadCellColor( String deadCellColor )
    {
        this.deadCellColor = deadCellColor;
    }
}
