/*
 * Shows the entered number before the check runs. The previous result must be the input card's
 * InputCardResult, so this card only works directly after that one.
 */
package de.lormetia.swing.ui.start.card.b.work;

import de.lormetia.swing.ui.layout.card.CardGui;
import de.lormetia.swing.ui.layout.card.CardResult;
import de.lormetia.swing.ui.start.card.a.input.InputCardResult;

import java.awt.Component;

import javax.swing.JLabel;

/**
 * Die Arbeitskarte zeigt die eingegebene Zahl, die geprüft wird.
 */
public class WorkCardGui implements CardGui {

	private final JLabel label = new JLabel();

	@Override
	public Component getPanel() {
		return label;
	}

	@Override
	public void showPreviousResult(CardResult previousResult) {
		int value = ((InputCardResult) previousResult).getEnteredValue();
		label.setText("Mit 'Weiter' wird geprüft, ob die Zahl " + value + " ungerade ist.");
	}
}
