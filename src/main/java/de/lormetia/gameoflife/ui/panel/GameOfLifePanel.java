/*
 * Draws the Game of Life field as a centred grid of square cells and, while edit mode is on, lets
 * the user paint cells alive or dead with the mouse. Each paint works out the cell size from the
 * panel and field sizes and fills one square per cell in the colours currently stored in Options.
 * The same paint rebuilds the Cells hit list from those rectangles. Mouse callbacks look up the
 * cell under the pointer in that list, set it in the GameField, then request a repaint. Painting
 * and hit-testing share the cells list under its own lock.
 */
package de.lormetia.gameoflife.ui.panel;

import de.lormetia.gameoflife.data.Options;
import de.lormetia.gameoflife.logic.animationloop.AnimationStepWatcher;
import de.lormetia.gameoflife.logic.field.GameField;
import de.lormetia.gameoflife.ui.MouseWatcher;
import de.lormetia.swing.ui.PaintableAreaCalculator;
import de.lormetia.swing.ui.colors.ColorTool;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class GameOfLifePanel extends JPanel implements MouseWatcher, AnimationStepWatcher
{
    private static final long serialVersionUID = 3930701984112580372L;
    
    private final ColorTool colorTool;
    
    private volatile GameField field;
    private boolean editMode;
    
    private final Cells cells;
    /**
     * Cells already changed during the current press-drag-release stroke, so a cell set earlier in
     * the stroke is skipped. The list is cleared on every press.
     */
    private final List<Cell> touchedCelles;
    
    /**
     * True while the stroke makes cells alive (left button) and false while it makes them dead
     * (right button).
     */
    private boolean editCellToLiving;
    
    private final Options options;
    
    public GameOfLifePanel(GameField field, Options options)
    {
        this.field = field;
        this.options = options;
        colorTool = new ColorTool();
        MouseWatcher watcher = this;
        addMouseListener(new GameOfLifeMouseListener(watcher));
        addMouseMotionListener(new GameOfLifeMouseMotionListener(watcher));
        cells = new Cells();
        touchedCelles = new ArrayList<Cell>();
    }
    
    @Override
    public void paintComponent(Graphics graphics)
    {
        super.paintComponent(graphics);
        paintField(graphics);
    }
    
    private void paintField(Graphics graphics)
    {
        int fieldWidth = field.getWidth();
        int fieldHeight = field.getHeight();
        
        /*
         * Paint-Fläche ermitteln.
         */
        PaintableAreaCalculator paint = new PaintableAreaCalculator(this);
        int panelWidth = paint.getPaintableWidth();
        int panelHeight = paint.getPaintableHeight();
        int upperLeftX = paint.getUpperLeftX();
        int upperLeftY = paint.getUpperLeftY();
        int lowerRightX = paint.getLowerRightX();
        int lowerRightY = paint.getLowerRightY();
        if (false)
        {
            graphics.setColor(Color.RED);
            graphics.drawLine(upperLeftX, upperLeftY, lowerRightX, upperLeftY);
            graphics.drawLine(lowerRightX, upperLeftY, lowerRightX, lowerRightY);
            graphics.drawLine(lowerRightX, lowerRightY, upperLeftX, lowerRightY);
            graphics.drawLine(upperLeftX, lowerRightY, upperLeftX, upperLeftY);
            graphics.setColor(Color.GREEN);
            graphics.drawRect(upperLeftX, upperLeftY, panelWidth, panelHeight);
        }
        
        /*
         * Größe einer Zelle bestimmen.
         */
        double widthRatio = 1.0 * panelWidth / fieldWidth;
        double heightRatio = 1.0 * panelHeight / fieldHeight;
        double ratio = Math.min(widthRatio, heightRatio);
        int pixel = (int) ratio;
        int gridPixel = determineGridWidth(pixel);
        boolean fits = false;
        int neededX = -1;
        int neededY = -1;
        // Shrinks the cell size one pixel at a time until the whole grid fits. In the example, 50
        // columns at pixel 10 with gridPixel 1 need 499, which fits in 500. When the panel has
        // fewer pixels than the field has cells, pixel ends at 0 and the cells are drawn with no
        // size.
        while (!fits)
        {
            neededX = calculateNeeded(fieldWidth, pixel, gridPixel);
            neededY = calculateNeeded(fieldHeight, pixel, gridPixel);
            if (neededX <= panelWidth && neededY <= panelHeight)
                fits = true;
            else
            {
                --pixel;
                gridPixel = determineGridWidth(pixel);
            }
        }
        
        /*
         * Ränder bestimmen
         * (jeweils links und rechts, bzw. oben und unten)
         */
        int emptyX = panelWidth - neededX;
        int emptyY = panelHeight - neededY;
        
        /*
         * Startpunkte des Zeichenbereiches bestimmen.
         */
        int startX = upperLeftX + (emptyX / 2);
        int startY = upperLeftY + (emptyY / 2);
        
        // Each cell is filled pixel minus gridPixel wide, which is 9 in the example. The remaining
        // gap forms the grid line between cells.
        int pixelWithoutGrid = pixel - gridPixel;
        // The colours are read from options on every paint, so changes made in OptionDialog appear
        // with the next repaint.
        String aliveHexColor = options.getLivingCellColor();
        final Color aliveColor = colorTool.hexColorToJavaColor(aliveHexColor);
        String deadHexColor = options.getDeadCellColor();
        final Color deadColor = colorTool.hexColorToJavaColor(deadHexColor);
        // The hit list is rebuilt under the same lock that determineAndAddCell takes, so a mouse
        // lookup never sees a half-filled list.
        synchronized (cells)
        {
            cells.clear();
            for (int y = 0; y < fieldHeight; ++y)
            {
                final int pixelY = startY + y * pixel;
                for (int x = 0; x < fieldWidth; ++x)
                {
                    final int pixelX = startX + x * pixel;
                    Color color;
                    if (field.isCellAlive(x, y))
                        color = aliveColor;
                    else
                        color = deadColor;
                    graphics.setColor(color);
                    graphics.fillRect(pixelX, pixelY, pixelWithoutGrid, pixelWithoutGrid);
                    
                    // The stored rectangle leaves out the gap, so a press on a grid line hits no
                    // cell.
                    Cell cell = new Cell(x, y, new Rectangle(pixelX, pixelY, pixelWithoutGrid, pixelWithoutGrid));
                    cells.add(cell);
                }
            }
        }
    }
    
    /**
     * n cells take n times pixel, minus the one trailing gap after the last cell. Example: 50 * 10
     * - 1 = 499.
     */
    private int calculateNeeded(int fieldWidthOrHeight, int pixel, int gridPixel)
    {
        return fieldWidthOrHeight * pixel - gridPixel;
    }

    /**
     * The gap is one thirteenth of the cell size, raised to at least 1 once cells are 2 pixels or
     * more. So 26 gives 2, 10 gives 1, and a 1-pixel cell gets no gap.
     */
    private int determineGridWidth(int pixel)
    {
        int gridWidth = pixel / 13;
        if (gridWidth < 1 && pixel > 1)
            gridWidth = 1;
        return gridWidth;
    }
    
    public void setEditMode(boolean editMode)
    {
        this.editMode = editMode;
    }
    
    @Override
    public void mousePressedAt(int mouseX, int mouseY, int buttonNumber)
    {
        if (editMode)
        {
            touchedCelles.clear();
            // The left button paints cells alive and the right button paints them dead. Any other
            // button only prints a message and keeps the mode from the previous stroke.
            if (MouseEvent.BUTTON1 == buttonNumber)
                editCellToLiving = true;
            else if (MouseEvent.BUTTON3 == buttonNumber)
                editCellToLiving = false;
            else
                System.out.println("UNBEKANNTE BUTTONNUMMER!!! " + buttonNumber);
            // The press point itself already sets the cell under the pointer.
            determineAndAddCell(mouseX, mouseY);
        }
    }
    
    @Override
    public void mouseDraggedTo(int mouseX, int mouseY, int buttonNumber)
    {
        if (editMode)
            determineAndAddCell(mouseX, mouseY);
    }
    
    @Override
    public void mouseReleasedAt(int mouseX, int mouseY, int buttonNumber)
    {
        if (editMode)
            determineAndAddCell(mouseX, mouseY);
    }
    
    private void determineAndAddCell(int mouseX, int mouseY)
    {
        synchronized (cells)
        {
            Cell cell = cells.getCellStruckedby(new Point(mouseX, mouseY));
            // Does nothing for points that hit no cell or for cells already set in this stroke.
            if (null != cell && !touchedCelles.contains(cell))
            {
                touchedCelles.add(cell);
                field.setCellLiving(cell.getX(), cell.getY(), editCellToLiving);
            }
        }
        repaint();
    }
    
    /**
     * Advances the field by one generation and asks for a repaint. repaint only queues the paint;
     * it does not draw at once.
     */
    public void nextGeneration()
    {
        field.calculateNextGeneration();
        repaint();
    }

    @Override
    public void nextGenerationCalculated()
    {
        // Queues the repaint on the Swing event thread, whichever thread reports the finished
        // generation.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                repaint();
            }
        });
    }
}
