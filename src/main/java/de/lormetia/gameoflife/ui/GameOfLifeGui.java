/*
 * Builds and runs the main Swing window: a control row (single step, edit mode, speed slider,
 * run/stop, cell colours) sits above the game panel, and the menu and the dialogs offered through
 * Gui and ErrorHandler come with it. All components are created in the constructor, but layout,
 * the link from the animation loop to the panel, and the menu are queued on the event thread; show
 * queues pack and display behind them. Edit mode and run mode are two toggles that disable each
 * other's controls, so they exclude each other. Cell colours are kept as hex strings in the
 * logic's Options, and the panel is repainted after each change.
 */
package de.lormetia.gameoflife.ui;

import de.lormetia.basics.logic.ErrorHandler;
import de.lormetia.basics.logic.Version;
import de.lormetia.basics.text.Text;
import de.lormetia.gameoflife.data.Options;
import de.lormetia.gameoflife.logic.Logic;
import de.lormetia.gameoflife.logic.animationloop.AnimationLoop;
import de.lormetia.gameoflife.ui.dialogs.OptionDialog;
import de.lormetia.gameoflife.ui.dialogs.QuitDialog;
import de.lormetia.gameoflife.ui.panel.GameOfLifePanel;
import de.lormetia.gameoflife.ui.resources.IconDefinitions;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.ErrorDialog;
import de.lormetia.swing.ui.dialogs.html.ShowHTMLFrame;
import de.lormetia.swing.ui.layout.ExtendedFlowLayout;
import de.lormetia.swing.ui.layout.VerticalLayout;
import de.lormetia.swing.ui.listener.ClosingWindowListener;
import de.lormetia.swing.ui.resources.IconLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GameOfLifeGui implements Gui, ErrorHandler {

	private final Logic logic;
	
	private final Colorizer colorizer;

	private final JFrame frame;
	private final Image programImage;
	
	private final GameOfLifePanel gameOfLifePanel;
	
	/**
	 * Toggle states flipped by switchEditMode and switchRunMode; both start false, which matches
	 * the buttons' initial normal look.
	 */
	private boolean editMode;
	private boolean runMode;
	
	/**
	 * Kept as fields because the mode switches enable and disable them across each other.
	 */
	private final JButton editButton;
	private final JButton nextGenerationButton;
	private final JButton runButton;
	private final JSlider slider;
	
	/**
	 * Components are only created here so the final fields are set; configuring and laying them
	 * out happens in the queued task below.
	 */
	public GameOfLifeGui (Logic logic)
	{
		this.logic = logic;
		colorizer = new GameOfLifeColorizer();
		programImage = loadProgrammImage();
		
		frame = new JFrame();
		gameOfLifePanel = new GameOfLifePanel(logic.getField(), logic.getOptions());
		nextGenerationButton = new JButton();
		editButton = new JButton();
		slider = new JSlider();
		runButton = new JButton();
		
		// Runs later on the event dispatch thread: createGui lays out the frame, then the panel is
		// registered to receive animation steps, and finally the menu is attached to the frame.
		// The menu object is not kept; its listeners hold what they need.
		EventQueue.invokeLater(new Runnable() { @Override public void run () {
			createGui();
			AnimationLoop animationLoop = logic.getAnimationLoop();
			animationLoop.setAnimationStepWatcher(gameOfLifePanel);
			new GameOfLifeMenu(colorizer, logic, frame, GameOfLifeGui.this);
		}});
	}

	private Image loadProgrammImage ()
	{
		IconDefinitions iconDefinitions = new IconDefinitions();
		IconLoader iconLoader = iconDefinitions.createIconLoader();
		return iconLoader.loadProgramIconImage();
	}

	private void createGui ()
	{
		colorizer.setColors(frame);
		// Closing the window does nothing by itself; what happens on a close request is left to
		// ClosingWindowListener and the logic.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.setIconImage(programImage);
		frame.setLayout(new BorderLayout());
		frame.addWindowListener(new ClosingWindowListener(logic));
		
		String title = "Game of Life " + logic.getVersion().getVersion() + " vom " + logic.getVersion().getDate();
		frame.setTitle(title);
		
		// Fixed start size and screen position; pack in show sizes the frame from this preferred
		// size.
		Dimension dimension = new Dimension(800, 840);
		frame.setPreferredSize(dimension);
		frame.setLocation(300, 200);
		
		frame.add(createUperPart(), BorderLayout.NORTH);
		frame.add(createCenterPart(), BorderLayout.CENTER);
	}

	private Component createUperPart ()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new ExtendedFlowLayout(10));
		colorizer.setColors(panel);
		
		addNextGenerationButton (panel);
		addEditButton (panel);
		addSlider (panel);
		addRunButton (panel);
		addColorButtons (panel);
		
		return panel;
	}

	private void addNextGenerationButton (JPanel panel)
	{
		// HTML text lets the label wrap onto two centred lines.
		nextGenerationButton.setText("<html><center><small>compute next<br>generation</small></center></html>");
		colorizer.setColors(nextGenerationButton);
		// Not focusable, so clicking the button does not move keyboard focus onto it; the other
		// controls do the same.
		nextGenerationButton.setFocusable(false);
		nextGenerationButton.setVerticalAlignment(SwingConstants.CENTER);
		nextGenerationButton.setHorizontalAlignment(SwingConstants.CENTER);
		panel.add(nextGenerationButton);
		nextGenerationButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed (ActionEvent e)
			{
				nextGeneration();
			}
		});
	}

	private void addEditButton (JPanel panel)
	{
		editButton.setText("<html><center>edit<br>game field</center></html>");
		colorizer.setColors(editButton);
		editButton.setFocusable(false);
		editButton.setToolTipText("Wenn aktiv, Feld per Rechtsklick auf diesen Schalter löschen.");
		panel.add(editButton);
		// Uses a mouse listener rather than an action listener because the action event does not
		// tell which button was used. Releasing the left button toggles edit mode; releasing the
		// right one clears the field.
		editButton.addMouseListener(new MouseListener() {
			@Override
			public void mouseReleased (MouseEvent event)
			{
				// Mouse listeners are still called while the button is disabled, so this check
				// keeps edit mode and clearing out of reach during a run.
				if (!editButton.isEnabled())
					return;
				if (MouseEvent.BUTTON1 == event.getButton())
				{
					switchEditMode();
				} else
				if (MouseEvent.BUTTON3 == event.getButton())
				{
					// Only takes effect in edit mode; see clearField.
					clearField();
				}
			}
			
			@Override
			public void mousePressed (MouseEvent e)
			{}
			
			@Override
			public void mouseExited (MouseEvent e)
			{}
			
			@Override
			public void mouseEntered (MouseEvent e)
			{}
			
			@Override
			public void mouseClicked (MouseEvent e)
			{}
		});
	}

	private void addSlider (JPanel panel)
	{
		// The slider runs from 0 to 2000 and starts in the middle. The speed is set to 1000
		// directly because setValue runs before the listener is added, so no update is sent. If
		// the start value changes, this speed must become max + min - value to match.
		slider.setMinimum(0);
		slider.setMaximum(2000);
		slider.setValue(1000);
		AnimationLoop animationLoop = logic.getAnimationLoop();
		animationLoop.setSpeed(1000);
		colorizer.setColors(slider);
		slider.setToolTipText("Geschwindigkeit");
		
		slider.setPaintTicks(true);
		slider.setMajorTickSpacing(1000);
		slider.setMinorTickSpacing(100);
		slider.setPaintTrack(false);
		
		slider.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged (ChangeEvent event)
			{
				// Wert des Schiebereglers umgekehrt an die Animation weitergeben
				int speed = slider.getValue();
				int min = slider.getMinimum();
				int max = slider.getMaximum();
				// Mirrors the value within the range, so moving the slider right lowers the number
				// passed on. With 0..2000, slider 1500 gives 2000 + 0 - 1500 = 500, and slider
				// 2000 gives 0.
				int revertedSpeed = max + min - speed;
				AnimationLoop animationLoop = logic.getAnimationLoop();
				animationLoop.setSpeed(revertedSpeed);
			}
		});
		panel.add(slider);
	}

	private void addRunButton (JPanel panel)
	{
		runButton.setText("<html><center>run<br>animation</center></html>");
		colorizer.setColors(runButton);
		runButton.setFocusable(false);
		panel.add(runButton);
		runButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed (ActionEvent e)
			{
				switchRunMode();
			}
		});
	}

	private void addColorButtons (JPanel panel)
	{
		JPanel subPanel = new JPanel();
		subPanel.setLayout(new VerticalLayout(2, 3));
		colorizer.setColors(subPanel);
		
		JButton livingColorButton = new JButton("color of living cells");
		colorizer.setColors(livingColorButton);
		livingColorButton.setFocusable(false);
		subPanel.add(livingColorButton);
		livingColorButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed (ActionEvent e)
			{
				changeLivingCellColor();
			}
		});
		
		JButton deadColorButton = new JButton("color of dead cells");
		colorizer.setColors(deadColorButton);
		deadColorButton.setFocusable(false);
		subPanel.add(deadColorButton);
		deadColorButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed (ActionEvent e)
			{
				changeDeadCellColor();
			}
		});
		
		panel.add(subPanel);
	}

	/**
	 * Opens a colour chooser preset with the current living-cell colour. Cancelling returns null
	 * and leaves Options unchanged; otherwise the choice is stored as hex and the panel is
	 * repainted.
	 */
	private void changeLivingCellColor ()
	{
		Options options = logic.getOptions();
		String hexColor = options.getLivingCellColor();
		Color oldColor = colorizer.hexColorToJavaColor(hexColor);
		Color selectedColor = JColorChooser.showDialog
				(frame, "Eine neue Farbe für lebende Zellen wählen:", oldColor);
		if (selectedColor != null)
		{
			String livingCellColor = colorizer.javaColorToHexColor(selectedColor);
			options.setLivingCellColor(livingCellColor);
			gameOfLifePanel.repaint();
		}
	}

	/**
	 * Same flow as changeLivingCellColor, applied to the dead-cell colour.
	 */
	private void changeDeadCellColor ()
	{
		Options options = logic.getOptions();
		String hexColor = options.getDeadCellColor();
		Color oldColor = colorizer.hexColorToJavaColor(hexColor);
		Color selectedColor = JColorChooser.showDialog
				(frame, "Eine neue Farbe für tote Zellen wählen:", oldColor);
		if (selectedColor != null)
		{
			String deadCellColor = colorizer.javaColorToHexColor(selectedColor);
			options.setDeadCellColor(deadCellColor);
			gameOfLifePanel.repaint();
		}
	}
	
	private void nextGeneration ()
	{
		gameOfLifePanel.nextGeneration();
	}

	/**
	 * The panel is told the new mode first. Entering edit mode marks the button red and disables
	 * stepping, running and the speed slider; leaving it restores the scheme colour and re-enables
	 * all three.
	 */
	private void switchEditMode ()
	{
		editMode = ! editMode;
		gameOfLifePanel.setEditMode(editMode);
		
		if (editMode)
		{
			editButton.setForeground(Color.RED);
			nextGenerationButton.setEnabled(false);
			runButton.setEnabled(false);
			slider.setEnabled(false);
		} else
		{
			// Resetting through the colorizer rather than a stored colour returns the button to
			// the scheme's foreground.
			colorizer.setColors(editButton);
			nextGenerationButton.setEnabled(true);
			runButton.setEnabled(true);
			slider.setEnabled(true);
		}
	}

	private void clearField ()
	{
		// Right-click clearing is ignored outside edit mode; the field is cleared in the logic and
		// then repainted.
		if (editMode)
		{
			logic.clearGameField();
			gameOfLifePanel.repaint();
		}
	}

	/**
	 * Run mode starts the animation loop and disables stepping and editing; the slider stays
	 * enabled, so speed can change while running. Leaving run mode stops the loop and re-enables
	 * both buttons.
	 */
	private void switchRunMode ()
	{
		runMode = ! runMode;
		
		AnimationLoop animationLoop = logic.getAnimationLoop();
		
		if (runMode)
		{
			runButton.setForeground(Color.RED);
			nextGenerationButton.setEnabled(false);
			editButton.setEnabled(false);
			animationLoop.start();
		} else
		{
			colorizer.setColors(runButton);
			nextGenerationButton.setEnabled(true);
			editButton.setEnabled(true);
			animationLoop.stop();
		}
	}

	private Component createCenterPart ()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		colorizer.setColors(panel);
		
		colorizer.setColors(gameOfLifePanel);
		panel.add(gameOfLifePanel, BorderLayout.CENTER);
		
		return panel;
	}

	@Override
	public void show ()
	{
		// When called after the constructor, this task runs after the constructor's setup task, so
		// the frame is built before pack sizes it and it becomes visible.
		EventQueue.invokeLater(new Runnable() { @Override public void run () {
			frame.pack();
			frame.setVisible(true);
		}});
	}

	@Override
	public boolean askUserToQuit ()
	{
		// The answer is read through doQuit as soon as setVisible returns.
		QuitDialog dialog = new QuitDialog (colorizer, frame, programImage);
		dialog.setVisible(true);
		return dialog.doQuit();
	}

	@Override
	public void quit ()
	{
		frame.setVisible(false);
		frame.dispose();
	}

	@Override
	public void showOptionDialog (Options options)
	{
		OptionDialog dialog = new OptionDialog (options, frame, colorizer, programImage);
		dialog.setVisible(true);
		// Repainted after setVisible returns, so changed options show at once.
		gameOfLifePanel.repaint();
	}

	@Override
	public void about ()
	{
		Version theVersion = logic.getVersion();
		String version = theVersion.getVersion();
		String date = theVersion.getDate();
		
		// Plain text with line breaks for the about box, which is shown with the program icon.
		StringBuilder builder = new StringBuilder();
		builder.append("Game of Life nach Conway\n\n");
		builder.append("Autor: Erika Beispiel\n");
		builder.append("Version: " + version + " vom " + date + "\n\n");
		
		String message = builder.toString();
		
		ImageIcon imageIcon = new ImageIcon(programImage);
		JOptionPane.showMessageDialog (frame, message, "Über Game Of Life",
				JOptionPane.INFORMATION_MESSAGE, imageIcon);
	}

	@Override
	public void help ()
	{
		// Classpath path without a leading slash, as ClassLoader.getResource expects; getResource
		// returns null if the file is absent.
		String doc = "de/lormetia/gameoflife/documents/help/hilfe.html";
		URL url = getClass().getClassLoader().getResource(doc);
		ShowHTMLFrame dialog = new ShowHTMLFrame ("Hilfe", programImage, frame.getLocation());
		dialog.showHtml(url);
		dialog.setVisible(true);
	}

	@Override
	public void changes ()
	{
		// Loaded the same way as the help page, for the changes page.
		String doc = "de/lormetia/gameoflife/documents/changes.html";
		URL url = getClass().getClassLoader().getResource(doc);
		ShowHTMLFrame dialog = new ShowHTMLFrame ("Änderungen", programImage, frame.getLocation());
		dialog.showHtml(url);
		dialog.setVisible(true);
	}

	@Override
	public void todo ()
	{
		String doc = "de/lormetia/gameoflife/documents/todo.html";
		URL url = getClass().getClassLoader().getResource(doc);
		ShowHTMLFrame dialog = new ShowHTMLFrame ("Weiterentwicklung - Todos", programImage, frame.getLocation());
		dialog.showHtml(url);
		dialog.setVisible(true);
	}

	@Override
	public void warning (String message)
	{
		// Wrapped to 80 characters and shown on the event thread, so warning can be called from
		// any thread.
		EventQueue.invokeLater(new Runnable() { @Override public void run () {
			String brokenMessage = Text.addLineBreaks(message, 80);
			JOptionPane.showMessageDialog(frame, brokenMessage, "Warnung", JOptionPane.WARNING_MESSAGE);
		}});
	}

	@Override
	public void error (String message)
	{
		// Delegates with a null exception, since there is none to show.
		error(message, null);
	}

	@Override
	public void error (String message, Exception exception)
	{
		// The dialog is built on the calling thread with the current colours and frame position;
		// only showing it is queued on the event thread.
		final ErrorDialog dialog = new ErrorDialog (message, exception, programImage, null, colorizer.getForegroundColor(), colorizer.getBackgroundColor(), frame.getLocation());
		EventQueue.invokeLater(new Runnable() { @Override public void run () {
			dialog.setVisible(true);
		}});
	}
}
