/*
 * Builds a horizontal row of four painted buttons (first, previous, next, last) for stepping
 * through records. The constructor creates the buttons, sizes them and gives them German default
 * tooltips. Callers attach behaviour through the add...ActionListener methods and may replace the
 * tooltips later. The panel keeps no record position, so the attached listeners must track it
 * themselves.
 */
package de.lormetia.swing.ui.elements;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.buttons.painted.FirstButton;
import de.lormetia.swing.ui.buttons.painted.LastButton;
import de.lormetia.swing.ui.buttons.painted.NextButton;
import de.lormetia.swing.ui.buttons.painted.PreviousButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class NavigatorPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Used by the no-argument constructor, giving 30 by 30 pixel buttons.
	 */
	private static final Dimension DEFAULT_BUTTON_SIZE = new Dimension( 30, 30 );

	private final Dimension buttonSize;
	
	private final JButton firstButton;
	private final JButton previousButton;
	private final JButton nextButton;
	private final JButton lastButton;
	
	public NavigatorPanel() {
		this( DEFAULT_BUTTON_SIZE );
	}
	
	public NavigatorPanel( Dimension buttonSize ) {
		this.buttonSize = buttonSize;
		
		// One row with any number of columns and 3 pixel gaps, so the four buttons get cells of
		// equal width.
		setLayout( new GridLayout( 1, 0, 3, 3 ) );
		firstButton = new FirstButton();
		previousButton = new PreviousButton();
		nextButton = new NextButton();
		lastButton = new LastButton();
		// This must run after all four buttons exist. It sets only the preferred size, so
		// GridLayout may still stretch the cells when the panel is wider.
		setButtonDimensions();
		setButtonToolTips();
		
		// The order of the add calls fixes the left-to-right order on screen.
		add( firstButton );
		add( previousButton );
		add( nextButton );
		add( lastButton );
	}

	private void setButtonDimensions() {
		firstButton.setPreferredSize( buttonSize );
		previousButton.setPreferredSize( buttonSize );
		nextButton.setPreferredSize( buttonSize );
		lastButton.setPreferredSize( buttonSize );
	}
		
	private void setButtonToolTips() {
		firstButton.setToolTipText( "Zeige ersten Datensatz an." );
		previousButton.setToolTipText( "Zeige vorigen Datensatz an." );
		nextButton.setToolTipText( "Zeige nächsten Datensatz an." );
		lastButton.setToolTipText( "Zeige letzten Datensatz an." );
	}

	/**
	 * Each call adds one more listener, and nothing here removes one, so adding the same listener
	 * twice makes it run twice per click.
	 */
	public void addFirstActionListener( ActionListener actionListener ) {
		firstButton.addActionListener( actionListener );
	}
	
	public void addPreviousActionListener( ActionListener actionListener ) {
		previousButton.addActionListener( actionListener );
	}
	
	public void addNextActionListener( ActionListener actionListener ) {
		nextButton.addActionListener( actionListener );
	}
	
	public void addLastActionListener( ActionListener actionListener ) {
		lastButton.addActionListener( actionListener );
	}
	
	/**
	 * These setters overwrite the defaults set by setButtonToolTips.
	 */
	public void setFirstToolTip( String toolTip ) {
		firstButton.setToolTipText( toolTip );
	}
	
	public void setPreviousToolTip( String toolTip ) {
		previousButton.setToolTipText( toolTip );
	}
	
	public void setNextToolTip( String toolTip ) {
		nextButton.setToolTipText( toolTip );
	}
	
	public void setLastToolTip( String toolTip ) {
		lastButton.setToolTipText( toolTip );
	}

	/**
	 * Returns whatever GuiTools.centerHorizontal builds around this panel, for use as the child of
	 * a parent container.
	 */
	public Component getCenteredHorizontal() {
		return GuiTools.centerHorizontal( this );
	}

}
