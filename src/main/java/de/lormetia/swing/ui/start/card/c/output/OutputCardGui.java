/*
 * Shows the verdict from the work card. It expects a WorkCardResult as the previous result, so it
 * must come right after the work card.
 */
package de.lormetia.swing.ui.start.card.c.output;

import de.lormetia.swing.ui.layout.card.CardGui;
import de.lormetia.swing.ui.layout.card.CardResult;
import de.lormetia.swing.ui.start.card.b.work.WorkCardResult;

import java.awt.Component;

import javax.swing.JLabel;

/**
 * Die Ausgabekarte zeigt, ob die Zahl ungerade oder gerade ist.
 */
public class OutputCardGui implements CardGui {

	private final JLabel label = new JLabel();

	@Override
	public Component getPanel() {
		return label;
	}

	@Override
	public void showPreviousResult(CardResult previousResult) {
		boolean odd = ((WorkCardResult) previousResult).isOdd();
		// true yields the "ungerade." text and false the "gerade." text.
		label.setText("Die eingegebene Zahl ist " + (odd ? "ungerade." : "gerade."));
	}
}
