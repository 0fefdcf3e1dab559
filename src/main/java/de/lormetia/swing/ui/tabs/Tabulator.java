/*
 * Provides a tab header panel that shows a name and, optionally, a close button, and marks a
 * modified state by colouring the name red. Every constructor ends in the five-argument one.
 * Constructors without a reaktor supply one whose callback does nothing. Constructors without a
 * Colorizer pass null, so setColors does nothing. The close button is always created with the tab
 * identifier but is added to the panel only when showCloseButton is true. Through
 * ChangeStateDisplayer, an editor can rename the tab unless doNotChangeName was called, and switch
 * the name between red and its normal colour.
 */
package de.lormetia.swing.ui.tabs;

import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.tabs.close.CloseButtonReaktor;
import de.lormetia.swing.ui.tabs.close.CloseTabButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Tabulator extends JPanel implements ChangeStateDisplayer {

	private static final long serialVersionUID = 1L;

	/**
	 * Handed to the close button so its reaktor learns which tab was meant; toString also shows
	 * it.
	 */
	private final String tabIdentifier;
	/**
	 * The displayed name; updateName replaces it only while changeName is true.
	 */
	private String name;

	private JLabel nameLabel;
	private final boolean showCloseButton;
	/**
	 * Created even when not shown, so reactivate can use it without a null check.
	 */
	private CloseTabButton closeButton;

	/**
	 * Optional; when null, no colours are applied, and signUnchangedState falls back to the saved
	 * foreground or black.
	 */
	private Colorizer colorizer;

	/**
	 * Saved at the first signChangedState so signUnchangedState can restore the label colour when
	 * there is no colorizer.
	 */
	private Color originalForeground;

	/**
	 * Starts true; once doNotChangeName sets it false, later updateName calls leave the name
	 * unchanged.
	 */
	private boolean changeName;

	public Tabulator(String tabIdentifier, String name) {
		this(tabIdentifier, name, createDoNothingCloseReaktor(), true);
	}

	public Tabulator(String tabIdentifier, String name, boolean showCloseButton) {
		this(tabIdentifier, name, createDoNothingCloseReaktor(), showCloseButton);
	}

	public Tabulator(
			String tabIdentifier,
			String name,
			CloseButtonReaktor reaktor) {
		this(tabIdentifier, name, reaktor, null, true);
	}

	public Tabulator(String tabIdentifier, String name,
			CloseButtonReaktor reaktor, boolean showCloseButton) {
		this(tabIdentifier, name, reaktor, null, showCloseButton);
	}

	public Tabulator(
			String tabIdentifier, String name, CloseButtonReaktor reaktor,
			Colorizer colorizer) {
		this(tabIdentifier, name, reaktor, colorizer, true);
	}

	public Tabulator(
			String tabIdentifier, String name, CloseButtonReaktor reaktor,
			Colorizer colorizer, boolean showCloseButton) {
		// Left-aligned flow with no gaps keeps the label and button side by side; the label's
		// 5-pixel right border supplies the spacing.
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.tabIdentifier = tabIdentifier;
		this.name = name;
		this.colorizer = colorizer;
		this.showCloseButton = showCloseButton;
		this.changeName = true;
		// Runs before initGui, so the panel, the label and the close button all get the
		// colorizer's colours.
		setColors(this);
		initGui(reaktor);
	}

	private static CloseButtonReaktor createDoNothingCloseReaktor() {
		// Default reaktor for constructors without one: its callback does nothing when the button
		// is pressed.
		return new CloseButtonReaktor() {
			@Override
			public void closeButtonPressed(String tabUserOrGroupIdentifier) {
			}
		};
	}

	public void doNotChangeName() {
		changeName = false;
	}

	private void setColors(Component component) {
		if (colorizer != null) {
			colorizer.setColors(component);
		}
	}

	private void initGui(CloseButtonReaktor reaktor) {
		// Not opaque, so whatever is behind the tab header shows through around the name and
		// button.
		setOpaque(false);
		nameLabel = new JLabel();
		setColors(nameLabel);
		nameLabel.setText(name);
		add(nameLabel);
		// The 5-pixel right padding separates the name from the close button.
		nameLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
		closeButton = new CloseTabButton(tabIdentifier, reaktor);
		setColors(closeButton);
		if (showCloseButton) {
			add(closeButton);
		}
		// The 2-pixel top padding shifts the header content slightly down.
		setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
	}

	public String getTabulatorName() {
		return name;
	}

	@Override
	public void updateName(String name) {
		if (changeName) {
			this.name = name;
			nameLabel.setText(name);
		}
	}

	@Override
	public void signChangedState() {
		// Only the first call stores the colour, so repeated calls don't overwrite it with red.
		if (originalForeground == null) {
			originalForeground = nameLabel.getForeground();
		}
		nameLabel.setForeground(Color.RED);
		nameLabel.validate();
	}

	@Override
	public void signUnchangedState() {
		// The colorizer's colours take priority, then the saved foreground; black is used only if
		// neither exists, as when no changed state was ever signalled.
		if (colorizer != null) {
			setColors(nameLabel);
		} else if (originalForeground != null) {
			nameLabel.setForeground(originalForeground);
		} else {
			nameLabel.setForeground(Color.BLACK);
		}
		nameLabel.validate();
	}

	public void reactivate() {
		// Works even when the button is hidden, because the button always exists.
		closeButton.reactivate();
	}

	@Override
	public String toString() {
		return "Tabulator [tabIdentifier=" + tabIdentifier + ", name=" + name + "]";
	}
}
