/*
 * Puts the ShowHtml panel into a JFrame that is disposed on close and placed 50 pixels right of
 * and below parentLocation; without a location it opens at (150, 150).
 */
package de.lormetia.swing.ui.dialogs.html;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JFrame;

/** Frame to show a HTML text. */
public final class ShowHTMLFrame extends ShowHtml {
	/**
	 * Assigned in buildTheGui, which each constructor reaches through delegation.
	 */
	private JFrame frame;
	
	public ShowHTMLFrame (String title) {
		this (title, new Point (100, 100));
	}
	
	public ShowHTMLFrame (String title, Point parentLocation) {
		// No icon, so the frame keeps its default one.
		this (title, null, parentLocation);
	}
	
	public ShowHTMLFrame (String title, Image programImage, Point parentLocation) {
		buildTheGui (title, programImage, parentLocation);
	}
		
	private void buildTheGui (String title, Image programImage, Point parentLocation) {
		frame = new JFrame (title);
		frame.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);
		// NO_EXCLUDE lets modal dialogs block this frame like any other window.
		frame.setModalExclusionType (Dialog.ModalExclusionType.NO_EXCLUDE);
		if (programImage != null) {
			frame.setIconImage (programImage);
		}
		frame.setLayout (new BorderLayout());
		frame.add (getPanel(), BorderLayout.CENTER);
		frame.setLocation (parentLocation.x + 50, parentLocation.y + 50);
		frame.pack();
		setKeyBindings (frame.getRootPane());
	}
	
	@Override
	public void closeDialog() {
		frame.setVisible (false);
		frame.dispose();
	}
	
	/**
	 * Posted to the event dispatch thread, so the frame appears after this call returns.
	 */
	public void setVisible (final boolean visible) {
		EventQueue.invokeLater (new Runnable() {
			public void run()
			{
				frame.setVisible (visible);
			}
		});
	}

	public void setPreferredSize (Dimension dimension) {
		frame.setPreferredSize (dimension);
	}
}
