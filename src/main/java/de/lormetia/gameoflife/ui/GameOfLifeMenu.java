/*
 * Builds the main frame's menu bar with three menus, File, Extra and Help, colours every menu and
 * item through the colorizer, and routes each item either to the logic or to the gui. Quitting and
 * options go through the logic; the information windows go straight to the gui. The bar is
 * installed on the frame in the constructor, so creating the object is all that is needed.
 */
package de.lormetia.gameoflife.ui;

import de.lormetia.gameoflife.logic.Logic;
import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class GameOfLifeMenu {
	
	private final Logic logic;
	private final Colorizer colorizer;
	private final Gui gui;

	public GameOfLifeMenu (Colorizer colorizer, Logic logic, JFrame mainframe, Gui gui)
	{
		this.colorizer = colorizer;
		this.logic = logic;
		this.gui = gui;
		JMenuBar menuBar = new JMenuBar();
		colorizer.setColors(menuBar);
		// The bar is installed before the menus are added; they appear in the order added: Datei,
		// Extra, Hilfe.
		mainframe.setJMenuBar(menuBar);
		
		menuBar.add(createTheFileMenu());
		menuBar.add(createTheExtraMenu());
		menuBar.add(createTheHelpMenu());
	}

	private JMenu createTheFileMenu ()
	{
		final JMenu fileMenu = new JMenu("Datei");
		colorizer.setColors(fileMenu);
		fileMenu.setMnemonic('d');
		
		final JMenuItem exitMenuItem = new JMenuItem("Programm beenden", 'b');
		// Alt+F4 triggers the same quit as the menu item, which goes through the logic rather than
		// closing the frame directly.
		exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.ALT_DOWN_MASK));
		colorizer.setColors(exitMenuItem);
		fileMenu.add(exitMenuItem);
		
		exitMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed (ActionEvent e)
			{
				logic.quit();
			}
		});
		
		return fileMenu;
	}

	private JMenu createTheExtraMenu ()
	{
		final JMenu extraMenu = new JMenu("Extra");
		colorizer.setColors(extraMenu);
		extraMenu.setMnemonic('e');
		
		final JMenuItem optionsMenuItem = new JMenuItem("Optionen", 'o');
		// F5 with no modifier opens the options.
		optionsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
		colorizer.setColors(optionsMenuItem);
		extraMenu.add(optionsMenuItem);
		
		optionsMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e)
			{
				logic.showOptionDialog();
			}
		});
		
		return extraMenu;
	}

	private JMenu createTheHelpMenu ()
	{
		final JMenu helpMenu = new JMenu("Hilfe");
		colorizer.setColors(helpMenu);
		helpMenu.setMnemonic('h');
		
		// The about item has only a mnemonic and no accelerator, unlike the help item's F1.
		final JMenuItem aboutMenuItem = new JMenuItem("Über das Programm ...", 'ü');
		colorizer.setColors(aboutMenuItem);
		helpMenu.add(aboutMenuItem);
		
		aboutMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e)
			{
				gui.about();
			}
		});
		
		final JMenuItem helpMenuItem = new JMenuItem("Hilfe", 'h');
		helpMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		colorizer.setColors(helpMenuItem);
		helpMenu.add(helpMenuItem);
		
		helpMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e)
			{
				gui.help();
			}
		});
		
		final JMenuItem todoMenuItem = new JMenuItem("Weiterentwicklung (todo)", 'w');
		colorizer.setColors(todoMenuItem);
		helpMenu.add(todoMenuItem);
		
		todoMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e)
			{
				gui.todo();
			}
		});
		
		final JMenuItem changeMenuItem = new JMenuItem("Neuigkeiten / Änderungen", 'n');
		colorizer.setColors(changeMenuItem);
		helpMenu.add(changeMenuItem);
		
		changeMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e)
			{
				gui.changes();
			}
		});
		
		return helpMenu;
	}
}
