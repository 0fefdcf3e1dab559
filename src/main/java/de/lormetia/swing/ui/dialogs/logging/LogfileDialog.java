/*
 * Reads a log file into entries, shows them in a table and lets the user narrow them by a
 * case-sensitive substring in the message, method name or class name. Pressing Return in the
 * filter field runs filter, which rebuilds shownLogEntries from allLogEntries. fillLogIntoTable
 * then copies them into the table model, in file order or reversed, and updates both counters.
 * Choosing a table row opens a LogEntryDialog over the model's rows, so stepping there follows the
 * current filter and order. The reactAtTableSelection flag stops selection events raised while the
 * table is being refilled from opening that dialog.
 */
package de.lormetia.swing.ui.dialogs.logging;

import de.lormetia.basics.logging.LogEntry;
import de.lormetia.basics.logging.reader.LogFileReader;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.components.elements.TitledLabel;
import de.lormetia.swing.ui.components.selections.StringSelection;
import de.lormetia.swing.ui.dialogs.base.NonModalFrameDialogBase;
import de.lormetia.swing.ui.tables.DifferentBackgroundsTableRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;

public class LogfileDialog extends NonModalFrameDialogBase {

	private static final Dimension DIALOG_DIMENSION = new Dimension ( 1400, 950 );

	/**
	 * Colours taken from determineForeground and determineBackground and passed to the table cell
	 * renderer.
	 */
	private final Color foreground;
	private final Color background;

	private final String logFileName;

	private final JTable logTable;
	private final LogFileTableModel logTableModel;
	/**
	 * True shows entries in file order, false reverses them. It is set by the checkbox or by
	 * showLastLineAtTop.
	 */
	private boolean showFirstLineAtTop;

	/**
	 * Set to false while the table model is cleared and refilled, and back to true afterwards, so
	 * that selection events during that time are ignored.
	 */
	private boolean reactAtTableSelection;

	/**
	 * allLogEntries holds everything read from the file; shownLogEntries holds the subset that
	 * matches the current filter, in file order.
	 */
	private final List<LogEntry> allLogEntries;
	private final List<LogEntry> shownLogEntries;

	private final StringSelection filterField;
	private final TitledLabel numberOfAllElementsLabel;
	private final TitledLabel numberOfFilteredElementsLabel;
	private final JRadioButton messageButton;
	private final JRadioButton methodButton;
	private final JRadioButton classButton;
	private final JLabel warningLabel;
	private final JCheckBox topDownBox;

	public LogfileDialog ( String logFileName, Point parentLocation ) {
		this ( logFileName, null, parentLocation, null );
	}

	public LogfileDialog ( String logFileName, Point parentLocation, Image programImage ) {
		this ( logFileName, null, parentLocation, programImage );
	}

	public LogfileDialog ( String logFileName, Colorizer colorizer, Point parentLocation, Image programImage ) {
		super ( parentLocation, programImage, "Logfile", DIALOG_DIMENSION, colorizer );
		this.logFileName = logFileName;
		foreground = determineForeground ();
		background = determineBackground ();
		logTable = new JTable ();
		logTableModel = new LogFileTableModel ();
		filterField = new StringSelection ( "Filter: " );
		messageButton = new JRadioButton ( "in der Nachricht" );
		methodButton  = new JRadioButton ( "im Methodennamen" );
		classButton   = new JRadioButton ( "im Klassennamen" );
		numberOfAllElementsLabel = new TitledLabel ( "Zeilen gesamt:", "" );
		numberOfFilteredElementsLabel = new TitledLabel ( "Zeilen im Filter:", "" );
		showFirstLineAtTop = true;
		topDownBox = new JCheckBox ( "frühesten Eintrag oben anzeigen" );
		topDownBox.setSelected ( showFirstLineAtTop );
		warningLabel = new JLabel ();
		reactAtTableSelection = false;
		addEscapeBehaviour ();
		// The widgets are created before fillDialog, and the entry lists only after it. filter
		// runs last; with the filter text empty at that point, it shows every entry.
		fillDialog ();
		allLogEntries = readLog ();
		shownLogEntries = new ArrayList<> ();
		filter ();
	}

	@Override
	protected void populateDialog() {
		add ( warningLabel, BorderLayout.NORTH );
		add ( createCenterPart (), BorderLayout.CENTER );
		add ( createLowerPart (), BorderLayout.SOUTH );
	}

