/*
 * A radio button that paints itself as a filled shape instead of using the look and feel. Place 0
 * is drawn as a centred rectangle. Any other place is drawn as a triangle pointing right for
 * positive places and left for negative ones, and the triangle grows taller the further the place
 * is from zero. The fill colour depends on the selection state. The background is cleared to the
 * surrounding panel's colour so the button blends into it. ArrowSelector creates one button per
 * place and supplies the colours.
 */
package de.lormetia.swing.ui.elements.arrowselector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ArrowButton extends JRadioButton {
	
	private static final long serialVersionUID = -8818232289745150208L;
	
	/**
	 * With a divisor of 4, shapes start a quarter of the size in from the edge.
	 */
	private static final int HEIGHT_DIVISOR = 4;
	private static final int WIDTH_DIVISOR = 4;
	/**
	 * Horizontal inset in pixels between the triangle and the button edges.
	 */
	private static final int ARROW_DISTANCE = 2;

	private final JPanel surroundingPanel;
	private final int place;
	private final Color selectedColor;
	private final Color notSelectedColor;
	
	public ArrowButton( JPanel surroundingPanel, int place,  Color selectedColor, Color notSelectedColor ) {
		this.surroundingPanel = surroundingPanel;
		this.place = place;
		this.selectedColor = selectedColor;
		this.notSelectedColor = notSelectedColor;
	}
	
	/**
	 * Replaces all painting, so no border, focus mark or look-and-feel radio icon is drawn.
	 * Nothing is drawn while the button is not showing.
	 */
	@Override
	public void paint( Graphics graphics ) {
		if ( isShowing() ) {
			paintTheArrow( (Graphics2D) graphics );
		}
	}
	
	private void paintTheArrow( Graphics2D graphics2d ) {
		Dimension size = getSize();
		// Hintergrund wie surroundingPanel
		graphics2d.setBackground( surroundingPanel.getBackground() );
		graphics2d.clearRect( 0, 0, size.width, size.height );
		
		Shape shape = null;
		
		// Place 0 is the neutral middle position and has no direction, so it gets a rectangle.
		if ( place == 0 ) {
			shape = createRectangle( size );
		} else {
			shape = createArrow( size );
		}
		graphics2d.setColor( isSelected() ? selectedColor : notSelectedColor );
		graphics2d.fill( shape );
	}

	private Rectangle createRectangle( Dimension size ) {
		// For a 40 by 40 button this gives a 20 by 20 rectangle at (10, 10).
		int x = size.width / WIDTH_DIVISOR;
		int y = size.height / HEIGHT_DIVISOR;
		int width = size.width / 2;
		int height = size.height / 2;
		return new Rectangle( x, y, width, height );
	}
	
	private Polygon createArrow( Dimension size ) {
		int minHeight = size.height / HEIGHT_DIVISOR;
		int maxHeight = minHeight * ( HEIGHT_DIVISOR - 1 );
		int totalHeightDifference = ( maxHeight - minHeight ) / 2;
		// This uses integer division. At height 40: minHeight 10, maxHeight 30, total difference
		// 10, step 1, and place 3 gives heightDifference 6, so the triangle spans y 6 to 34. Below
		// height 36 the step becomes 0, and every arrow then has the same height.
		int heightDifferenceStep = totalHeightDifference / ArrowSelector.MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE;
		int heightDifference = ( ( ArrowSelector.MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE ) - Math.abs( place ) ) * heightDifferenceStep;
		
		int leftX = ARROW_DISTANCE;
		int rightX = size.width - ARROW_DISTANCE;
		int upperY = heightDifference;
		int middleY = size.height / 2;
		int lowerY = size.height - heightDifference;
		// Swapping the x values makes the tip point left for negative places.
		if ( place < 0 ) {
			int temp = rightX;
			rightX = leftX;
			leftX = temp;
		}
		
		Polygon polygon = new Polygon();
		// The base of the triangle lies at leftX and the tip at rightX, at half the height.
		polygon.addPoint( leftX, upperY );
		polygon.addPoint( rightX, middleY );
		polygon.addPoint( leftX, lowerY );
		
		return polygon;
	}

}
