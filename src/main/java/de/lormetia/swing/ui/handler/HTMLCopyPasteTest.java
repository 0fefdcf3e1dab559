/*
 * A hand-run demo window with an HTML editor pane on the left that uses
 * HtmlCopyPasteTransferHandler and a plain text area on the right. It lets you try copying
 * formatted text between the two.
 */
package de.lormetia.swing.ui.handler;

import de.lormetia.swing.ui.GuiTools;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JTextArea;

public class HTMLCopyPasteTest {

	public static void main( String[] args ) {
		GuiTools.setNiceLayoutManager();
		JFrame frame = new JFrame( "HTML Copy & Paste Test" );
		frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		frame.setLayout( new BorderLayout() );
		
		
		// Coloured text and a non-ASCII symbol show whether the formatting and the characters
		// survive a copy.
		JEditorPane pane = new JEditorPane( "text/html", "<html><font color=red>Hello</font><br>♣<br>World" );
		// Only the editor pane gets the custom handler. The text area keeps Swing's default
		// handler.
		pane.setTransferHandler( new HtmlCopyPasteTransferHandler() );
		pane.setPreferredSize( new Dimension( 200, 200 ) );
		pane.setBorder( BorderFactory.createTitledBorder( "" ) );
		frame.add( pane, BorderLayout.WEST );
		
		JTextArea area = new JTextArea( "" );
		area.setPreferredSize( new Dimension( 200, 200 ) );
		area.setBorder( BorderFactory.createTitledBorder( "" ) );
		frame.add( area, BorderLayout.EAST );
		
		frame.pack();
		// Passing null centres the window on the screen.
		frame.setLocationRelativeTo( null );
		frame.setVisible( true );
	}

}
