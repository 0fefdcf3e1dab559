/*
 * Shows a modal dialog that lists strings as check boxes, all ticked at the start, and returns the
 * ones still ticked when OK is pressed. The constructor picks a column count from the longest
 * string. It splits the boxes into pages of that many columns of 17 boxes each and stacks the
 * pages in a CardLayout panel keyed by page name. Each page has buttons that tick or untick only
 * its own boxes. With more than one page, a navigator and buttons acting on every box are added.
 * The pages and thingsWithSelection hold the same check box objects, so a change made anywhere is
 * seen by apply.
 */
package de.lormetia.swing.ui.dialogs;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;
import de.lormetia.swing.ui.elements.NavigatorPanel;
import de.lormetia.swing.ui.layout.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SelectionVerificationDialog extends ModalDialogBase
{
	/**
	 * Fixed dialog size; the column and row limits below are derived from it.
	 */
	private static final Dimension DIALOG_DIMENSION = new Dimension( 800, 600 );
	/**
	 * Width budget in characters at about ten pixels each: (800 - 50) / 10 = 75.
	 */
	private static final int MAX_LENGTH = (int) ( DIALOG_DIMENSION.getWidth() - 50d ) / 10;
	/**
	 * Rows per column, keeping 140 pixels for the controls at about 27 pixels per row: 460 / 27 =
	 * 17 after integer division.
	 */
	private static final int NUMBER_OF_THINGS_PER_COLUMN = (int) ( DIALOG_DIMENSION.getHeight() - 140 ) / 27;
	/**
	 * Longest string that still allows four columns, 75 / 4 = 18; three columns allow 25 and two
	 * allow 37.
	 */
	private static final int MAX_LENGTH_FOR_FOUR_COLUMNS = MAX_LENGTH / 4;
	private static final int MAX_LENGTH_FOR_THREE_COLUMNS = MAX_LENGTH / 3;
	private static final int MAX_LENGTH_FOR_TWO_COLUMNS = MAX_LENGTH / 2;

	/**
	 * Set only by apply and cancel, so it stays false unless one of them runs.
	 */
	private boolean userPressedOk;
	private final List<String> thingsToSelect;
	private int numberOfColumns;
	private int numberOfThingsPerPage;
	private int numberOfPages;
	/**
	 * One-based number of the visible page; previous and next check it against the bounds, and it
	 * appears in the title.
	 */
	private int numberOfShownPage;
	/**
	 * One panel per page in input order; the entry at index i is the card named "PAGE i+1".
	 */
	private List<Component> pages;
	/**
	 * One box per input string in input order; these same instances are placed on the pages.
	 */
	private List<JCheckBox> thingsWithSelection;
	private JPanel pagesPanel;
	/**
	 * Stays null until apply runs.
	 */
	private List<String> selectedThings;
	/**
	 * Title with a trailing space so switchToPage can append the page counter.
	 */
	private String bareTitle;

	public SelectionVerificationDialog( List<String> thingsToSelect, String title )
	{
		this( thingsToSelect, new Point( 250, 100 ), title );
	}

	public SelectionVerificationDialog( List<String> thingsToSelect, Point parentLocation, String title )
	{
		this( thingsToSelect, parentLocation, null, title );
	}

	public SelectionVerificationDialog( List<String> thingsToSelect, Point parentLocation, Image programImage, String title )
	{
		super( parentLocation, programImage, title, DIALOG_DIMENSION );
		// Stored as given and read during init to build the boxes.
		this.thingsToSelect = thingsToSelect;
		this.bareTitle = title + " ";
		userPressedOk = false;
		// init builds the boxes, the pages and pagesPanel before fillDialog, because
		// populateDialog adds pagesPanel and the lower part depends on numberOfPages.
		init();
		fillDialog();
	}

	private void init()
	{
		determineNumberOfColumns();
		numberOfThingsPerPage = NUMBER_OF_THINGS_PER_COLUMN * numberOfColumns;
		int numberOfThings = thingsToSelect.size();
		// Rounds up. For example, 100 things in 3 columns (51 per page) give 2 pages, and an empty
		// list gives 0.
		numberOfPages = (int) Math.ceil( (double) numberOfThings / numberOfThingsPerPage );
		createThingsWithSelection();
		createPages();
		createCardPanel();
	}

	private void determineNumberOfColumns()
	{
		// Thresholds are tested from narrowest to widest, so the most columns that fit wins. For
		// example, a longest string of 20 characters exceeds 18 but fits 25, giving 3 columns;
		// anything over 37 gives 1 column.
		int maxLength = determineMaximumLengthOfThings();
		if ( maxLength <= MAX_LENGTH_FOR_FOUR_COLUMNS ) {
			numberOfColumns = 4;
		} else if ( maxLength <= MAX_LENGTH_FOR_THREE_COLUMNS ) {
			numberOfColumns = 3;
		} else if ( maxLength <= MAX_LENGTH_FOR_TWO_COLUMNS ) {
			numberOfColumns = 2;
		} else {
			numberOfColumns = 1;
		}
	}

	private int determineMaximumLengthOfThings()
	{
		// Counts Java chars. An empty list yields 0, which selects four columns.
		int length = 0;
		for ( String thing : thingsToSelect ) {
			int lengthOfThing = thing.length();
			if ( length < lengthOfThing ) {
				length = lengthOfThing;
			}
		}
		return length;
	}

	private void createThingsWithSelection()
	{
		thingsWithSelection = new ArrayList<JCheckBox>();
		for ( String thing : thingsToSelect ) {
			JCheckBox box = createCheckBox( thing );
			thingsWithSelection.add( box );
		}
	}

	private JCheckBox createCheckBox( String thing )
	{
		JCheckBox box = new JCheckBox( thing );
		// Every box starts selected, so OK without changes returns every string.
		box.setSelected( true );
		return box;
	}

	private void createPages()
	{
		List<JCheckBox> list = CollectionsHelper.copyList( thingsWithSelection );
		pages = new ArrayList<Component>();
		List<JCheckBox> boxesForPage = new ArrayList<JCheckBox>();
		// Boxes are taken from the front in order, and a page is closed whenever it reaches
		// numberOfThingsPerPage. A fresh list is started rather than clearing the old one, because
		// the finished page's buttons and column sublists still refer to it.
		while ( !list.isEmpty() ) {
			JCheckBox box = list.remove( 0 );
			boxesForPage.add( box );
			if ( boxesForPage.size() >= numberOfThingsPerPage ) {
				Component page = createPage( boxesForPage );
				pages.add( page );
				boxesForPage = new ArrayList<JCheckBox>();
			}
		}
		// Builds the partly filled last page. For example, 100 boxes at 51 per page leave a second
		// page of 49.
		if ( !boxesForPage.isEmpty() ) {
			Component page = createPage( boxesForPage );
			pages.add( page );
		}
	}

	private Component createPage( List<JCheckBox> boxesForPage )
	{
		JPanel panel = new JPanel();
		panel.setLayout( new BorderLayout() );
		GuiTools.createTitle( panel );
		panel.add( createPageButtonPart( boxesForPage ), BorderLayout.SOUTH );
		panel.add( createPagePart( boxesForPage ), BorderLayout.CENTER );
		return panel;
	}

	private Component createPageButtonPart( List<JCheckBox> boxesForPage )
	{
		JPanel panel = new JPanel();
		panel.setLayout( new BorderLayout() );
		panel.add( createSelectPageBoxesButton( boxesForPage ), BorderLayout.WEST );
		panel.add( createDeselectPageBoxesButton( boxesForPage ), BorderLayout.EAST );
		return panel;
	}

	private Component createSelectPageBoxesButton( List<JCheckBox> boxesForPage )
	{
		// Wording depends on whether several pages exist: with navigation the button speaks of
		// this page only, otherwise of everything.
		String title = doWeHaveToShowNavigation() ? "<html>Auf dieser Seite alles <b>aus</b>w\u00e4hlen</html>"
				: "<html>Alles <b>aus</b>w\u00e4hlen</html>";
		JButton button = new JButton( title );
		// The lambda captures this page's list, so the button affects only the boxes on this page.
		button.addActionListener( e -> selectAllBoxesOnPage( boxesForPage ) );
		return button;
	}

	private void selectAllBoxesOnPage( List<JCheckBox> boxesForPage )
	{
		for ( JCheckBox box : boxesForPage) {
			box.setSelected( true );
		}
	}

	private Component createDeselectPageBoxesButton( List<JCheckBox> boxesForPage )
	{
		String title = doWeHaveToShowNavigation() ? "<html>Auf dieser Seite alles <b>ab</b>w\u00e4hlen</html>"
				: "<html>Alles <b>ab</b>w\u00e4hlen</html>";
		JButton button = new JButton( title );
		button.addActionListener( e -> deselectAllBoxesOnPage( boxesForPage ) );
		return button;
	}

	private void deselectAllBoxesOnPage( List<JCheckBox> boxesForPage )
	{
		for ( JCheckBox box : boxesForPage) {
			box.setSelected( false );
		}
	}

	private Component createPagePart( List<JCheckBox> boxesForPage )
	{
		JPanel panel = new JPanel();
		// A single row with one cell per column, each column filled top to bottom.
		panel.setLayout( new GridLayout( 1, numberOfColumns ) );
		for ( int columnIndex = 0; columnIndex < numberOfColumns; columnIndex++ ) {
			List<JCheckBox> boxesForColumn = createBoxesForColumn( columnIndex, boxesForPage );
			Component column = createColumn( boxesForColumn );
			panel.add( column );
		}
		panel.setLayout( new GridLayout( 1, numberOfColumns ) );
		return panel;
	}

	private List<JCheckBox> createBoxesForColumn( int columnIndex, List<JCheckBox> boxesForPage )
	{
		// Column c takes boxes from 17c up to 17c + 17. For example, 49 boxes in 3 columns give
		// 0–16, 17–33 and 34–48. A column beyond the end gets an empty list, so the grid still has
		// numberOfColumns cells.
		int fromIndex = columnIndex * NUMBER_OF_THINGS_PER_COLUMN;
		int toIndex = (columnIndex + 1)  * NUMBER_OF_THINGS_PER_COLUMN;
		if ( fromIndex >= boxesForPage.size() ) {
			return new ArrayList<JCheckBox>();
		}
		if ( toIndex > boxesForPage.size() ) {
			// subList returns a view on boxesForPage, which createPages never modifies after
			// handing it over.
			return boxesForPage.subList( fromIndex, boxesForPage.size() );
		}
		return boxesForPage.subList( fromIndex, toIndex );
	}

	private Component createColumn( List<JCheckBox> boxesForColumn )
	{
		JPanel panel = new JPanel();
		panel.setLayout( new VerticalLayout( 5, 3 ) );
		for ( JCheckBox box : boxesForColumn ) {
			panel.add( box );
		}
		return panel;
	}

	private void createCardPanel()
	{
		pagesPanel = new JPanel( new CardLayout() );
		GuiTools.createTitle( pagesPanel );
		// Card names come from buildPageName, numbered from 1, so switchToPage can show a page by
		// its number.
		for ( int pageIndex = 0; pageIndex < numberOfPages; pageIndex++ ) {
			Component page = pages.get( pageIndex );
			String pageName = buildPageName( pageIndex + 1 );
			pagesPanel.add( page, pageName );
		}
	}

	private String buildPageName( int pageNumber )
	{
		return "PAGE " + pageNumber;
	}

	@Override
	protected void populateDialog()
	{
		add( pagesPanel, BorderLayout.CENTER );
		add( createLowerPart(), BorderLayout.SOUTH );
		addEscapeBehaviour();
		// Starts on the first page, which also sets the title with the page counter.
		first();
	}

	private Component createLowerPart()
	{
		JPanel panel = new JPanel();
		panel.setLayout( new BorderLayout() );
		GuiTools.createTitle( panel );
		// With a single page, only OK and cancel are shown, since that page's own buttons already
		// cover every box.
		if ( doWeHaveToShowNavigation() ) {
			panel.add( createNavigation(), BorderLayout.WEST );
			panel.add( createButtonPart(), BorderLayout.EAST );
		} else {
			panel.add( createOkAndCancelButtons(), BorderLayout.CENTER );
		}
		return panel;
	}

	private boolean doWeHaveToShowNavigation()
	{
		if ( numberOfPages > 1 ) {
			return true;
		}
		return false;
	}

	private Component createNavigation()
	{
		NavigatorPanel navigator = new NavigatorPanel( new Dimension( 50, 50 ) );
		GuiTools.createTitle( navigator );
		navigator.addFirstActionListener( e -> first() );
		navigator.addPreviousActionListener( e -> previous() );
		navigator.addNextActionListener( e -> next() );
		navigator.addLastActionListener( e -> last() );
		return navigator;
	}

	private void first()
	{
		switchToPage( 1 );
	}

	private void previous()
	{
		// previous and next ignore requests past either end; first and last jump without a check.
		if ( numberOfShownPage > 1 ) {
			switchToPage( numberOfShownPage - 1 );
		}
	}

	private void next()
	{
		if ( numberOfShownPage < numberOfPages ) {
			switchToPage( numberOfShownPage + 1 );
		}
	}

	private void last()
	{
		switchToPage( numberOfPages );
	}

	private void switchToPage( int pageNumber )
	{
		CardLayout cardLayout = (CardLayout) pagesPanel.getLayout();
		String pageName = buildPageName( pageNumber );
		cardLayout.show( pagesPanel, pageName );
		// Recorded after showing so that previous and next step from it. The title becomes, for
		// example, "Title Seite 2 / 3".
		numberOfShownPage = pageNumber;
		setTitle( bareTitle + "Seite " + numberOfShownPage + " / " + numberOfPages );
	}

	private Component createButtonPart()
	{
		JPanel panel = new JPanel();
		panel.setLayout( new BorderLayout() );
		panel.add( createGlobalSelectionButtons(), BorderLayout.WEST );
		panel.add( createOkAndCancelButtons(), BorderLayout.EAST );
		return panel;
	}

	private Component createGlobalSelectionButtons()
	{
		JPanel panel = new JPanel();
		panel.setLayout( new BorderLayout() );
		GuiTools.createTitle( panel );
		panel.add( createSelectAllBoxesButton(), BorderLayout.WEST );
		panel.add( createDeselectAllBoxesButton(), BorderLayout.EAST );
		return panel;
	}

	private Component createSelectAllBoxesButton()
	{
		JButton button = new JButton( "<html>Auf allen Seiten<br>alles <b>aus</b>w\u00e4hlen</html>" );
		button.addActionListener( e -> selectAllBoxesOnAllPages() );
		return button;
	}

	private void selectAllBoxesOnAllPages()
	{
		// Because the boxes are shared with the pages, this also changes boxes on pages that are
		// hidden.
		for ( JCheckBox box : thingsWithSelection) {
			box.setSelected( true );
		}
	}

	private Component createDeselectAllBoxesButton()
	{
		JButton button = new JButton( "<html>Auf allen Seiten<br>alles <b>ab</b>w\u00e4hlen</html>" );
		button.addActionListener( e -> deselectAllBoxesOnAllPages() );
		return button;
	}

	private void deselectAllBoxesOnAllPages()
	{
		for ( JCheckBox box : thingsWithSelection) {
			box.setSelected( false );
		}
	}


	private Component createOkAndCancelButtons()
	{
		JPanel panel = new JPanel();
		panel.setLayout( new BorderLayout() );
		GuiTools.createTitle( panel );
		panel.add( createQuitButton(), BorderLayout.WEST );
		// A blank label acts as a spacer between the cancel and OK buttons.
		panel.add( new JLabel( "                " ), BorderLayout.CENTER );
		panel.add( createOKButton(), BorderLayout.EAST );
		return panel;
	}

	private Component createOKButton()
	{
		JButton button = new JButton( "OK" );
		button.setMargin( new Insets( 5, 25, 5, 25 ) );
		GuiTools.boldFont( button );
		button.addActionListener( e -> apply() );
		return button;
	}

	private void apply()
	{
		userPressedOk = true;
		// Rebuilt from the box labels, which are the input strings, in input order. Duplicate
		// strings have separate boxes, so each selected duplicate is added.
		selectedThings = new ArrayList<String>();
		for ( JCheckBox box : thingsWithSelection ) {
			if ( box.isSelected() ) {
				String thing = box.getText();
				selectedThings.add( thing );
			}
		}
		closeDialog();
	}

	private JButton createQuitButton()
	{
		JButton button = new JButton( "Abbruch" );
		button.addActionListener( e -> cancel() );
		return button;
	}

	private void cancel()
	{
		// Leaves selectedThings unchanged, so it is null unless apply ran earlier.
		userPressedOk = false;
		closeDialog();
	}

	public boolean userPressedOk()
	{
		return userPressedOk;
	}

	/**
	 * Returns null when OK was never pressed; check userPressedOk first.
	 */
	public List<String> getSelectedThings()
	{
		return selectedThings;
	}
}
