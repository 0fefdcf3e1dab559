/*
 * Loads sample text into a HighlightingEditor and puts a text field above it that hands whatever
 * is typed, on Enter, to GotoLine. Setting the editor text and building the frame both go through
 * invokeLater, queued in that order on the Swing event thread.
 */
package de.lormetia.swing.ui.start.search;

import de.lormetia.basics.text.Text;
import de.lormetia.swing.ui.elements.textfield.EnterReaktor;
import de.lormetia.swing.ui.elements.textfield.EnterTextField;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditorWithoutButtonBar;
import de.lormetia.swing.ui.highlightingeditor.gotoline.GotoLine;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class GotoDemoWithEditorWithGotoLine {

	private final HighlightingEditor editor;
	private final GotoLine gotoLine;
	/**
	 * Initialised before the constructor body runs, so gotoLine is still null here; the reaktor
	 * reads that field only when Enter is pressed, by which time the constructor has assigned it.
	 */
	private EnterTextField gotoField = new EnterTextField(createEnterReaktor());

	public GotoDemoWithEditorWithGotoLine() {
		editor = new HighlightingEditorWithoutButtonBar();
		SwingUtilities.invokeLater(() -> editor.setText(Text.loremImpsum()));
		
		gotoLine = new GotoLine(editor);
		
		SwingUtilities.invokeLater(() -> createAndShowGUI() );
	}

	private EnterReaktor createEnterReaktor() {
		return new EnterReaktor() {
			@Override
			public void enterPressed(String text) {
				gotoLine.gotoLine(text);
			}
		};
	}

	private void createAndShowGUI() {
		JFrame frame = new JFrame("SearchPanel Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		frame.setLayout(new BorderLayout());
		frame.add(gotoField, BorderLayout.NORTH);
		frame.add(editor.getComponent(), BorderLayout.CENTER);
		
		frame.setPreferredSize(new Dimension(800, 600));
		
		frame.pack();
		frame.setVisible(true);
	}

	public static void main(String[] args) {
		new GotoDemoWithEditorWithGotoLine();
	}
}
