/*
 * Moves the caret of a highlighting editor by line number and reads its position, all on the event
 * thread.
 */
package de.lormetia.swing.ui.highlightingeditor.gotoline;

import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditorWithoutButtonBar;

import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.Test;

public class GotoLineTest {

	private HighlightingEditor editor;
	private GotoLine gotoLine;

	@Test
	public void caretMovesToTheStartOfTheLineCountingCrLfAsOneCharacter() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			editor = new HighlightingEditorWithoutButtonBar();
			gotoLine = new GotoLine(editor);
		});
		SwingUtilities.invokeAndWait(() -> editor.setText("eins\r\nzwei\r\ndrei"));
		Assert.assertEquals(10, caretAfterGoto(" 3 "));
		Assert.assertEquals(5, caretAfterGoto("2"));
		Assert.assertEquals(5, caretAfterGoto("keine Zahl"));
		Assert.assertEquals(5, caretAfterGoto("0"));
		Assert.assertEquals(10, caretAfterGoto("99"));
		Assert.assertEquals(0, caretAfterGoto("1"));
	}

	/**
	 * Jumps and reads the caret in one event-thread task; the array carries the value out of the
	 * lambda.
	 */
	private int caretAfterGoto(String text) throws Exception {
		int[] caret = new int[1];
		SwingUtilities.invokeAndWait(() -> {
			gotoLine.gotoLine(text);
			caret[0] = editor.getCaretPosition();
		});
		return caret[0];
	}

}
