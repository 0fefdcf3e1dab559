/*
 * Manual test for EnterRangeDialog: on the Swing event thread it shows a frame whose Start button
 * opens the dialog and prints either the entered pair or a cancel message.
 */
package de.lormetia.swing.ui.start.enter;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.dialogs.values.EnterRangeDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class EnterRangeDialogTest {

	public static void main(String[] args) {
		new EnterRangeDialogTest();
	}

	public EnterRangeDialogTest() {
		// Runs on the launching thread before invokeLater, so before any component of the test
		// frame exists.
		GuiTools.setNiceLayoutManager();
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createGUI();
			}
		});
	}

	private void createGUI() {
		JFrame frame = new JFrame("EnterRangeDialog - Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLayout(new BorderLayout());
		
		JButton runButton = new JButton("Start");
		frame.add(runButton, BorderLayout.CENTER);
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
		// Each click builds a fresh dialog from the frame location, a prompt and the numbers 1 and
		// 100.
		EnterRangeDialog rangeDialog = new EnterRangeDialog(frame.getLocation(), null, "Bitte geben Sie den zulässigen Bereich ein", 1, 100);
		rangeDialog.setVisible(true);
		// Checked right after setVisible(true) returns; the two values are read as strings only on
		// this branch.
		if (rangeDialog.isApplyOk()) {
			String from = rangeDialog.getFirstValue();
			String to = rangeDialog.getSecondValue();
			System.out.println("Ausgabe: [" + from + ", " + to + "]");
		} else {
			System.out.println("Abbruch durch den Benutzer.");
		}
	}
}
