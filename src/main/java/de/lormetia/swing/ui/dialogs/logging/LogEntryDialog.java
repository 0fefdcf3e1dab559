/*
 * Shows the fields of one log entry in read-only text selections and lets the user step through a
 * list of entries with a navigator bar. The entries list and the current entryIndex are the shared
 * state: the constructor configures and fills the selections from entries.get(entryIndex) and then
 * builds the dialog. The first, previous, next and last buttons only change entryIndex, and
 * renewValues then rewrites all six texts and refreshes the same components instead of rebuilding
 * them.
 */
package de.lormetia.swing.ui.dialogs.logging;

import de.lormetia.basics.logging.LogEntry;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.components.selections.LongStringSelection;
import de.lormetia.swing.ui.components.selections.StringSelection;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;
import de.lormetia.swing.ui.elements.NavigatorPanel;
import de.lormetia.swing.ui.layout.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

public class LogEntryDialog extends ModalDialogBase {

	/**
	 * Fixed dialog size of 800 by 750 pixels, handed to the base class.
	 */
	private static final Dimension DIALOG_DIMENSION = new Dimension ( 800, 750 );

	private static final int ELEMENT_HEIGHT = 30;
	/**
	 * Preferred size for the five single-line selections: 30 pixels high and a nominal 1 pixel
	 * wide. The message selection gets no such size because it fills the remaining centre space.
	 */
	public static final Dimension IGNORE_WIDTH_DIMENSION = new Dimension ( 1, ELEMENT_HEIGHT );

	private final List<LogEntry> entries;
	/**
	 * Position of the shown entry in entries. It must be a valid index (0 to size-1), because
	 * fillValuesIntoSelections reads entries.get(entryIndex) without a check.
	 */
	private int entryIndex;

	private final StringSelection dateSelection;
	private final StringSelection timeSelection;
	private final StringSelection classSelection;
	private final StringSelection methodSelection;
	private final StringSelection lineNumberSelection;
	private final LongStringSelection messageSelection;

	public LogEntryDialog ( List<LogEntry> entries, int entryIndex, String logFileName, Colorizer colorizer, Point parentLocation, Image programImage ) {
		super ( parentLocation, programImage, "Elemente der ausgewählten Zeile aus der Logdatei " + logFileName, DIALOG_DIMENSION, colorizer );
		this.entries = entries;
		this.entryIndex = entryIndex;
		dateSelection = new StringSelection ( "Datum" );
		timeSelection = new StringSelection ( "Zeit" );
		classSelection = new StringSelection ( "Klasse" );
		methodSelection = new StringSelection ( "Methode" );
		lineNumberSelection = new StringSelection ( "Zeilennummer" );
		messageSelection = new LongStringSelection ( "Nachricht" );
		// The selections must exist and hold their values before fillDialog, so that the layout
		// places filled components.
		initSelections ();
		addEscapeBehaviour ();
		fillDialog ();
	}

	private void initSelections () {
		setHeightForOptionSelections ();
		setSelectionsNotEditable ();
		colorizeSelections ();
		fillValuesIntoSelections ();
	}

	private void setHeightForOptionSelections () {
		dateSelection.setPreferredSize ( IGNORE_WIDTH_DIMENSION );
		timeSelection.setPreferredSize ( IGNORE_WIDTH_DIMENSION );
		classSelection.setPreferredSize ( IGNORE_WIDTH_DIMENSION );
		methodSelection.setPreferredSize ( IGNORE_WIDTH_DIMENSION );
		lineNumberSelection.setPreferredSize ( IGNORE_WIDTH_DIMENSION );
	}

	private void setSelectionsNotEditable () {
		dateSelection.setEditable ( false );
		timeSelection.setEditable ( false );
		classSelection.setEditable ( false );
		methodSelection.setEditable ( false );
		lineNumberSelection.setEditable ( false );
		messageSelection.setEditable ( false );
	}

	/**
	 * A null colorizer leaves every selection with its default colours.
	 */
	private void colorizeSelections () {
		Colorizer colorizer = getColorizer ();
		if ( colorizer == null )
			return;
		dateSelection.colorize ( colorizer );
		timeSelection.colorize ( colorizer );
		classSelection.colorize ( colorizer );
		methodSelection.colorize ( colorizer );
		lineNumberSelection.colorize ( colorizer );
		messageSelection.colorize ( colorizer );
	}

	private void fillValuesIntoSelections () {
		LogEntry rowElement = entries.get ( entryIndex );
		dateSelection.setText ( rowElement.getDate () );
		timeSelection.setText ( rowElement.getTime () );
		classSelection.setText ( rowElement.getClassName () );
		methodSelection.setText ( rowElement.getMethod () );
		lineNumberSelection.setText ( rowElement.getLineNumber () );
		messageSelection.setText ( rowElement.getMessage() );
	}

	/**
	 * Message goes in the centre so it takes the space left over. The five short fields stack at
	 * the top and the navigator sits at the bottom.
	 */
	@Override
	protected void populateDialog() {
		add ( createMainPanel(), BorderLayout.CENTER );
		add ( createNavigation(), BorderLayout.SOUTH );
	}

	private Component createMainPanel() {
		JPanel panel = new JPanel ();
		panel.setLayout ( new BorderLayout () );
		panel.add ( createNormalStringSelections (), BorderLayout.NORTH );
		panel.add ( messageSelection.getPanel (), BorderLayout.CENTER );
		return panel;
	}

	private Component createNormalStringSelections() {
		JPanel panel = new JPanel ();
		panel.setLayout ( new VerticalLayout ( 3, 3 ) );
		panel.add ( dateSelection.getPanel () );
		panel.add ( timeSelection.getPanel () );
		panel.add ( classSelection.getPanel () );
		panel.add ( methodSelection.getPanel () );
		panel.add ( lineNumberSelection.getPanel () );
		return panel;
	}

	private Component createNavigation() {
		// Navigator buttons are squares of ELEMENT_HEIGHT, 30 by 30 pixels.
		NavigatorPanel navigator = new NavigatorPanel ( new Dimension ( ELEMENT_HEIGHT, ELEMENT_HEIGHT ) );
		navigator.addFirstActionListener ( e -> first () );
		navigator.addPreviousActionListener ( e -> previous () );
		navigator.addNextActionListener ( e -> next () );
		navigator.addLastActionListener ( e -> last () );
		return navigator.getCenteredHorizontal ();
	}

	private void first() {
		entryIndex = 0;
		renewValues ();
	}

	/**
	 * Stays at 0 when already on the first entry, but still refreshes; the same clamping applies
	 * in next at the last index. For example, with 5 entries at index 4, next keeps index 4.
	 */
	private void previous() {
		if ( entryIndex > 0 )
			entryIndex -= 1;
		renewValues ();
	}

	private void next() {
		if (entryIndex < entries.size () - 1 )
			entryIndex += 1;
		renewValues ();
	}

	/**
	 * With an empty list this sets the index to -1.
	 */
	private void last() {
		entryIndex = entries.size () - 1;
		renewValues ();
	}

	/**
	 * Only the texts change, so refresh is enough to show them; the panels are reused.
	 */
	private void renewValues () {
		fillValuesIntoSelections ();
		refresh();
	}
}
