/*
 * Exports the selection of a JEditorPane as a pair of plain text and the editor kit's markup for
 * the same range. Imports only plain strings, by replacing the selection. Cut works through the
 * move action: the transferable is built first, then exportDone removes the selected text.
 */
package de.lormetia.swing.ui.handler;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.StringWriter;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.TransferHandler;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTML;

/**
 * TransferHandler für einen JEditorPane mit HTML-Inhalt: Kopiert wird die Auswahl als reiner Text
 * und zusätzlich als HTML, so dass beim Einfügen in ein reines Textfeld der lesbare Text ankommt.
 * Eingefügt wird Text an der Stelle der Auswahl.
 */
public class HtmlCopyPasteTransferHandler extends TransferHandler {

	private static final long serialVersionUID = 1L;

	/**
	 * Created once when the class loads; it is offered first by HtmlTransferable and also used to
	 * match requests.
	 */
	private static final DataFlavor HTML_FLAVOR = createHtmlFlavor();

	private static DataFlavor createHtmlFlavor() {
		try {
			return new DataFlavor("text/html;class=java.lang.String");
		}
		catch (ClassNotFoundException exception) {
			throw new RuntimeException(exception);
		}
	}

	@Override
	public int getSourceActions(JComponent component) {
		// Allowing MOVE lets a cut go through this handler, with the removal done in exportDone.
		return COPY_OR_MOVE;
	}

	@Override
	protected Transferable createTransferable(JComponent component) {
		JEditorPane pane = (JEditorPane) component;
		int start = pane.getSelectionStart();
		int length = pane.getSelectionEnd() - start;
		if (length == 0)
			return null;
		Document document = pane.getDocument();
		try {
			String text = getPlainText(document, start, length);
			StringWriter html = new StringWriter();
			// The editor kit writes the selected range in its own content type, which for an HTML
			// pane is markup.
			pane.getEditorKit().write(html, document, start, length);
			return new HtmlTransferable(text, html.toString());
		}
		catch (Exception exception) {
			// Any failure, including a BadLocationException for the range, is rethrown unchecked
			// with the cause attached.
			throw new RuntimeException("Die Auswahl konnte nicht kopiert werden.", exception);
		}
	}

	/**
	 * The document's text of the range, with each line break element (br) given as a line
	 * separator instead of the blank that stands for it in the document.
	 */
	private String getPlainText(Document document, int start, int length) throws BadLocationException {
		String text = document.getText(start, length);
		if (!(document instanceof StyledDocument))
			return text;
		StyledDocument styledDocument = (StyledDocument) document;
		StringBuilder builder = new StringBuilder();
		// Example: for a range "ab cd" whose third character belongs to a br element, the result
		// is "ab\ncd"; a document that is not styled returns its text unchanged.
		for (int index = 0; index < length; ++index) {
			Element element = styledDocument.getCharacterElement(start + index);
			if (element.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.BR)
				builder.append("\n");
			else
				builder.append(text.charAt(index));
		}
		return builder.toString();
	}

	@Override
	protected void exportDone(JComponent source, Transferable data, int action) {
		// Only a move removes the selection; after a plain copy the text stays.
		if (action == MOVE)
			((JEditorPane) source).replaceSelection("");
	}

	@Override
	public boolean canImport(TransferSupport support) {
		// Any source offering a plain string is accepted; markup that comes without a string
		// flavor is refused.
		return support.isDataFlavorSupported(DataFlavor.stringFlavor);
	}

	@Override
	public boolean importData(TransferSupport support) {
		if (!canImport(support))
			return false;
		try {
			String text = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
			((JEditorPane) support.getComponent()).replaceSelection(text);
			return true;
		}
		catch (Exception exception) {
			return false;
		}
	}

	/**
	 * Immutable pair of the two representations; any other flavor fails with
	 * UnsupportedFlavorException.
	 */
	private static class HtmlTransferable implements Transferable {

		private final String text;
		private final String html;

		HtmlTransferable(String text, String html) {
			this.text = text;
			this.html = html;
		}

		@Override
		public DataFlavor[] getTransferDataFlavors() {
			return new DataFlavor[] { HTML_FLAVOR, DataFlavor.stringFlavor };
		}

		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor) {
			return flavor.equals(HTML_FLAVOR) || flavor.equals(DataFlavor.stringFlavor);
		}

		@Override
		public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
			if (flavor.equals(HTML_FLAVOR))
				return html;
			if (flavor.equals(DataFlavor.stringFlavor))
				return text;
			throw new UnsupportedFlavorException(flavor);
		}
	}
}
