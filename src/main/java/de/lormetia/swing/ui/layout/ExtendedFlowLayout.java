/*
 * Replaces FlowLayout's size calculation with one that simulates wrapping at the container's
 * current width, so the reported height grows by one row for each wrap. Placement itself stays
 * with FlowLayout, centered, with the same gap in both directions.
 */
package de.lormetia.swing.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * Ein FlowLayout, dessen bevorzugte Groesse die Umbrueche bei der aktuellen Breite des Containers
 * beruecksichtigt. So werden umgebrochene Zeilen etwa im Norden eines BorderLayouts nicht
 * abgeschnitten.
 */
public class ExtendedFlowLayout extends FlowLayout {

	private static final long serialVersionUID = 1L;

	public ExtendedFlowLayout(int gap) {
		super(FlowLayout.CENTER, gap, gap);
	}

	@Override
	public Dimension preferredLayoutSize(Container target) {
		return layoutSize(target, true);
	}

	@Override
	public Dimension minimumLayoutSize(Container target) {
		return layoutSize(target, false);
	}

	private Dimension layoutSize(Container target, boolean preferred) {
		synchronized (target.getTreeLock()) {
			int targetWidth = target.getWidth();
			// A container that has not been sized yet reports width 0. Treating that as unlimited
			// puts every component in one row, as plain FlowLayout would.
			if (targetWidth == 0)
				targetWidth = Integer.MAX_VALUE;
			Insets insets = target.getInsets();
			int maxWidth = targetWidth - insets.left - insets.right - 2 * getHgap();

			Dimension size = new Dimension(0, 0);
			int rowWidth = 0;
			int rowHeight = 0;
			for (Component component : target.getComponents()) {
				if (component.isVisible()) {
					Dimension d = preferred ? component.getPreferredSize() : component.getMinimumSize();
					// A row breaks only when it already holds something, so a component wider than
					// maxWidth still gets a row of its own. Example: maxWidth 100, hgap 5 and
					// widths 60, 40, 30 give rows of 60 and 40+5+30=75, so the width is 75.
					if (rowWidth > 0 && rowWidth + getHgap() + d.width > maxWidth) {
						addRow(size, rowWidth, rowHeight);
						rowWidth = 0;
						rowHeight = 0;
					}
					if (rowWidth > 0)
						rowWidth += getHgap();
					rowWidth += d.width;
					rowHeight = Math.max(rowHeight, d.height);
				}
			}
			addRow(size, rowWidth, rowHeight);
			size.width += insets.left + insets.right + 2 * getHgap();
			size.height += insets.top + insets.bottom + 2 * getVgap();
			return size;
		}
	}

	private void addRow(Dimension size, int rowWidth, int rowHeight) {
		size.width = Math.max(size.width, rowWidth);
		if (size.height > 0)
			size.height += getVgap();
		size.height += rowHeight;
	}
}