	private Component createCenterPart() {
		JPanel panel = new JPanel ();
		setColors ( panel );
		panel.setLayout ( new BorderLayout () );
		panel.add ( createLogTable (), BorderLayout.CENTER );
		return panel;
	}

	private Component createLogTable() {
		JScrollPane scrollPane = new JScrollPane ( createTable () );
		scrollPane.setPreferredSize ( new Dimension ( 250, 10 ) );
		setColors ( scrollPane );
		return scrollPane;
	}

	private JTable createTable () {
		logTable.setModel ( logTableModel );
		logTable.setColumnModel ( new LogFileColumnModel () );
		logTable.setDefaultRenderer ( Object.class, createRenderer () );
		logTable.setSelectionMode ( ListSelectionModel.SINGLE_SELECTION );
		logTable.getSelectionModel ().addListSelectionListener ( createSelectionListener () );
		logTable.setRowHeight ( 24 );
		setColors ( logTable );
		return logTable;
	}

	private TableCellRenderer createRenderer () {
		return new DifferentBackgroundsTableRenderer ( foreground, background );
	}

	private ListSelectionListener createSelectionListener() {
		return new ListSelectionListener() {
			@Override
			public void valueChanged ( ListSelectionEvent e ) {
				// Skips intermediate events of a selection that is still changing, and events
				// raised during a refill.
				if ( e.getValueIsAdjusting () )
					return;
				if ( reactAtTableSelection == false )
					return;
				int row = logTable.getSelectedRow ();
				// Clearing the selection fires an event with row -1, which is ignored here.
				if ( row > -1 )
					tableRowSelected ( row );
			}
		};
	}

	/**
	 * The clicked row index is used directly as the start index into the model's rows, which are
	 * in displayed order. The selection is cleared before and after the dialog, so a later click
	 * on the same row changes the selection again and fires the listener.
	 */
	private void tableRowSelected ( int entryIndex ) {
		clearSelection ();
		List<LogEntry> entries = logTableModel.getRows ();
		Point myLocation = getDialog ().getLocation ();
		LogEntryDialog dialog = new LogEntryDialog ( entries, entryIndex, logFileName, getColorizer (), myLocation, getProgramImage () );
		dialog.setVisible ( true );
		clearSelection ();
		filterField.requestFocus ();
	}

	private void clearSelection () {
		logTable.clearSelection ();
		logTable.validate ();
		logTable.revalidate ();
		logTable.repaint ();
	}

	private Component createLowerPart() {
		JPanel panel = new JPanel ();
		setColors ( panel );
		panel.setLayout ( new BorderLayout () );
		panel.add ( createSearchPart(), BorderLayout.WEST );
		panel.add ( GuiTools.centerHorizontal ( createInfoAndOrientationPart () ), BorderLayout.CENTER );
		panel.add ( createQuitButton(), BorderLayout.EAST );
		return panel;
	}

	private Component createSearchPart() {
		JPanel panel = new JPanel ();
		setColors ( panel );
		panel.setLayout ( new BorderLayout () );
		panel.add ( createSearchField(), BorderLayout.NORTH );
		panel.add ( createSearchOptions(), BorderLayout.SOUTH );
		return panel;
	}

	private Component createSearchField() {
		filterField.makeHorizontal ();
		filterField.addReturnListener ( () -> filter () );
		return filterField.getPanel ();
	}

	/**
	 * An empty search shows all entries. Otherwise only one field per entry is tested, picked by
	 * the selected radio button in the order message, method, class. For example, searching "Err"
	 * with the message button selected keeps a message "Error opening" but not "error opening".
	 */
	private void filter() {
		String search = filterField.getText ();
		shownLogEntries.clear ();
		if ( search.isEmpty () == false ) {
			boolean inMessage = messageButton.isSelected ();
			boolean inMethod = methodButton.isSelected ();
			boolean inClass = classButton.isSelected ();
			for ( LogEntry entry : allLogEntries ) {
				String toSearchIn = "";
				if ( inMessage )
					toSearchIn = entry.getMessage ();
				else if ( inMethod )
					toSearchIn = entry.getMethod ();
				else if ( inClass )
					toSearchIn = entry.getClassName ();
				if ( toSearchIn.contains ( search ) )
					shownLogEntries.add ( entry );
			}
		} else
			shownLogEntries.addAll ( allLogEntries );
		fillLogIntoTable ();
	}

