/*
 * Progress bar with a plain BasicProgressBarUI, which fills the bar in the component's foreground
 * colour and draws the progress text in black over both the filled and the empty part.
 */
package de.lormetia.swing.ui.elements;

import java.awt.Color;

import javax.swing.JProgressBar;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * Ein Fortschrittsbalken, der in der gesetzten Vordergrundfarbe gezeichnet wird, auch unter Look
 * and Feels, die diese sonst nicht beachten.
 */
public class ColoredProgressBar extends JProgressBar {

	private static final long serialVersionUID = 1L;

	public ColoredProgressBar(int min, int max) {
		super(min, max);
	}

	/**
	 * Also keeps the colouring UI when the look and feel is changed later.
	 */
	@Override
	public void updateUI() {
		// JProgressBar's constructor calls updateUI, so this UI is in place from construction on.
		setUI(new BasicProgressBarUI() {
			@Override
			protected Color getSelectionForeground() {
				return Color.BLACK;
			}

			@Override
			protected Color getSelectionBackground() {
				return Color.BLACK;
			}
		});
	}
}
