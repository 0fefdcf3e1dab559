/*
 * Builds the content shared by the HTML windows: an HtmlPanel above a button row, with the toggle
 * button and an optional extra button on the left and Beenden on the right. Subclasses supply the
 * window, implement closeDialog and call setKeyBindings with their root pane. Beenden and Escape
 * both end in closeDialog.
 */
package de.lormetia.swing.ui.dialogs.html;

import de.lormetia.swing.ui.key.BindKeysOnRootPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRootPane;

abstract class ShowHtml {
	private final HtmlPanel htmlPanel = new HtmlPanel();
	private final JPanel panel;
	/**
	 * Field initializers run before the constructor body, so htmlPanel and this panel exist when
	 * buildThePanel uses them.
	 */
	private final JPanel extraButtonsPanel = createExtraButtonPanel();
	
	public ShowHtml() {
		panel = buildThePanel();
	}

	private JPanel createExtraButtonPanel() {
		JPanel panel = new JPanel();
		panel.setLayout (new BorderLayout());
		return panel;
	}

	private JPanel buildThePanel() {
		JPanel panel = new JPanel();
		panel.setLayout (new BorderLayout());
		panel.add (htmlPanel.getHtmlPanel(), BorderLayout.CENTER);
		panel.add (createButtonPanel(), BorderLayout.SOUTH);
		return panel;
	}

	private Component createButtonPanel() {
		JPanel panel = new JPanel();
		panel.setLayout (new BorderLayout());
		panel.add (createQuitButton(), BorderLayout.EAST);
		panel.add (createToggleAndExtraButtonPart(), BorderLayout.WEST);
		return panel;
	}

	private Component createQuitButton() {
		JButton button = new JButton();
		button.setText ("Beenden");
		button.addActionListener (new ActionListener() {
			@Override
			public void actionPerformed (ActionEvent e) {
				closeDialog();
			}
		});
		return button;
	}
	
	private Component createToggleAndExtraButtonPart() {
		JPanel panel = new JPanel();
		panel.setLayout (new BorderLayout());
		panel.add (createToggleButton(), BorderLayout.WEST);
		panel.add (extraButtonsPanel, BorderLayout.EAST);
		return panel;
	}
	
	private Component createToggleButton() {
		JButton button = new JButton();
		// Each click moves the HtmlPanel to its next card, alternating between rendered HTML and
		// source.
		button.setText ("HTML / Sourcecode");
		button.addActionListener (new ActionListener() {
			@Override
			public void actionPerformed (ActionEvent e) {
				htmlPanel.switchCard();
			}
		});
		return button;
	}

	public void addExtraButton (JButton button) {
		// BorderLayout keeps one component per region, so a second call replaces the first button
		// in the layout.
		extraButtonsPanel.add (button, BorderLayout.CENTER);
	}
	
	public JPanel getPanel() {
		return panel;
	}

	protected abstract void closeDialog();

	/**
	 * The subclass must call this once its window exists; Home and Ctrl+Home, End and Ctrl+End
	 * each map to the same action, which acts on both views of the HtmlPanel.
	 */
	protected void setKeyBindings (JRootPane rootPane) {
		BindKeysOnRootPane bind = new BindKeysOnRootPane (rootPane);
		bind.setKeyBindingEscape	 	(() -> closeDialog());
		bind.setKeyBindingHome 			(() -> htmlPanel.setScrollPaneToMinimum());
		bind.setKeyBindingEnd 			(() -> htmlPanel.setScrollPaneToMaximum());
		bind.setKeyBindingCtrlHome 		(() -> htmlPanel.setScrollPaneToMinimum());
		bind.setKeyBindingCtrlEnd 		(() -> htmlPanel.setScrollPaneToMaximum());
		bind.setKeyBindingPageUp 		(() -> htmlPanel.setScrollPaneToPreviousSection());
		bind.setKeyBindingPageDown 		(() -> htmlPanel.setScrollPaneToNextSection());
	}

	public void showHtml (URL url) {
		htmlPanel.showHtml (url);
	}
	
	public void showHtml (String htmlContents) {
		htmlPanel.showHtml (htmlContents);
	}
}