	private Component createSearchOptions() {
		JPanel panel = new JPanel ();
		panel.setLayout ( new FlowLayout ( FlowLayout.LEFT, 5, 0 ) );
		ButtonGroup group = new ButtonGroup ();
		group.add ( methodButton );
		group.add ( classButton );
		group.add ( messageButton );
		// Message search is the default choice; the ButtonGroup keeps at most one of the three
		// buttons selected.
		messageButton.setSelected ( true );
		panel.add ( methodButton );
		panel.add ( classButton  );
		panel.add ( messageButton );
		return panel;
	}

	private Component createInfoAndOrientationPart() {
		JPanel panel = new JPanel ();
		setColors ( panel );
		panel.setLayout ( new BorderLayout () );
		panel.add ( createInfoPart (), BorderLayout.NORTH );
		panel.add ( createOrientaionOptions (), BorderLayout.SOUTH );
		return panel;
	}

	private Component createInfoPart() {
		JPanel panel = new JPanel ();
		panel.setLayout ( new FlowLayout ( FlowLayout.LEFT, 5, 0 ) );
		numberOfAllElementsLabel.setValueColor ( Color.BLUE );
		numberOfFilteredElementsLabel.setValueColor ( Color.BLUE );
		panel.add ( numberOfAllElementsLabel.getPanel () );
		panel.add ( numberOfFilteredElementsLabel.getPanel () );
		return panel;
	}

	private Component createOrientaionOptions() {
		topDownBox.addActionListener ( ( e ) -> changeOrientation () );
		topDownBox.setSelected ( showFirstLineAtTop );
		return topDownBox;
	}

	/**
	 * Only the display order changes, so the table is refilled from shownLogEntries without
	 * filtering again.
	 */
	private void changeOrientation() {
		showFirstLineAtTop = topDownBox.isSelected ();
		fillLogIntoTable ();
	}

	private JButton createQuitButton() {
		JButton quitButton = new JButton ( "Schließen" );
		setColors ( quitButton );
		quitButton.addActionListener ( ( e ) -> closeDialog () );
		return quitButton;
	}

	/**
	 * The first entry returned by the reader is dropped before the list is kept.
	 */
	private List<LogEntry> readLog() {
		LogFileReader reader = new LogFileReader ( logFileName );
		List<LogEntry> entries = reader.read ();
		if ( entries.size () > 0 )
			entries.remove ( 0 );
		return entries;
	}

	/**
	 * Changes only the flag and the checkbox. The table is reordered on the next fillLogIntoTable,
	 * at the latest when setVisible is called.
	 */
	public void showLastLineAtTop() {
		showFirstLineAtTop = false;
		topDownBox.setSelected ( showFirstLineAtTop );
	}

	@Override
	public void setVisible ( boolean visible ) {
		// Refills first, so that order changes made before showing, such as showLastLineAtTop, are
		// applied.
		fillLogIntoTable ();
		super.setVisible ( visible );
	}

	private void fillLogIntoTable () {
		reactAtTableSelection = false;
		logTable.removeAll ();
		logTableModel.clear ();
		// Reversing a copy keeps shownLogEntries in file order for the next filter and toggle. For
		// example, [a, b, c] is displayed as c, b, a.
		List<LogEntry> copiedLogEntries = new ArrayList<LogEntry> ();
		//shallow copy is ok
		copiedLogEntries.addAll ( shownLogEntries );
		if ( showFirstLineAtTop == false )
			Collections.reverse ( copiedLogEntries );
		for ( LogEntry element : copiedLogEntries )
			logTableModel.addEntry ( logTable, element );
		numberOfAllElementsLabel.setValue ( Integer.toString ( allLogEntries.size () ) );
		numberOfFilteredElementsLabel.setValue ( Integer.toString ( shownLogEntries.size () ) );
		reactAtTableSelection = true;
		refresh();
	}

	/**
	 * Puts a red, centred warning with a larger font above the table. It says that the shown log
	 * belongs to the running program and is not reloaded.
	 */
	public void showNoAutomaticUpdate() {
		warningLabel.setText ( "<html><body>Es wird das Logfile des jetzt gerade laufenden Programms angezeigt. Das Logfile wird <b>nicht</b> automatisch aktualisiert.</body></html>" );
		warningLabel.setForeground ( Color.RED );
		warningLabel.setHorizontalAlignment ( SwingConstants.CENTER );
		warningLabel.setBorder ( new EmptyBorder ( 10, 20, 10, 20 ) );
		GuiTools.biggerFont ( warningLabel, 10 );
	}
}
