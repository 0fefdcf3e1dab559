/*
 * Provides the base for buttons that paint their own symbol instead of an icon. paintComponent
 * works on a private copy of the Graphics held in graphics2. In order, it shifts the copy by one
 * pixel while the button is pressed, sets a 2-pixel stroke, fills the optional background and
 * picks the symbol colour. It then calls one of four abstract hooks chosen by forceSquare and
 * horizontal, and disposes the copy. Subclasses draw through the protected helpers, which all
 * paint on graphics2. UnFlatValues keeps the component's original content-area, border and
 * border-painted settings so that showNonFlat can restore them after showFlat.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;
import de.lormetia.swing.ui.buttons.ButtonHelper;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.border.Border;

public abstract class PaintedButton extends JButton {
	private static final long serialVersionUID = 4681085973681453667L;
	private Color backgroundColor = null;
	private boolean horizontal = true;
	/**
	 * This is only valid inside paintComponent. It is null before the first paint and disposed
	 * after each paint, so the helpers may only be called from the paint hooks.
	 */
	protected Graphics2D graphics2;
	private boolean forceSquare = false;
	private final UnFlatValues unFlatValues;
	
	
	/**
	 * Immutable snapshot of the three appearance settings that showFlat overwrites.
	 */
	public class UnFlatValues {
		private final boolean contentAreaFilled;
		private final Border border;
		private final boolean borderPainted;
		
		public UnFlatValues(boolean contentAreaFilled, Border border, boolean borderPainted) {
			this.contentAreaFilled = contentAreaFilled;
			this.border = border;
			this.borderPainted = borderPainted;
		}

		public boolean isContentAreaFilled() {
			return contentAreaFilled;
		}

		public Border getBorder() {
			return border;
		}

		public boolean isBorderPainted() {
			return borderPainted;
		}		
	}

	public PaintedButton() {
		setPreferredSize(ButtonHelper.BUTTON_DIMENSION);
		setFocusable(false);
		// The snapshot must be taken before showFlat runs; otherwise showNonFlat would restore the
		// flat settings.
		unFlatValues = new UnFlatValues(isContentAreaFilled(), getBorder(), isBorderPainted());
		showFlat();
		addMouseListener(ButtonHelper.BUTTON_MOUSE_LISTENER);
        // Without rollover enabled the model never reports isRollover, so setSymbolColor would
        // never switch to the alternate colour.
        setRolloverEnabled(true);
	}
	
	public void showFlat() {
		setContentAreaFilled(false);
		setBorder(BorderFactory.createEtchedBorder());
		setBorderPainted(false);
	}
	
	public void showNonFlat() {
		setContentAreaFilled(unFlatValues.isContentAreaFilled());
		setBorder(unFlatValues.getBorder());
		setBorderPainted(unFlatValues.isBorderPainted());
	}	
	
	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
	}
	
	public boolean isForceSquare() {
		return forceSquare;
	}

	public void setForceSquare(boolean forceSquare) {
		this.forceSquare = forceSquare;
	}
	
	public void forceSquare() {
		setForceSquare(true);
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
        // Drawing on a copy keeps the translation, stroke and colour from leaking into the
        // Graphics that Swing passes to other painting.
        graphics2 = (Graphics2D) graphics.create();
        shiftIfButtoninIsPressed();
        setStroke();
        // Order matters here: the background takes backgroundColor, and only then is the symbol
        // colour set, which the hooks then use.
        paintBackground();
        setSymbolColor();	        
        paintSymbol();	         
        graphics2.dispose();				
	}
	
	protected void setStroke() {
		graphics2.setStroke(new BasicStroke(2));
	}
	
	private void shiftIfButtoninIsPressed() {
		if (getModel().isPressed())
			graphics2.translate(1, 1);
	}

	private void paintBackground() {
		// With no background colour set, the area stays as super.paintComponent left it.
		if (backgroundColor != null) {
			graphics2.setColor(backgroundColor);						
			graphics2.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
		}
	}	

	private void paintSymbol() {
		if (forceSquare)
			if (horizontal)
				paintHorizontalSymbolSquare();
			else
				paintVerticalSymbolSquare();				
		else
			if (horizontal)
				paintHorizontalSymbolRectangle();
			else
				paintVerticalSymbolRectangle();
	}
	
	protected void setSymbolColor() {
		Color normalColor = getForeground();
		graphics2.setColor(normalColor);		
		// On rollover the foreground is replaced by the colour ButtonHelper.antiColor derives from
		// it.
		if (getModel().isRollover())
			graphics2.setColor(ButtonHelper.antiColor(normalColor));
	}
	
	protected abstract void paintHorizontalSymbolRectangle();
	protected abstract void paintVerticalSymbolRectangle();
	protected abstract void paintHorizontalSymbolSquare();
	protected abstract void paintVerticalSymbolSquare();
	
	protected void paintPointLengthRectangle(int x, int y, int width, int height) {
		graphics2.fillRect(x, y, width, height);
	}
	
	protected void paintTwoPointRectangle(PixelPoint leftUpperPixel, PixelPoint rightLowerPixel) {
		paintTwoPointRectangle(leftUpperPixel.getX(), leftUpperPixel.getY(), rightLowerPixel.getX(), rightLowerPixel.getY());
	}
	
	protected void paintUnfilledRectangle(PixelPoint leftUpperPixel, PixelPoint rightLowerPixel) {
		// drawRect outlines width + 1 by height + 1 pixels, so the outline passes through both
		// given corners inclusively.
		graphics2.drawRect(leftUpperPixel.getX(), leftUpperPixel.getY(), rightLowerPixel.getX() - leftUpperPixel.getX(), rightLowerPixel.getY() - leftUpperPixel.getY());
	}
	
	/**
	 * Zeichnet ein gefülltes Rechteck zwischen der linken oberen und der rechten unteren Ecke. Liegen die Ecken falsch
	 * herum, so dass sich eine negative Seitenlänge ergäbe, wird nichts gezeichnet.
	 */
	protected void paintTwoPointRectangle(int leftUpperX, int leftUpperY, int rightLowerX, int rightLowerY) {
		if (leftUpperX > rightLowerX || leftUpperY > rightLowerY)
			return;
		// For corners (2, 3) and (10, 8), this fills from (2, 3) with width 8 and height 5.
		int x = leftUpperX;
		int y = leftUpperY;
		int width = rightLowerX - leftUpperX;
		int height = rightLowerY - leftUpperY;
		graphics2.fillRect(x, y, width, height);
	}
	
	protected void paintCircle(PixelPoint center, int radius) {
		paintCircle(center.getX(), center.getY(), radius);
	}
	
	protected void paintCircle(int centerX, int centerY, int radius) {
		// The circle is filled inside a bounding box of side 2 * radius. Centre (10, 10) with
		// radius 3 gives the box (7, 7, 6, 6).
		int x = centerX - radius;
		int y = centerY - radius;
		int width = 2 * radius;
		int height = 2 * radius;
		graphics2.fillOval(x, y, width, height);
	}
	
	protected void paintPolygon(Polygon polygon) {
		graphics2.fillPolygon(polygon);
	}
	
	protected void paintPolygon(int[] xPoints, int[] yPoints, int nPoints) {
		graphics2.fillPolygon(new Polygon(xPoints, yPoints, nPoints));
	}
	
	protected void paintPolygon(int[] xPoints, int[] yPoints) {
		int size = xPoints.length;
		// Unequal coordinate arrays are rejected before the Polygon is built.
		if (size != yPoints.length)
			throw new RuntimeException("xpoints und ypoints haben unterschiedliche Längen!\n\t"
									   + "xPoints: " + size + "\n\tyPoints: " + yPoints.length);
		
		paintPolygon(new Polygon(xPoints, yPoints, size));
	}
	
	/**
	 * Copies the point coordinates into parallel arrays in list order, and that order defines the
	 * polygon's outline.
	 */
	protected void paintPolygon(List<PixelPoint> points) {
		int size = points.size();
		int[] xPoints = new int[size];
		int[] yPoints = new int[size];
		
		int index = 0;
		for (PixelPoint point : points) {
			xPoints[index] = point.getX();
			yPoints[index] = point.getY();
			index++;
		}
		
		paintPolygon(xPoints, yPoints, size);
	}
	
	/**
	 * The varargs form used by the subclasses. Points are joined in the order given, and the last
	 * point connects back to the first.
	 */
	protected void paintPolygon(PixelPoint... points) {
		paintPolygon(Arrays.asList(points));
	}
	
	protected void paintLine(PixelPoint start, PixelPoint end) {
		graphics2.drawLine(start.getX(), start.getY(), end.getX(), end.getY());
	}
}
