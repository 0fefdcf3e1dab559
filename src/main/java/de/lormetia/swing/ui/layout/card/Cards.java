/*
 * Subclasses register cards with addCard, then start shows the first one. Four parallel lists,
 * indexed by cardIndex, hold each card's key, title, view and logic. lastResult carries the output
 * of the card just left into the next view and into the next logic. Only next advances, and only
 * when the logic accepts the input.
 */
package de.lormetia.swing.ui.layout.card;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Zeigt eine Folge von Karten in einem CardLayout nacheinander an. Der Knopf "Weiter" lässt die
 * Logik der angezeigten Karte ihr Ergebnis erzeugen und reicht es an die nächste Karte weiter. Nach
 * der letzten Karte beginnt die Folge von vorn.
 */
public abstract class Cards {

	/**
	 * addCard appends to all four lists together, so index i refers to the same card in each list.
	 */
	private final List<String> keys;
	private final List<String> titles;
	private final List<CardGui> guis;
	private final List<CardLogic> logics;

	private final CardLayout cardLayout;
	private final JPanel cardPanel;
	private final JLabel titleLabel;
	private final JLabel messageLabel;
	private final JButton nextButton;
	private final JPanel panel;

	private int cardIndex;
	private CardResult lastResult;

	protected Cards() {
		keys = new ArrayList<>();
		titles = new ArrayList<>();
		guis = new ArrayList<>();
		logics = new ArrayList<>();
		cardLayout = new CardLayout();
		cardPanel = new JPanel(cardLayout);
		titleLabel = new JLabel("", SwingConstants.CENTER);
		// A single space keeps the label one text line tall when there is no message, so the
		// layout does not jump when an error appears.
		messageLabel = new JLabel(" ");
		messageLabel.setForeground(Color.RED);
		nextButton = new JButton("Weiter");
		nextButton.addActionListener(e -> next());
		// Must run after the labels, the button and the card panel exist, because createPanel adds
		// them.
		panel = createPanel();
	}

	private JPanel createPanel() {
		JPanel lowerPanel = new JPanel(new BorderLayout());
		lowerPanel.add(messageLabel, BorderLayout.CENTER);
		lowerPanel.add(nextButton, BorderLayout.EAST);

		JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.add(titleLabel, BorderLayout.NORTH);
		panel.add(cardPanel, BorderLayout.CENTER);
		panel.add(lowerPanel, BorderLayout.SOUTH);
		return panel;
	}

	protected void addCard(String key, CardGui gui, CardLogic logic, String title) {
		keys.add(key);
		guis.add(gui);
		logics.add(logic);
		titles.add(title);
		// The key also names the component in the CardLayout, so keys must differ for showCard to
		// reach the right card.
		cardPanel.add(gui.getPanel(), key);
	}

	/**
	 * Zeigt die erste Karte an.
	 */
	public void start() {
		lastResult = null;
		// At least one card must have been added, or the list lookup in showCard throws.
		showCard(0);
	}

	/**
	 * Erzeugt das Ergebnis der angezeigten Karte und zeigt die nächste an. Ist die Eingabe
	 * ungültig, bleibt die Karte stehen und die Meldung wird angezeigt.
	 */
	public void next() {
		try {
			// On an IllegalArgumentException lastResult is not reassigned, so the card and its
			// input stay as they are. Other exceptions are not caught.
			lastResult = logics.get(cardIndex).createResult(lastResult, guis.get(cardIndex));
		}
		catch (IllegalArgumentException exception) {
			messageLabel.setText(exception.getMessage());
			return;
		}
		// With three cards, next on index 2 calls start, which drops the last card's result and
		// shows card 0 with null.
		if (cardIndex < keys.size() - 1)
			showCard(cardIndex + 1);
		else
			start();
	}

	private void showCard(int index) {
		cardIndex = index;
		cardLayout.show(cardPanel, keys.get(index));
		guis.get(index).showPreviousResult(lastResult);
		// For the second of three cards the title reads "Title (2 / 3)".
		titleLabel.setText(titles.get(index) + " (" + (index + 1) + " / " + keys.size() + ")");
		messageLabel.setText(" ");
		nextButton.setText(index < keys.size() - 1 ? "Weiter" : "Von vorn");
	}

	public Component getPanel() {
		return panel;
	}
}
