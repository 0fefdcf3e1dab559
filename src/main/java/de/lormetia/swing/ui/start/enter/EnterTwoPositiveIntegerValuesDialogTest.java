/*
 * Manual test for EnterTwoPositiveIntegerValuesDialog: on the Swing event thread it shows a frame
 * whose Start button opens the dialog and prints either both entered values or a cancel message.
 */
package de.lormetia.swing.ui.start.enter;

import de.lormetia.swing.ui.dialogs.values.EnterTwoPositiveIntegerValuesDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class EnterTwoPositiveIntegerValuesDialogTest {

	public static void main(String[] args) {
		new EnterTwoPositiveIntegerValuesDialogTest();
	}

	public EnterTwoPositiveIntegerValuesDialogTest() {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createGUI();
			}
		});
	
	}

	private void createGUI() {
		JFrame frame = new JFrame("EnterTwoPositiveIntegerValuesDialog - Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLayout(new BorderLayout());
		
		JButton runButton = new JButton("Start");
		frame.add(runButton, BorderLayout.CENTER);
		// The anonymous listener captures the local frame and passes it to createDialog, so every
		// click opens a new dialog.
		runButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				createDialog(frame);
			}
		});
		
		frame.setPreferredSize(new Dimension(300, 200));
		frame.setLocation(300, 200);
		frame.pack();
		frame.setVisible(true);
	}

	private void createDialog(final JFrame frame) {
		// Arguments are the frame location, null and a title, then one prompt and one text for
		// each of the two values.
		EnterTwoPositiveIntegerValuesDialog twoValuesDialog = new EnterTwoPositiveIntegerValuesDialog(frame.getLocation(), null,
				"Eingabetest", "Bitte geben Sie den Minimalwert ein:", "Vorbelegung 1",
				"Bitte geben Sie den Maximalwert ein:", "Vorbelegung 2");
		twoValuesDialog.setVisible(true);
		// Checked right after setVisible(true) returns; only then are both values read as strings
		// and printed in brackets.
		if (twoValuesDialog.isApplyOk()) {
			String from = twoValuesDialog.getFirstValue();
			String to = twoValuesDialog.getSecondValue();
			System.out.println("Ausgabe: [" + from + ", " + to + "]");
		} else {
			System.out.println("Abbruch durch den Benutzer.");
		}
	}
}
