/*
 * Paints a six-corner polygon inset 6 pixels from every edge. The corners are recomputed from
 * getWidth and getHeight on each call, so the symbol follows the button's current size.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

/**
 * Draws a chevron pointing right when horizontal and down when vertical, like the last button but
 * without the bar. The square and rectangle variants draw the same symbol.
 */
public class NextButton extends PaintedButton {
	private static final long serialVersionUID = -6326418950462530341L;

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
	 * Works for a 40x30 button: left 6, right 33, upper 6, lower 23, centre 15. The tip is at
	 * right-off = (29,15) and the inner notch 7 pixels further left at (22,15). The arms end 3
	 * pixels thick at (9,6)/(6,9) and (9,23)/(6,20).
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
					new PixelPoint(left + xOff, upper),
					new PixelPoint(right - off, hightCenter),
					new PixelPoint(left + xOff, lower),
					new PixelPoint(left, lower - yOff),
					new PixelPoint(right - off - middleOff, hightCenter),
					new PixelPoint(left, upper + yOff));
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

		// The vertical form uses the same offsets with the axes swapped. For 40x30 the centre
		// column is 20, the tip is at (20,19) and the notch is at (20,12). The open ends lie at
		// the top, around y 6 and 9.
		int widthCenter = getWidth() / 2;

		paintPolygon(
					new PixelPoint(left, upper + yOff),
					new PixelPoint(widthCenter, lower - off),
					new PixelPoint(right, upper + yOff),
					new PixelPoint(right - xOff, upper),
					new PixelPoint(widthCenter, lower - off - middleOff),
					new PixelPoint(left + xOff, upper));
	}
}
