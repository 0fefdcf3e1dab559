/*
 * Stacks the visible components from top to bottom at full inner width. The size calculation and
 * layoutContainer walk the children in the same order and skip invisible ones in the same way, so
 * a hidden component leaves no gap.
 */
package de.lormetia.swing.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Ordnet die sichtbaren Komponenten untereinander an. Jede Komponente bekommt die volle innere
 * Breite des Containers und ihre bevorzugte Hoehe.
 */
public class VerticalLayout implements LayoutManager {

	/** Abstand zwischen zwei Komponenten in Pixeln. */
	private final int gap;

	/** Rand um alle Komponenten herum in Pixeln. */
	private final int margin;

	public VerticalLayout(int gap, int margin) {
		this.gap = gap;
		this.margin = margin;
	}

	/**
	 * The layout keeps no state per component and reads the children from the container each time,
	 * so adding and removing need nothing here.
	 */
	@Override
	public void addLayoutComponent(String name, Component component) {
	}

	@Override
	public void removeLayoutComponent(Component component) {
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		return layoutSize(parent, true);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return layoutSize(parent, false);
	}

	private Dimension layoutSize(Container parent, boolean preferred) {
		synchronized (parent.getTreeLock()) {
			int width = 0;
			int height = 0;
			int count = 0;
			for (Component component : parent.getComponents()) {
				if (component.isVisible()) {
					Dimension size = preferred ? component.getPreferredSize() : component.getMinimumSize();
					width = Math.max(width, size.width);
					height += size.height;
					count++;
				}
			}
			// Gaps fall only between components: heights 20 and 30 with gap 5, margin 10 and no
			// insets give 20+30+5+2*10=75.
			if (count > 1)
				height += (count - 1) * gap;
			Insets insets = parent.getInsets();
			width += insets.left + insets.right + 2 * margin;
			height += insets.top + insets.bottom + 2 * margin;
			return new Dimension(width, height);
		}
	}

	@Override
	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int x = insets.left + margin;
			int y = insets.top + margin;
			int width = parent.getWidth() - insets.left - insets.right - 2 * margin;
			for (Component component : parent.getComponents()) {
				if (component.isVisible()) {
					// Placement always uses preferred heights, even when the container only got
					// its minimum size, and the heights are never shrunk to fit the space.
					int height = component.getPreferredSize().height;
					component.setBounds(x, y, width, height);
					y += height + gap;
				}
			}
		}
	}
}
