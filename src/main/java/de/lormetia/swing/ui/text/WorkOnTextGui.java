/*
 * Shows a non-modal window with a monospaced, scrollable editor, a run button and a quit button.
 * The run button passes the editor text to the given TextWorker on a new thread, then writes the
 * result back into the editor on the event dispatch thread. Callers set the run button label with
 * setButtonText.
 */
package de.lormetia.swing.ui.text;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.dialogs.base.NonModalFrameDialogBase;
import de.lormetia.swing.ui.text.data.TextWorker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class WorkOnTextGui extends NonModalFrameDialogBase {
	/**
	 * Used both as the dialog size and as the preferred size of the editor's scroll pane.
	 */
	private static final Dimension CHECKER_DIMENSION = new Dimension( 800, 650 );

	private final TextWorker textWorker;
	private final JEditorPane editor;
	private final JButton runButton;

	public WorkOnTextGui( TextWorker textWorker ) {
		super( null, "PLEASE SET YOUR TITLE WITH gui.setTitle(...)", CHECKER_DIMENSION );
		setLocation( 300, 200 );
		addClosingWindowListener( () -> closeDialog() );
		this.textWorker = textWorker;
		editor = new JEditorPane();
		runButton = new JButton();
		fillDialog();
	}

	@Override
	protected void populateDialog() {
		add( createTextPart(), BorderLayout.CENTER );
		add( createButtonPart(), BorderLayout.SOUTH );
	}

	private Component createTextPart() {
		JPanel panel = new JPanel();
		panel.setLayout( new BorderLayout() );
		editor.setCaretPosition( 0 );
		GuiTools.setMonospacedFont( editor );
		JScrollPane scroll = new JScrollPane( editor );
		scroll.setPreferredSize( CHECKER_DIMENSION );
		panel.add( scroll, BorderLayout.CENTER );
		return panel;
	}

	private Component createButtonPart() {
		JPanel panel = new JPanel();
		panel.setLayout( new BorderLayout() );
		panel.add( createQuitButton(), BorderLayout.EAST );
		panel.add( createCorrectButton(), BorderLayout.CENTER );
		return panel;
	}

	private Component createCorrectButton() {
		setButtonText( "PLEASE SET YOUR RUN BUTTON TEXT WITH gui.setButtonText(...)" );
		runButton.addActionListener( e -> workOnInput() );
		return runButton;
	}

	public void setButtonText( String buttonText ) {
		runButton.setText( buttonText );
	}

	private void workOnInput() {
		// The text is read here on the event dispatch thread, so the worker thread only gets a
		// plain String and never touches the editor.
		String contents = editor.getText();
		startLongTimeProcess( "Verarbeitung läuft" );
		// The TextWorker runs off the event dispatch thread, so the window keeps repainting while
		// a long job runs.
		new Thread( () -> workOnInputInThread( contents ) ).start();
	}

	private void workOnInputInThread( String contents ) {
		String correctedContents = textWorker.workOnText( contents );
		// Swing components may only be changed on the event dispatch thread, so the result is
		// handed back with invokeLater.
		SwingUtilities.invokeLater( () -> showTextInEdt( correctedContents ) );
	}

	private void showTextInEdt( String correctedContents ) {
		editor.setText( correctedContents );
		editor.validate();
		// The editor text is replaced before this call, which ends the state started in
		// workOnInput.
		endLongTimeProcess();
	}

	private JButton createQuitButton() {
		JButton button = new JButton( "Beenden" );
		button.addActionListener( e -> closeDialog() );
		return button;
	}
}
