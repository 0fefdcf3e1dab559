/*
 * Renders table cells in alternating row shades derived from one foreground colour and one
 * background colour. On selection it swaps the two colours. The constructor computes lighter (+20
 * per RGB channel) and darker (-20) variants once, clamping each channel to 0..255. For each cell,
 * getTableCellRendererComponent first lets DefaultTableCellRenderer set up the label. It then sets
 * a 15-point font and picks colours by row parity.
 */
package de.lormetia.swing.ui.tables;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class DifferentBackgroundsTableRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	/**
	 * Must stay a float: deriveFont(float) sets the size, while deriveFont(int) would set the
	 * style instead.
	 */
	public static final float FONT_SIZE = 15;

	/**
	 * Used for even rows (0, 2, 4, ...).
	 */
	private final Color lighterForeground;
	private final Color lighterBackground;

	/**
	 * Used for odd rows.
	 */
	private final Color darkerForeground;
	private final Color darkerBackground;

	public DifferentBackgroundsTableRenderer(Color foregroundColor, Color backgroundColor) {
		// Precomputed once, so rendering a cell only picks a colour; any alpha in the input is
		// dropped because changeColor builds an opaque Color.
		lighterForeground = calculateLighterColor(foregroundColor);
		lighterBackground = calculateLighterColor(backgroundColor);

		darkerForeground = calculateDarkerColor(foregroundColor);
		darkerBackground = calculateDarkerColor(backgroundColor);
	}

	private Color calculateLighterColor(Color color) {
		final int lighter = 20;
		return changeColor(color, lighter);
	}

	private Color calculateDarkerColor(Color color) {
		final int darker = -20;
		return changeColor(color, darker);
	}

	/**
	 * Shifts every channel by the same delta and clamps it; for example (250, 10, 128) becomes
	 * (255, 30, 148) with +20 and (230, 0, 108) with -20.
	 */
	private Color changeColor(Color color, int delta) {
		return new Color(
				adjustRangeFrom0To255(color.getRed() + delta),
				adjustRangeFrom0To255(color.getGreen() + delta),
				adjustRangeFrom0To255(color.getBlue() + delta));
	}

	/**
	 * Clamping is required because Color's int constructor throws IllegalArgumentException for
	 * channel values outside 0..255.
	 */
	private int adjustRangeFrom0To255(int value) {
		if (value < 0) {
			return 0;
		}

		if (255 < value) {
			return 255;
		}

		return value;
	}

	@Override
	public Component getTableCellRendererComponent(
			JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// DefaultTableCellRenderer returns itself as a JLabel, so the setters below on this and on
		// createdLabel change the same component.
		JLabel createdLabel = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		setVerticalAlignment(SwingConstants.CENTER);
		setHorizontalAlignment(SwingConstants.LEFT);

		Font oldFont = createdLabel.getFont();
		// Derived from the current font on each call; deriveFont sets an absolute size, so
		// repeated renders stay at 15 rather than growing.
		createdLabel.setFont(oldFont.deriveFont(FONT_SIZE));

		setVerticalAlignment(SwingConstants.CENTER);
		setHorizontalAlignment(SwingConstants.LEFT);

		// row is the view index, so stripes follow the visible order even after sorting; row 3
		// gives 3 % 2 = 1 and so the darker pair.
		boolean evenRow = ((row % 2) == 0);
		Color foreground = evenRow ? lighterForeground : darkerForeground;
		Color background = evenRow ? lighterBackground : darkerBackground;
		// These setters run after super, so they replace the selection colours
		// DefaultTableCellRenderer had chosen.
		if (isSelected) {
			// Bei Auswahl Vorder- und Hintergrundfarbe vertauschen
			setForeground(background);
			setBackground(foreground);

		} else {
			setForeground(foreground);
			setBackground(background);
		}

		return createdLabel;
	}


}
