/*
 * Draws a filled chevron whose tip touches a bar at the leading edge: it points left when
 * horizontal and up when vertical. All four hooks from PaintedButton delegate to the same two
 * methods, so forceSquare has no effect on this symbol.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

public class FirstButton extends PaintedButton {
	private static final long serialVersionUID = -1441507523499749679L;
	
	@Override
	protected void paintHorizontalSymbolRectangle() {
		paintHorizontalSymbol();				
	}
	
	@Override
	protected void paintVerticalSymbolRectangle() {
		paintVerticalSymbol();				
	}
	
	@Override
	protected void paintHorizontalSymbolSquare() {
		paintHorizontalSymbol();				
	}
	
	@Override
	protected void paintVerticalSymbolSquare() {
		paintVerticalSymbol();				
	}
	
	/**
	 * The symbol is inset by delta on every side. For a 30 by 30 button, left is 6, right is 23
	 * and hightCenter is 15.
	 */
	private void paintHorizontalSymbol() {
		int delta = 6;
		int off = 4;
		int xOff = 3;
		int yOff = 3;
		int middleOff = 7;
		
		int left = delta;
		int right = getWidth() - delta - 1;
		int upper = delta;
		int lower = getHeight() - delta - 1;
				
		int hightCenter = getHeight() / 2;		
		
		// Six-point outline of a thick chevron pointing left. Its outer tip is at left + off (10),
		// its inner notch is middleOff further right (17), and its arm ends are cut diagonally by
		// xOff and yOff.
		paintPolygon(
				new PixelPoint(right - xOff, upper),
				new PixelPoint(left + off, hightCenter),
				new PixelPoint(right - xOff, lower), 
				new PixelPoint(right, lower - yOff), 
				new PixelPoint(left + off + middleOff, hightCenter), 
				new PixelPoint(right, upper + yOff));
		
		// The bar spans left to left + off (6 to 10), so the chevron's tip lands on its right
		// edge.
		paintPolygon(
				new PixelPoint(left, upper), 
				new PixelPoint(left + off, upper), 
				new PixelPoint(left + off, lower), 
				new PixelPoint(left, lower));
	}
	
	/**
	 * This is the horizontal geometry turned upward: the tip sits at upper + off and the bar runs
	 * along the top.
	 */
	private void paintVerticalSymbol() {
		int delta = 6;
		int off = 4;
		int xOff = 3;
		int yOff = 3;
		int middleOff = 7;
		
		int left = delta;
		int right = getWidth() - delta - 1;
		int upper = delta;
		int lower = getHeight() - delta - 1;
				
		int widthCenter = getWidth() / 2;		
		
		paintPolygon(
				new PixelPoint(left, lower - yOff), 
				new PixelPoint(widthCenter, upper + off),
				new PixelPoint(right, lower - yOff), 
				new PixelPoint(right - xOff, lower), 
				new PixelPoint(widthCenter, upper + off + middleOff),
				new PixelPoint(left + xOff, lower));
		
		paintPolygon(
				new PixelPoint(left, upper), 
				new PixelPoint(left, upper + off), 
				new PixelPoint(right, upper + off), 
				new PixelPoint(right, upper));
	}
}
