/*
 * Walks the demo cards through their button: an invalid input keeps the first card and shows an
 * error, a valid one leads through work and output back to the first card. All components of the
 * panel are collected once, in tree order, before the cards start.
 */
package de.lormetia.swing.ui.start.card;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

public class DemoCardsTest {

	private final List<Component> components = new ArrayList<>();

	@Test
	public void cardsRunInTurnFromTheEnteredIntegerToTheVerdict() {
		DemoCards cards = new DemoCards();
		collect(cards.getPanel());
		// The second component in tree order is taken as the title label.
		JLabel title = (JLabel) components.get(1);
		JTextField field = find(JTextField.class);
		// find returns the first match in tree order, so these are the first text field and the
		// first button.
		JButton next = find(JButton.class);
		cards.start();
		assertEquals("Input (1 / 3)", title.getText());

		field.setText("abc");
		next.doClick();
		assertEquals("Input (1 / 3)", title.getText());
		assertEquals(true, texts().contains("'abc' ist keine ganze Zahl."));

		field.setText("7");
		next.doClick();
		assertEquals("Work (2 / 3)", title.getText());
		next.doClick();
		assertEquals("Output (3 / 3)", title.getText());
		assertEquals(true, texts().contains("Die eingegebene Zahl ist ungerade."));
		next.doClick();
		assertEquals("Input (1 / 3)", title.getText());
	}

	private void collect(Component component) {
		components.add(component);
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents())
				collect(child);
	}

	private <T> T find(Class<T> type) {
		for (Component component : components)
			if (type.isInstance(component))
				return type.cast(component);
		// The AssertionError fails the test when no component of that type exists.
		throw new AssertionError(type);
	}

	private List<String> texts() {
		List<String> texts = new ArrayList<>();
		for (Component component : components)
			if (component instanceof JLabel)
				texts.add(((JLabel) component).getText());
		return texts;
	}
}
