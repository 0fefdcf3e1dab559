/*
 * Wraps a text pane with line numbers, a button bar and a context menu into a panel that edits
 * files with delayed syntax highlighting, undo/redo and change tracking. User edits reach a
 * MultipleChangeReactor that fans them out to the delayed highlighter, the pane and the
 * EditorChangeState. Opening, setText, highlighting and undo/redo switch that reactor off before
 * changing the pane and back on afterwards. EditorState holds filename, charset, text and caret,
 * and History keeps its entries for undo and redo. A static field remembers the editor that was
 * last created, focused or changed.
 */
package de.lormetia.swing.ui.highlightingeditor;

import de.lormetia.basics.debug.Assure;
import de.lormetia.basics.debug.DebugHelper;
import de.lormetia.basics.history.History;
import de.lormetia.basics.history.HistoryHelper;
import de.lormetia.basics.io.Charset;
import de.lormetia.swing.clipboard.Clipboard;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.dialogs.CharsetDialog;
import de.lormetia.swing.ui.elements.TextLineNumber;
import de.lormetia.swing.ui.elements.fontsize.FontSizeInteraction;
import de.lormetia.swing.ui.highlightingeditor.buttonbar.ButtonBar;
import de.lormetia.swing.ui.highlightingeditor.buttonbar.EditorForButtonBar;
import de.lormetia.swing.ui.highlightingeditor.changestate.EditorChangeState;
import de.lormetia.swing.ui.highlightingeditor.contextmenu.EditorForContextMenu;
import de.lormetia.swing.ui.highlightingeditor.contextmenu.EditorPopupMenu;
import de.lormetia.swing.ui.highlightingeditor.multiplereactor.MultipleChangeReactor;
import de.lormetia.swing.ui.highlightingeditor.state.EditorState;
import de.lormetia.swing.ui.highlightingeditor.state.EditorStateCopier;
import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;
import de.lormetia.swing.ui.highlightingeditor.textcomponent.ScrollingSuppressingTextPane;
import de.lormetia.swing.ui.highlightingeditor.userinput.EditorForReactAfterUserInput;
import de.lormetia.swing.ui.highlightingeditor.userinput.ReactAfterUserInput;
import de.lormetia.swing.ui.tabs.ChangeStateDisplayer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.StyledDocument;

/**
 * Ein Editor, in dem syntaxhervorhebender Text geschrieben werden kann.
 */
