/*
 * Puts the ShowHtml panel into an application-modal JDialog that is disposed on close and placed
 * 50 pixels right of and below parentLocation, which therefore must not be null.
 */
package de.lormetia.swing.ui.dialogs.html;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JDialog;

/** Dialog to show a HTML text. */
public final class ShowHTMLDialog extends ShowHtml {
	private final JDialog dialog = new JDialog();
	
	public ShowHTMLDialog (String title, Image programImage, Point parentLocation) {
		buildTheGui (title, programImage, parentLocation);
	}
		
	private void buildTheGui (String title, Image programImage, Point parentLocation) {
		dialog.setTitle (title);
		dialog.setDefaultCloseOperation (JDialog.DISPOSE_ON_CLOSE);
		dialog.setModalityType (Dialog.ModalityType.APPLICATION_MODAL);
		if (programImage != null) {
			dialog.setIconImage(programImage);
		}
		dialog.setLayout (new BorderLayout());
		dialog.add (getPanel(), BorderLayout.CENTER);
		dialog.setLocation (parentLocation.x + 50, parentLocation.y + 50);
		dialog.pack();
		setKeyBindings (dialog.getRootPane());
	}
	
	/**
	 * Called by the Beenden button and by Escape from ShowHtml; dispose after hiding releases the
	 * window's native resources.
	 */
	@Override
	protected void closeDialog() {
		dialog.setVisible (false);
		dialog.dispose();
	}
	
	/**
	 * Showing is posted to the event dispatch thread, so this returns at once, and a modal dialog
	 * blocks there rather than in the caller.
	 */
	public void setVisible (final boolean visible) {
		EventQueue.invokeLater (new Runnable() {
			public void run()
			{
				dialog.setVisible (visible);
			}
		});
	}

	public void setPreferredSize (Dimension dimension) {
		dialog.setPreferredSize (dimension);
	}
}
