/*
 * Mirror image of the first-style symbol: a filled chevron points at a bar on the trailing edge,
 * right when horizontal and down when vertical. All four hooks from PaintedButton delegate to the
 * same two methods, so forceSquare does not change the drawing.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

public class LastButton extends PaintedButton {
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
	 * The symbol is inset by delta on every side. For a 30 by 30 button, right is 23, so the bar
	 * covers x 19 to 23 and the chevron tip sits at 19.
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
		
		// Six-point outline of a thick chevron pointing right. Its tip is at right - off, and its
		// inner notch is middleOff further left (12 for a 30-pixel width), which sets the arm
		// thickness.
		paintPolygon(
					new PixelPoint(left + xOff, upper),
					new PixelPoint(right - off, hightCenter), 					
					new PixelPoint(left + xOff, lower),
					new PixelPoint(left, lower - yOff), 
					new PixelPoint(right - off - middleOff, hightCenter), 
					new PixelPoint(left, upper + yOff));	
		
		paintPolygon(
					new PixelPoint(right - off, upper), 
					new PixelPoint(right, upper), 
					new PixelPoint(right, lower), 
					new PixelPoint(right - off, lower));		
	}
	
	/**
	 * This is the same shape turned downward: the tip is at lower - off and the bar runs along the
	 * bottom, from lower - off to lower.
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
					new PixelPoint(left, upper + yOff), 
					new PixelPoint(widthCenter, lower - off),
					new PixelPoint(right, upper + yOff), 
					new PixelPoint(right - xOff, upper), 
					new PixelPoint(widthCenter, lower - off - middleOff),
					new PixelPoint(left + xOff, upper));

		paintPolygon(
					new PixelPoint(left, lower - off), 
					new PixelPoint(left, lower), 
					new PixelPoint(right, lower), 
					new PixelPoint(right, lower - off));
	}
}