public class HighlightingEditor
		implements
			EditorForContextMenu,
			EditorForButtonBar,
			EditorForReactAfterUserInput,
			FontSizeInteraction {
	/**
	 * Delay in milliseconds handed to ReactAfterUserInput, which later calls reactAfterUserInput.
	 */
	private static final int MILLISECONDS_BEFORE_SYNTAX_HIGHLIGHTING = 900;
	public static final Charset DEFAULT_CHARSET = Charset.ISO_8859_1;
	@SuppressWarnings( "unused" )
	private static final boolean SHOW_LINE_NUMBERS = true;
	@SuppressWarnings( "unused" )
	private static final boolean DEBUG = true;

	/**
	 * Not final: undo and redo replace it with a new EditorState built from a history entry.
	 */
	private EditorState editorState = new EditorState();
	/**
	 * updateUndoRedo adds the current editorState here, using EditorStateCopier for the entries.
	 */
	private final History<EditorState> history = new History<>( new EditorStateCopier() );

	private SyntaxHighlighting sytaxHighlighting;
	private final List<ChangeStateDisplayer> changeStateDisplayers = new ArrayList<>();
	/**
	 * Read by createEditor during construction; as a field initializer it is already 16 when the
	 * constructor body runs.
	 */
	private int fontSize = 16;

	private final ReactAfterUserInput highlightAfterUserInput;
	private final MultipleChangeReactor multipleChangeReactor;
	private final EditorChangeState changeState;

	protected final ScrollingSuppressingTextPane editor;
	private final JPanel panel = new JPanel();
	private final JScrollPane scroll;
	private final ButtonBar buttonBar;

	/** Der zuletzt aktive Editor. */
	private static HighlightingEditor activeEditor;

	/**
	 * Editor mit Syntaxhervorhebung erzeugen.
	 */
	public HighlightingEditor() {
		// Order matters. createScroll and createMultipleChangeReactor use editor, and the reactor
		// also needs highlightAfterUserInput and changeState, so these are created first.
		editor = createEditor();
		buttonBar = createButtonBar();
		scroll = createScroll();
		highlightAfterUserInput = createHighlightAfterUserInput();
		changeState = new EditorChangeState();
		addChangeStateDisplayer( changeState );
		multipleChangeReactor = createMultipleChangeReactor();
		createPopupMenu();

		// The empty text is only applied later. updateUndoRedo therefore records the state as it
		// is now, so the history starts with one entry.
		initEditorBlank();
		populatePanel();
		showEditorIsActive();
		updateUndoRedo();
	}

	/**
	 * Protected factory hook. It runs inside the constructor, so an override sees subclass fields
	 * that are not yet initialized.
	 */
	protected ScrollingSuppressingTextPane createEditor() {
		ScrollingSuppressingTextPane editor = createScrollingSuppressingTextPane();
		editor.setEditable( true );
		GuiTools.setFontSize( editor, fontSize );
		editor.addFocusListener( createFocusListener() );
		return editor;
	}

	protected ScrollingSuppressingTextPane createScrollingSuppressingTextPane() {
		return new ScrollingSuppressingTextPane();
	}

	protected ButtonBar createButtonBar() {
		return new ButtonBar( this );
	}

	private JScrollPane createScroll() {
		JScrollPane scroll = new JScrollPane( editor );
		TextLineNumber tln = new TextLineNumber( editor, 5 );
		scroll.setRowHeaderView( tln );
		return scroll;
	}

	protected ReactAfterUserInput createHighlightAfterUserInput() {
		return new ReactAfterUserInput( MILLISECONDS_BEFORE_SYNTAX_HIGHLIGHTING,
				this );
	}

	/**
	 * Collects the delayed highlighter, the pane and changeState under one reactor, whose
	 * reactOnChanges and doNotReactOnChanges this class calls around programmatic changes.
	 */
	protected MultipleChangeReactor createMultipleChangeReactor() {
		MultipleChangeReactor multipleChangeReactor = new MultipleChangeReactor();
		multipleChangeReactor.addChangeReactor( highlightAfterUserInput );
		multipleChangeReactor.addChangeReactor( editor );
		multipleChangeReactor.addChangeReactor( changeState );
		return multipleChangeReactor;
	}

	protected void createPopupMenu() {
		editor.setComponentPopupMenu( new EditorPopupMenu( this ) );
	}

	/**
	 * showAfterOpenFile later applies the empty text on the event dispatch thread, switches
	 * reacting back on and restarts the history.
	 */
	private void initEditorBlank() {
		doNotReactOnChanges();
		SwingUtilities.invokeLater( () -> showAfterOpenFile( "" ) );
	}

	private void populatePanel() {
		panel.setLayout( new BorderLayout() );
		panel.add( buttonBar.getComponent(), BorderLayout.NORTH );
		panel.add( scroll, BorderLayout.CENTER );
	}

	public boolean isContentChanged() {
		return changeState.isChanged();
	}

	private void reactOnChanges() {
		multipleChangeReactor.reactOnChanges();
	}

	private void doNotReactOnChanges() {
		multipleChangeReactor.doNotReactOnChanges();
	}

	@Override
	public void addDocumentListener( DocumentListener listener ) {
		editor.getDocument().addDocumentListener( listener );
	}

	/**
	 * Fügt einen Syntax-Highlighter hinzu.
	 * 
	 * @param sytaxHighlighting
	 *            der Highlighter
	 */
	public void useSyntaxHighlighting( SyntaxHighlighting sytaxHighlighting ) {
		// Styles are set up in the document before the first highlighting pass.
		initSyntaxHighlighting( sytaxHighlighting );
		highlightText();
	}

	protected void initSyntaxHighlighting(
			SyntaxHighlighting sytaxHighlighting ) {
		this.sytaxHighlighting = sytaxHighlighting;
		StyledDocument styledDocument = editor.getStyledDocument();
		sytaxHighlighting.initStyles( styledDocument );
	}

	// Implementation von EditorForReactAfterUserInput
	/**
	 * Reagiert auf Änderungen in der Undo-Redo-Historie sowie
	 * Syntax-Hervorhebung
	 */
	@Override
	public void reactAfterUserInput() {
		// Records a history entry for the current text and caret, then schedules highlighting.
		updateUndoRedo();
		highlightText();
	}

	/**
	 * Stößt die Syntax-Hervorhebung im Event-Dispatch-Thread an.
	 */
	public void highlightText() {
		SwingUtilities.invokeLater( () -> highlightTextInEdt() );
	}

	/**
	 * Does nothing while no highlighter is set or the text is empty. It touches the pane, so it
	 * belongs on the event dispatch thread.
	 */
	protected void highlightTextInEdt() {
		if ( sytaxHighlighting != null ) {
			if ( !editor.getText().isEmpty() ) {
				reallyHighlightText();
			}
		}
	}

	/**
	 * Reacting is switched off because applying styles changes the document. The caret position is
	 * saved before and restored afterwards. Assure.isEqual checks that highlighting left the text
	 * itself unchanged.
	 */
	private synchronized void reallyHighlightText() {
		say( "reallyHighlightText() start" );
		doNotReactOnChanges();
		StyledDocument styledDocument = editor.getStyledDocument();
		String text = editor.getText();
		int caretPosition = editor.getCaretPosition();
		sytaxHighlighting.highlightText( text, styledDocument );
		editor.validate();
		String newText = editor.getText();
		Assure.isEqual( text, newText );
		afterSyntaxHighlightInEDT( caretPosition );
	}

	private void afterSyntaxHighlightInEDT( int caretPosition ) {
		editor.setCaretPosition( caretPosition );
		editor.requestFocusInWindow();
		// Pairs with the doNotReactOnChanges call in reallyHighlightText.
		reactOnChanges();
		say( "reallyHighlightText() ende" );
	}

	public Component getComponent() {
		return panel;
	}

	public void setPreferredSize( Dimension preferredSize ) {
		panel.setPreferredSize( preferredSize );
	}

	/**
	 * Veränderungen im Editor springen zentral durch diese Methode. Sie setzt die
	 * erwarteten Daten und reagiert entsprechend.
	 */
	@Override
	public void signChangedState() {
		// Marks this editor as active and forwards the change to every registered displayer,
		// including changeState, which the constructor registers.
		say( "verändert" );
		showEditorIsActive();
		for ( ChangeStateDisplayer changeStateDisplayer : changeStateDisplayers ) {
			changeStateDisplayer.signChangedState();
		}
	}

	private void showEditorIsActive() {
		activeEditor = this;
	}

	/**
	 * Änderungsreaktionen auf den unveränderten Zustand richten.
	 */
	protected void signUnchangedState() {
		say( "nicht verändert" );
		for ( ChangeStateDisplayer changeStateDisplayer : changeStateDisplayers ) {
			changeStateDisplayer.signUnchangedState();
		}
	}

	public void addChangeStateDisplayer(
			ChangeStateDisplayer changeStateDisplayer ) {
		changeStateDisplayers.add( changeStateDisplayer );
	}

	public void useMonospaceFont() {
		GuiTools.setMonospacedFont( editor, fontSize );
	}

	@Override
	public void selectAll() {
		editor.selectAll();
	}

	@Override
	public String getSelectedText() {
		return editor.getSelectedText();
	}

	@Override
	public void cutSelection() {
		// Copies before deleting. The timer is started here so that highlighting and history
		// follow the cut.
		copySelection();
		editor.replaceSelection( "" );
		highlightAfterUserInput.startTimer();
	}

	@Override
	public void copySelection() {
		String selection = editor.getSelectedText();
		if ( selection != null && !selection.isEmpty() ) {
			Clipboard.insert( selection );
		}
	}

	@Override
	public void insertSelection() {
		String content = Clipboard.getContent();
		if ( content != null && !content.isEmpty() ) {
			// Deletes any selection and collapses the selection to the caret, then inserts the
			// clipboard text there. Nothing happens for null or empty clipboard content.
			editor.replaceSelection( "" );
			int position = editor.getCaretPosition();
			editor.setSelectionStart( position );
			editor.setSelectionEnd( position );
			editor.replaceSelection( content );
			highlightAfterUserInput.startTimer();
		}
	}

	@Override
	public void addMouseListener( MouseAdapter adapter ) {
		editor.addMouseListener( adapter );
	}

	@Override
	public void newFile() {
		// Clears the text and marks it unchanged, refreshes the shown name, and restarts the
		// history with the empty state as its only entry.
		editorState.newFile();
		editor.setText( "" );
		editor.setCaretPosition( 0 );
		signUnchangedState();
		updateDisplayName();
		updateUndoRedoFromScratch();
	}

	private void updateDisplayName() {
		for ( ChangeStateDisplayer changeStateDisplayer : changeStateDisplayers ) {
			changeStateDisplayer.updateName( editorState.createNameForDisplay() );
		}
	}

	@Override
	public void openFile() {
		// An empty filename leaves the editor untouched. The charset dialog runs on the current
		// thread, and only the reading is moved to a new thread.
		String filename = askUserAboutFileToOpen();
		if ( !filename.isEmpty() ) {
			Charset charset = askUserAboutCharset( filename );
			new Thread( () -> openFile( filename, charset ) ).start();
		}
	}

	private String askUserAboutFileToOpen() {
		String startDirectory = editorState.determineStartDirectory();
		FileFilter allFileFilter = GuiTools.createAllFileFilter();
		return GuiTools.openFile( panel, startDirectory, allFileFilter );
	}

	private Charset askUserAboutCharset( String newFilename ) {
		CharsetDialog dialog = new CharsetDialog( panel.getLocation(), null, newFilename );
		dialog.setVisible( true );
		return dialog.getSelectedCharset();
	}

	public void openFile( String filename ) {
		openFile( filename, DEFAULT_CHARSET );
	}

	/**
	 * May run on a worker thread. EditorState reads the file here, and the pane is touched only
	 * later in showAfterOpenFile through invokeLater.
	 */
	public void openFile( String filename, Charset charset ) {
		say( "openFile  - filename = " + filename );
		doNotReactOnChanges();
		String text = editorState.openFile( filename, charset );
		SwingUtilities.invokeLater( () -> showAfterOpenFile( text ) );
	}

	private void showAfterOpenFile( String text ) {
		// Highlighting runs synchronously while reacting is still off, so the loaded text does not
		// count as a user change. The history then restarts with the loaded text as its only
		// entry.
		editor.setText( text );
		editor.setCaretPosition( 0 );
		say( "before highlight" );
		highlightTextInEdt();
		say( "after highlight" );
		reactOnChanges();
		signUnchangedState();
		updateDisplayName();
		updateUndoRedoFromScratch();
		validate();
	}

	@Override
	public void saveFile() {
		// Without a filename, saving falls back to asking for one.
		if ( editorState.isFilenameEmpty() ) {
			saveFileAs();
		} else {
			saveUnderFilename();
		}
	}

	@Override
	public void saveFileAs() {
		String filename = askUserAboutFilenameToSave();
		// An empty name leaves both the filename and the file untouched.
		if ( !filename.isEmpty() ) {
			editorState.setFilename( filename );
			saveUnderFilename();
			updateDisplayName();
		}
	}

	private String askUserAboutFilenameToSave() {
		String title = "Bitte Dateinamen eingeben.";
		String startDirectory = editorState.determineStartDirectory();
		FileFilter allFileFilter = GuiTools.createAllFileFilter();
		String barename = editorState.getBarename();
		return GuiTools.saveFileAsWithTitle( title, panel, startDirectory,
				allFileFilter, barename );
	}

	private void saveUnderFilename() {
		// After writing, the change state is cleared and the history restarts from the saved text,
		// so undo cannot step back past a save.
		editorState.saveUnderFilename( editor.getText() );
		signUnchangedState();
		updateUndoRedoFromScratch();
		editor.requestFocusInWindow();
	}

	@Override
	public int getFontSize() {
		return fontSize;
	}

	@Override
	public void setFontSize( int fontSize ) {
		this.fontSize = fontSize;
		handleFontSizeChange( fontSize );
		buttonBar.refreshFontSize();
	}

	private void handleFontSizeChange( int fontSize ) {
		// The font change is kept away from the change reactors, and highlighting is then redone
		// synchronously.
		doNotReactOnChanges();
		GuiTools.setFontSize( editor, fontSize );
		reactOnChanges();
		highlightTextInEdt();
	}

	@Override
	public void incrementFontSize() {
		// There is no upper bound here. decrementFontSize stops at 1, so for example size 2 goes
		// to 1 and then stays at 1.
		fontSize++;
		handleFontSizeChange( fontSize );
	}

	@Override
	public void decrementFontSize() {
		if ( fontSize > 1 ) {
			fontSize--;
			handleFontSizeChange( fontSize );
		}
	}

	public void cancelTimer() {
		highlightAfterUserInput.cancelTimer();
	}

	public String getFilename() {
		return editorState.getFilename();
	}

	private void validate() {
		editor.validate();
		scroll.validate();
	}

	public void requestFocusInWindow() {
		say( "requestFocusInWindow()" );
		editor.requestFocusInWindow();
	}

	private FocusListener createFocusListener() {
		return new FocusListener() {

			@Override
			public void focusLost( FocusEvent e ) {
				say( "Fokus lost" );
			}

			@Override
			public void focusGained( FocusEvent e ) {
				say( "Fokus gained" );
				showEditorIsActive();
				// Each focus gain also checks, after pending events, whether the file was moved,
				// deleted or changed on disk.
				SwingUtilities.invokeLater( () -> checkFileOnDisk() );
			}
		};
	}

	public void setFilenameButDoNotDoAnythingElse( String filename ) {
		editorState.setFilename( filename );
	}

	public String getText() {
		return editor.getText();
	}

	/**
	 * Loads the text like a file but then signals a changed state, so the new text counts as
	 * unsaved.
	 */
	public void setText( String text ) {
		doNotReactOnChanges();
		showAfterOpenFile( text );
		signChangedState();
	}

	public void showEnd() {
		GuiTools.scrollScrollbarToMaximum( scroll );
	}

	public static HighlightingEditor getActiveEditor() {
		return activeEditor;
	}

	public void reload() {
		String filename = editorState.getFilename();
		say( "Lade Datei " + filename + " erneut." );
		Charset charset = editorState.getCharset();
		// Reopens with the stored charset on the calling thread, while openFile() without
		// arguments reads on a new thread.
		openFile( filename, charset );
	}

	public int getCaretPosition() {
		return editor.getCaretPosition();
	}

	public void setCaretPosition( int position ) {
		editor.setCaretPosition( position );
		editor.requestFocusInWindow();
	}

	public void select( int selectionStart, int selectionEnd ) {
		editor.select( selectionStart, selectionEnd );
		editor.requestFocusInWindow();
	}

	protected final void disableWatchFileOnDiskChange() {
		editorState.disableWatchFileOnDiskChange();
	}

	private void checkFileOnDisk() {
		// For a missing file, keeping it calls notLoaded and declining starts a new empty file.
		// For a changed file, agreeing reloads it and declining calls notLoaded.
		if ( editorState.doesFileNotExistAnymore() ) {
			String infoMessage = "<html>Die Datei wurde auf dem Dateisystem verschoben oder gelöscht. "
					+ "Wollen Sie sie trotzdem im Editor behalten?</html>";
			boolean keepFile = GuiTools.askUser( panel, "Hinweis", infoMessage );
			if ( keepFile ) {
				editorState.notLoaded();
			} else {
				newFile();
			}
		} else if ( editorState.hasFileChangedOnDisk() ) {
			String quest = "<html>Die Datei wurde auf dem Dateisystem geändert. Soll sie neu geladen werden?</html>";
			boolean loadFile = GuiTools.askUser( panel, "Hinweis", quest );
			if ( loadFile ) {
				reload();
			} else {
				editorState.notLoaded();
			}
		}
	}

	private void updateUndoRedoFromScratch() {
		history.clear();
		updateUndoRedo();
	}

	private void updateUndoRedo() {
		// The pane's current text and caret are written into editorState before it is added, so
		// each entry reflects the pane at that moment.
		editorState.setTextAndCaretPosition( editor.getText(), editor.getCaretPosition() );
		history.add( editorState );
		checkEnableHistory();
	}

	private void checkEnableHistory() {
		HistoryHelper.checkEnableHistory( history, buttonBar );
	}

	@Override
	public void undo() {
		say( "undo" );
		// Nothing happens at the start of the history; redo does the same at the end.
		if ( history.hasPrevious() ) {
			EditorState previousEditorState = history.getPrevious();
			showUndoOrRedoEditorState( previousEditorState );
		}
	}

	@Override
	public void redo() {
		say( "redo" );
		if ( history.hasNext() ) {
			EditorState nextEditorState = history.getNext();
			showUndoOrRedoEditorState( nextEditorState );
		}
	}

	private void showUndoOrRedoEditorState( EditorState newEditorState ) {
		// The state is rebuilt from the history entry. Reacting is off while text and caret are
		// set, so the restore is not recorded as new input. Highlighting is then scheduled.
		editorState = new EditorState( newEditorState );
		checkEnableHistory();
		updateDisplayName();
		editor.requestFocusInWindow();
		doNotReactOnChanges();
		editor.setText( editorState.getText() );
		say( "caretPosition = " + editorState.getCaretPosition() );
		editor.setCaretPosition( editorState.getCaretPosition() );
		reactOnChanges();
		highlightText();
	}

	protected final void say( String message ) {
		String filename = getFilename();
		// A null filename shows as "unknown" in the debug prefix.
		String title = "("
				+ ( filename == null ?
						  "unknown"
						: filename )
				+ ") - ";
		DebugHelper.sayWithClassAndMethodAndTime( title + message );
	}

	@Override
	public String toString() {
		return "HighlightingEditor [filename=" + getFilename() + "]";
	}
}
