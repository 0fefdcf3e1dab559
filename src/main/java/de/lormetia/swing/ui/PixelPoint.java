/*
 * Holds an immutable pair of integer pixel coordinates. The painted buttons pass these to
 * paintPolygon as the corners of a polygon.
 */
package de.lormetia.swing.ui;

/**
 * Ein Bildpunkt mit ganzzahligen Koordinaten, wie sie beim Zeichnen von Symbolen gebraucht werden.
 */
public class PixelPoint {

	private final int x;
	private final int y;

	public PixelPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	@Override
	public String toString() {
		return "PixelPoint [x=" + x + ", y=" + y + "]";
	}
}
