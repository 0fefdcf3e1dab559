/*
 * Paints a six-corner polygon inset 6 pixels from every edge, mirroring the next-button geometry.
 * The corners are recomputed from the current width and height on each paint call, so the symbol
 * scales with the button.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

/**
 * Draws a chevron pointing left when horizontal and up when vertical, like the first button but
 * without the bar. The square and rectangle variants draw the same symbol.
 */
public class PreviousButton extends PaintedButton {
	private static final long serialVersionUID = 2906528735116218364L;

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
	 * Works for a 40x30 button: right 33, centre 15. The tip is at left+off = (10,15) and the
	 * notch 7 pixels to its right at (17,15). The open ends sit at the right edge: (30,6)/(33,9)
	 * and (30,23)/(33,20).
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

		paintPolygon(
				new PixelPoint(right - xOff, upper),
				new PixelPoint(left + off, hightCenter),
				new PixelPoint(right - xOff, lower),
				new PixelPoint(right, lower - yOff),
				new PixelPoint(left + off + middleOff, hightCenter),
				new PixelPoint(right, upper + yOff));
	}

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

		// In the vertical form the tip points up. For 40x30 it is at (20,10), with the notch at
		// (20,17). The open ends lie at the bottom: (6,20)/(9,23) and (33,20)/(30,23).
		int widthCenter = getWidth() / 2;

		paintPolygon(
				new PixelPoint(left, lower - yOff),
				new PixelPoint(widthCenter, upper + off),
				new PixelPoint(right, lower - yOff),
				new PixelPoint(right - xOff, lower),
				new PixelPoint(widthCenter, upper + off + middleOff),
				new PixelPoint(left + xOff, lower));
	}
}
