/*
 * Draws line numbers beside a text component by asking the component's own view where each line
 * starts, so styled or wrapped lines keep their numbers aligned. The width comes from the
 * document's line count and the height from the component. Listeners on the document, caret and
 * font trigger relayout and repaint, and only the lines inside the current clip are painted.
 */
package de.lormetia.swing.ui.elements;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;

/**
 * Zeigt neben einer Textkomponente die Nummern (ab 1) der sichtbaren Zeilen rechtsbündig in deren
 * Schrift an. Gedacht als Zeilenkopf (row header) eines JScrollPane.
 */
public class TextLineNumber extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Inner padding left and right in pixels; together with the one-pixel rule on the right it
	 * enters the width through getInsets.
	 */
	private static final int GAP = 5;

	private final JTextComponent component;
	private final int minimumDisplayDigits;

	public TextLineNumber(JTextComponent component, int minimumDisplayDigits) {
		this.component = component;
		this.minimumDisplayDigits = minimumDisplayDigits;
		setFont(component.getFont());
		setForeground(Color.GRAY);
		setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 0, 1, Color.LIGHT_GRAY),
				BorderFactory.createEmptyBorder(0, GAP, 0, GAP)));

		component.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				documentChanged();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				documentChanged();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				documentChanged();
			}
		});
		component.addCaretListener(e -> repaint());
		component.addPropertyChangeListener("font", e -> {
			setFont(component.getFont());
			documentChanged();
		});
	}

	/** Erst nach der Änderung sind die Größe und die Lage der Zeilen bekannt. */
	private void documentChanged() {
		// Revalidate picks up a new digit count from getPreferredSize; repaint redraws the numbers
		// at their new positions.
		SwingUtilities.invokeLater(() -> {
			revalidate();
			repaint();
		});
	}

	@Override
	public Dimension getPreferredSize() {
		int lines = component.getDocument().getDefaultRootElement().getElementCount();
		// Example: 1234 lines give 4 digits, so with a minimum of 3 the width is four widths of
		// '0' plus insets of 5 on the left and 6 on the right.
		int digits = Math.max(String.valueOf(lines).length(), minimumDisplayDigits);
		FontMetrics fontMetrics = getFontMetrics(getFont());
		Insets insets = getInsets();
		int width = insets.left + insets.right + digits * fontMetrics.charWidth('0');
		// Taking the component's preferred height makes the panel as tall as the text, so a row
		// header scrolls in step with it.
		return new Dimension(width, component.getPreferredSize().height);
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		FontMetrics fontMetrics = component.getFontMetrics(component.getFont());
		Insets insets = getInsets();
		int availableWidth = getWidth() - insets.left - insets.right;
		Rectangle clip = graphics.getClipBounds();
		Element root = component.getDocument().getDefaultRootElement();
		// The top and bottom of the clip are mapped to model offsets and then to paragraph element
		// indices, so only visible lines are drawn.
		int start = component.viewToModel2D(new Point(0, clip.y));
		int end = component.viewToModel2D(new Point(0, clip.y + clip.height));
		int firstLine = root.getElementIndex(start);
		int lastLine = root.getElementIndex(end);
		graphics.setColor(getForeground());
		for (int line = firstLine; line <= lastLine; ++line) {
			try {
				Rectangle2D view = component.modelToView2D(root.getElement(line).getStartOffset());
				if (view == null) {
					continue;
				}
				String number = String.valueOf(line + 1);
				int x = insets.left + availableWidth - fontMetrics.stringWidth(number);
				// The baseline is the bottom of the rectangle at the line's start offset minus the
				// font descent; x right-aligns the number within the width left by the insets.
				int y = (int) (view.getY() + view.getHeight()) - fontMetrics.getDescent();
				graphics.drawString(number, x, y);
			}
			catch (BadLocationException exception) {
				// Die Zeile ist nicht mehr im Dokument.
			}
		}
	}

}
