/*
 * Runs a three-card Cards demo: the constructor registers a GUI and logic pair per card, and main,
 * on the Swing event thread, puts the panel into a frame, calls start and only then shows the
 * frame.
 */
package de.lormetia.swing.ui.start.card;

import de.lormetia.swing.ui.layout.card.Cards;
import de.lormetia.swing.ui.start.card.a.input.InputCardGui;
import de.lormetia.swing.ui.start.card.a.input.InputCardLogic;
import de.lormetia.swing.ui.start.card.b.work.WorkCardGui;
import de.lormetia.swing.ui.start.card.b.work.WorkCardLogic;
import de.lormetia.swing.ui.start.card.c.output.OutputCardGui;
import de.lormetia.swing.ui.start.card.c.output.OutputCardLogic;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class DemoCards extends Cards {

	/**
	 * Cards are added in the order input, work, output, each under a key and a label.
	 */
	DemoCards() {
		addCard("INPUT", new InputCardGui(), new InputCardLogic(), "Input");
		addCard("WORK", new WorkCardGui(), new WorkCardLogic(), "Work");
		addCard("OUTPUT", new OutputCardGui(), new OutputCardLogic(), "Output");
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			DemoCards cards = new DemoCards();
			JFrame frame = new JFrame("DemoCards");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(cards.getPanel());
			frame.setPreferredSize(new Dimension(450, 180));
			frame.pack();
			frame.setLocationRelativeTo(null);
			// start runs before setVisible, so the window first appears with the cards already
			// started.
			cards.start();
			frame.setVisible(true);
		});
	}
}
