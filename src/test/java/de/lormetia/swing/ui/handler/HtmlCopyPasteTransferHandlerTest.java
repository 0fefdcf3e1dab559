/*
 * Copies a whole HTML editor pane to a private clipboard through the handler, then pastes the
 * copied text into a plain text pane.
 */
package de.lormetia.swing.ui.handler;

import static org.junit.Assert.assertEquals;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;

import javax.swing.JEditorPane;
import javax.swing.TransferHandler;

import org.junit.Test;

public class HtmlCopyPasteTransferHandlerTest {

	@Test
	public void copiesTheSelectionAsTextWithLineBreaksAndPastesText() throws Exception {
		JEditorPane pane = new JEditorPane("text/html", "<html><font color=red>Hello</font><br>♣<br>World");
		HtmlCopyPasteTransferHandler handler = new HtmlCopyPasteTransferHandler();
		pane.setTransferHandler(handler);
		pane.selectAll();
		// A named Clipboard instance keeps the system clipboard out of the test.
		Clipboard clipboard = new Clipboard("test");
		handler.exportToClipboard(pane, clipboard, TransferHandler.COPY);
		String text = (String) clipboard.getData(DataFlavor.stringFlavor);
		// The markup is gone and each <br> shows up as a newline; trim drops whitespace around the
		// copied text.
		assertEquals("Hello\n♣\nWorld", text.trim());

		JEditorPane target = new JEditorPane("text/plain", "<>");
		// The caret sits between < and >, so the paste must land there.
		target.select(1, 1);
		handler.importData(new TransferHandler.TransferSupport(target, clipboard.getContents(null)));
		assertEquals("<" + text + ">", target.getText());
	}
}
