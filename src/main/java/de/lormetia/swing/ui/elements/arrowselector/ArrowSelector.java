/*
 * A single row of ArrowButtons, one for each integer place from the left bound to the right bound
 * inclusive. A ButtonGroup makes the buttons exclusive, so only one can be selected at a time.
 * Clicking a button passes its place to every registered ArrowSelectorListener. The default bounds
 * of -9 to 9 give 19 buttons with place 0 in the middle.
 */
package de.lormetia.swing.ui.elements.arrowselector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class ArrowSelector extends JPanel {

	private static final long serialVersionUID = -5111966252366706268L;

	/**
	 * These defaults have package visibility and are used when no colours are passed in.
	 */
	static final Color SELECTED_COLOR = Color.YELLOW;
	static final Color NOT_SELECTED_COLOR = Color.BLUE;
	
	/**
	 * ArrowButton also uses this value to size its arrows, so changing it changes the arrow
	 * heights as well as the allowed range.
	 */
	static final int MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE = 9;

	private final Color selectedColor;
	private final Color notSelectedColor;
	private final int leftestArrowPlace;
	private final int rightetsArrowPlace;
	private final List<ArrowSelectorListener> listeners;
	
	public ArrowSelector() {
		this( SELECTED_COLOR, NOT_SELECTED_COLOR, -MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE, MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE );
	}
	
	public ArrowSelector( Color selectedColor, Color notSelectedColor ) {
		this( selectedColor, notSelectedColor, -MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE, MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE );
	}
	
	public ArrowSelector( int leftestArrowPlace, int rightetsArrowPlace ) {
		this( SELECTED_COLOR, NOT_SELECTED_COLOR, leftestArrowPlace, rightetsArrowPlace );
	}
	
	public ArrowSelector( Color selectedColor, Color notSelectedColor, int leftestArrowPlace, int rightetsArrowPlace ) {
		// One row in which every arrow gets an equal width.
		super( new GridLayout( 1, 0 ) );
		this.selectedColor = selectedColor;
		this.notSelectedColor = notSelectedColor;
		this.leftestArrowPlace = leftestArrowPlace;
		this.rightetsArrowPlace = rightetsArrowPlace;
		listeners = new ArrayList<>();
		
		// Only the size of each bound is checked. For example, a left bound of -10 is rejected and
		// the message reports 10. If the left bound is greater than the right bound, the loop
		// below creates no buttons at all.
		if ( -leftestArrowPlace > MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE ) {
			throw new IllegalArgumentException( "Zu viele Pfeile links gewählt. Maximal sind " + MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE + " erlaubt, gewählt wurden " + -leftestArrowPlace + "." );
		}
		if ( rightetsArrowPlace > MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE ) {
			throw new IllegalArgumentException( "Zu viele Pfeile rechts gewählt. Maximal sind " + MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE + " erlaubt, gewählt wurden " + rightetsArrowPlace + "." );
		}

		createArrows();
		// The preferred size is fixed no matter how many buttons there are. With the default 19
		// buttons, each gets 760 / 19 = 40 by 40 pixels.
		setPreferredSize( new Dimension( 760, 40 ) );
	}
	
	private void createArrows() {
		// A local group is enough because the buttons themselves keep the group's exclusive
		// selection.
		ButtonGroup buttonGroup = new ButtonGroup();
		for ( int place = leftestArrowPlace; place <= rightetsArrowPlace; ++place ) {
			addButton( buttonGroup, place );
		}
	}

	private void addButton( ButtonGroup buttonGroup, final int place ) {
		ArrowButton button = new ArrowButton( this, place, selectedColor, notSelectedColor );
		// The component name is the place as text, for example "-3".
		button.setName( String.format( "%s", place ) );
		button.setRolloverEnabled( false );
		button.setPressedIcon( null );
		button.setSelectedIcon( null );
		button.setPressedIcon( null );
		add( button );
		buttonGroup.add( button );
		// The place is captured when the button is created. On each click the list is read again,
		// so listeners added later are still notified, in the order they were registered.
		button.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed( ActionEvent e ) {
				for ( ArrowSelectorListener listener : listeners ) {
					listener.reactOnButtonSelection( place );
				}
			}
		} );
	}
	
	/**
	 * Duplicates are not filtered out, so a listener added twice is notified twice.
	 */
	public void addArrowSelectorListener( ArrowSelectorListener listener ) {
		listeners.add( listener );
	}
	
}
