/*
 * Pairs a read-only JEditorPane with the JScrollPane that wraps it and forwards text, caret,
 * selection and scrolling calls to one or the other. Instances come only from the two factories,
 * which fix the content type to HTML or plain text. Callers place the scroll pane, not the editor,
 * on a panel through bindOnPanel.
 */
package de.lormetia.swing.ui.elements;

import de.lormetia.swing.ui.GuiTools;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Kapselt einen Editor mit Scrollbalken und verschiedenen Hilfsmethoden,
 * die sich darauf beziehen.
 *
 */
public class EditorWithScrollBars {
	private final JEditorPane editor;
	private final JScrollPane scroll;
	
	/**
	 * Private so that create has set the content type and built the wrapping scroll pane before
	 * the pair exists.
	 */
	private EditorWithScrollBars(JEditorPane editor, JScrollPane scroll) {
		this.editor = editor;
		this.scroll = scroll;
	}
	
	public JEditorPane getEditor() {
		return editor;
	}

	public JScrollPane getScroll() {
		return scroll;
	}
	
	/**
	 * The scroll pane is the component that gets added, since it already contains the editor.
	 */
	public void bindOnPanel(JPanel panel) {
		panel.add(scroll);
	}
	
	public void bindOnPanel(JPanel panel, String constraints) {
		panel.add(scroll, constraints);
	}
	
	public void scrollScrollbarToMinimum() {
		GuiTools.scrollScrollbarToMinimum(scroll);
	}
	
	public void scrollScrollbarToMaximum() {
		GuiTools.scrollScrollbarToMaximum(scroll);
	}
	
	public void setScrollPaneToPreviousSection() {
		GuiTools.setScrollPaneToPreviousSection(scroll);
	}
	
	public void setScrollPaneToNextSection() {
		GuiTools.setScrollPaneToNextSection(scroll);
	}
	
	public void setText(String text) {
		editor.setText(text);
	}
	
	public String getText() {
		return editor.getText();
	}
	
	public void setTextAndScrollToTop(String text) {
		setText(text);
		// Scrolling is queued with invokeLater, so it runs only after the current event handling
		// that set the text has finished.
		SwingUtilities.invokeLater(() -> scrollScrollbarToMinimum());
	}
	
	public void setCaretPosition(int pos) {
		editor.setCaretPosition(pos);
	}
	
	/**
	 * Repaints the editor and revalidates both the editor and the scroll pane, so changes in text
	 * or size show in the scroll area.
	 */
	public void repaint() {
		editor.repaint();
		editor.validate();
		scroll.validate();
	}
	
	public void setPreferredSize(int w, int h) {
		scroll.setPreferredSize(new Dimension(w, h));
	}
	
	public static EditorWithScrollBars createForHtml() {
		return create("text/html"); //$NON-NLS-1$
	}

	public static EditorWithScrollBars createForPlainText() {
		return create("text/plain"); //$NON-NLS-1$ 
	}

	private static EditorWithScrollBars create(String contentType) {
		JEditorPane editor = new JEditorPane();
		editor.setContentType(contentType);
		// Every editor starts read-only; setEditable can change that later.
		editor.setEditable(false);
		JScrollPane scroll = new JScrollPane(editor);
		return new EditorWithScrollBars(editor, scroll);
	}

	public void setDragEnabled(boolean enableDnD) {
		editor.setDragEnabled(enableDnD);
	}

	public int getCaretPosition() {
		return editor.getCaretPosition();
	}

	public Rectangle getVisibleRect() {
		return editor.getVisibleRect();
	}

	public void scrollRectToVisible(Rectangle r) {
		editor.scrollRectToVisible(r);
	}

	public int getSelectionStart() {
		return editor.getSelectionStart();
	}

	public int getSelectionEnd() {
		return editor.getSelectionEnd();
	}

	public void setSelectionStart(int start) {
		editor.setSelectionStart(start);
	}

	public void setSelectionEnd(int end) {
		editor.setSelectionEnd(end);
	}

	public String getSelectedText() {
		return editor.getSelectedText();
	}

	public void setEditable(boolean editable) {
		editor.setEditable(editable);
	}
}
