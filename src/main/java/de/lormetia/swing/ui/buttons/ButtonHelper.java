/*
 * Shares a fixed button size and one mouse listener among flat buttons. The listener paints a
 * button's border only while the pointer is over it. antiColor hands the inversion to ColorTool.
 * All members are static, and the private constructor prevents instances.
 */
package de.lormetia.swing.ui.buttons;

import de.lormetia.swing.ui.colors.ColorTool;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;

/**
 * Gemeinsame Werte und Listener fuer die flachen Schalter mit MouseOver.
 */
public class ButtonHelper {

	public static final Dimension BUTTON_DIMENSION = new Dimension(40, 30);

	/**
	 * Zeigt den Rand des Schalters, solange die Maus ueber ihm steht. Der Listener wird von
	 * mehreren Schaltern geteilt und arbeitet daher mit der Quelle des Ereignisses.
	 */
	public static final MouseListener BUTTON_MOUSE_LISTENER = new MouseAdapter() {
		@Override
		public void mouseEntered(MouseEvent event) {
			showBorder(event, true);
		}

		@Override
		public void mouseExited(MouseEvent event) {
			showBorder(event, false);
		}
	};

	/**
	 * Toggle buttons get the same listener instance, so their hover behaviour always matches that
	 * of plain buttons.
	 */
	public static final MouseListener TOGGLE_BUTTON_MOUSE_LISTENER = BUTTON_MOUSE_LISTENER;

	private ButtonHelper() {
	}

	private static void showBorder(MouseEvent event, boolean show) {
		// Any event source that is not an AbstractButton is ignored, so the shared listener can
		// also sit on other components.
		if (event.getSource() instanceof AbstractButton) {
			AbstractButton button = (AbstractButton) event.getSource();
			button.setBorderPainted(show);
		}
	}

	/**
	 * Liefert die Gegenfarbe, etwa fuer ein Symbol unter der Maus.
	 */
	public static Color antiColor(Color color) {
		return new ColorTool().anticolor(color);
	}
}
