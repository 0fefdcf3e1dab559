/*
 * Computes, once at construction, the area of a container inside its insets. It exposes that area
 * as width, height, corner coordinates, points and a rectangle. The values are a snapshot: later
 * resizes or inset changes of the container are not reflected.
 */
package de.lormetia.swing.ui;

import java.awt.Container;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

public class PaintableAreaCalculator {
  private final int paintableWidth;
  private final int paintableHeight;
  private final int upperLeftX;
  private final int upperLeftY;
  private final Point upperLeftPoint;
  private final int lowerRightX;
  private final int lowerRightY;
  private final Point lowerRightPoint;
  private final Rectangle rectangle;
  
  public PaintableAreaCalculator(Container container) {
    int totalPanelWidth  = container.getWidth();
    int totalPanelHeight = container.getHeight();
    Insets insets = container.getInsets();
    
    // Subtracting 1 ends the width at the last drawable pixel; a 100-wide container with left and
    // right insets of 5 gives 89, from x 5 to 94. A container of size 0 yields negative values.
    paintableWidth  = totalPanelWidth  - insets.left - insets.right  - 1;
    paintableHeight = totalPanelHeight - insets.top  - insets.bottom - 1;
    
    upperLeftX     = insets.left;
    upperLeftY     = insets.top;
    upperLeftPoint = new Point(upperLeftX, upperLeftY);
    
    // The last pixel before the right or bottom inset, so upperLeftX + paintableWidth equals
    // lowerRightX (5 + 89 = 94).
    lowerRightX     = totalPanelWidth  - insets.right  - 1;
    lowerRightY     = totalPanelHeight - insets.bottom - 1;
    lowerRightPoint = new Point(lowerRightX, lowerRightY);
    
    // Width and height are one less than the pixel count covered, which fits Graphics.drawRect,
    // whose outline ends exactly on lowerRight.
    rectangle = new Rectangle(upperLeftX, upperLeftY, paintableWidth, paintableHeight); 
  }
  
  public int getPaintableWidth() {
    return paintableWidth;
  }
  
  public int getPaintableHeight() {
    return paintableHeight;
  }
  
  public int getUpperLeftX() {
    return upperLeftX;
  }
  
  public int getUpperLeftY() {
    return upperLeftY;
  }
  
  public Point getUpperLeftPoint() {
    return upperLeftPoint;
  }
  
  public int getLowerRightX() {
    return lowerRightX;
  }
  
  public int getLowerRightY() {
    return lowerRightY;
  }
  
  public Point getLowerRightPoint() {
    return lowerRightPoint;
  }
  
  public Rectangle getRectangle() {
    return rectangle;
  }
}
