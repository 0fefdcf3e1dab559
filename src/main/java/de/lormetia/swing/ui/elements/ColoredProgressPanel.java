/*
 * Shows a titled progress bar above an info line, a count line and, when showWatch is set, a
 * stopwatch label. The caller drives the panel through updateProgress. The call with zero steps
 * done sets the bar's maximum and the working color. The call whose done count equals the maximum
 * switches to the done color, shows the done text and stops the watch. Starting the watch is a
 * separate call, startStopWatch, and every stopwatch method does nothing when showWatch is false.
 */
package de.lormetia.swing.ui.elements;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.text.NumberString;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.elements.stopwatch.StopWatchLabel;
import de.lormetia.swing.ui.layout.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.EmptyBorder;

/**
 * Erzeugt ein Panel, das eine farblich sich verändernde Progressbar enthält,
 * die danach auch die entsprechenden nummern und Anzeigen enthält.
 * 
 *
 */
public class ColoredProgressPanel extends JPanel {
	private static final long serialVersionUID = 4132832816340894358L;

	/**
	 * Orange while steps are pending; DONE_COLOR is the green used once done equals the maximum.
	 */
	private static final Color AT_WORK_COLOR = new Color(220, 142, 0);
	private static final Color DONE_COLOR = new Color(100, 200, 100);

	private String progressTitle;
	private String countPrefix;
	private String timerPrefix;
	private String actualElementPrefix;
	private String actualElementPrefixBeforeStart;
	private String actualElementWhenDone;

	/**
	 * Component references are kept so that updateProgress can change them after construction.
	 */
	private JProgressBar progressBar;
	private JLabel infoLabel;
	private StopWatchLabel stopWatchLabel;
	private JLabel countLabel;
	
	private boolean showWatch;


	/**
	 * This constructor always shows the stopwatch.
	 */
	public ColoredProgressPanel(String progressTitle,
			String countPrefix, String timerPrefix, String actualElementPrefix,
			String actualElementPrefixBeforeStart, String actualElementWhenDone) {
		this (progressTitle, countPrefix, timerPrefix, actualElementPrefix,
			  actualElementPrefixBeforeStart, actualElementWhenDone, true);
	}
	
	public ColoredProgressPanel(String progressTitle,
			String countPrefix, String timerPrefix, String actualElementPrefix,
			String actualElementPrefixBeforeStart, String actualElementWhenDone, boolean showWatch) {
		this.progressTitle = progressTitle;
		this.countPrefix = countPrefix;
		this.timerPrefix = timerPrefix;
		this.actualElementPrefix = actualElementPrefix;
		this.actualElementPrefixBeforeStart = actualElementPrefixBeforeStart;
		this.actualElementWhenDone = actualElementWhenDone;
		this.showWatch = showWatch;
		setLayout(new BorderLayout());
		add(createProgressBar(), BorderLayout.NORTH);
		add(createProgressbarInformations(), BorderLayout.CENTER);
	}

	private Component createProgressBar() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		JLabel progressLabel = new JLabel(progressTitle);
		GuiTools.biggerFont(progressLabel, 5);
		panel.add(progressLabel, BorderLayout.NORTH);
		// The range 0 to 100 holds only until the first updateProgress call with zero done sets
		// the real maximum; string painting stays off until then.
		JProgressBar progressBar = new ColoredProgressBar(0, 100);
		progressBar.setValue(0);
		progressBar.setStringPainted(false);
		this.progressBar = progressBar;
		panel.add(progressBar, BorderLayout.CENTER);
		return panel;
	}

	private Component createProgressbarInformations() {
		JPanel panel = new JPanel();
		panel.setLayout(new VerticalLayout(0, 3));
		JLabel infoLabel = new JLabel(actualElementPrefixBeforeStart);
		GuiTools.biggerFont(infoLabel, 5);
		panel.add(infoLabel);
		this.infoLabel = infoLabel;
		// The initial count text is the prefix followed by 0, e.g. "Files: 0".
		countLabel = new JLabel(countPrefix + 0);
		GuiTools.biggerFont(countLabel, 5);
		panel.add(countLabel);
		countLabel.setBorder(new EmptyBorder(15, 0, 15, 0));
		if (showWatch) {
			stopWatchLabel = new StopWatchLabel(
					timerPrefix, ""); //$NON-NLS-1$
			GuiTools.biggerFont(stopWatchLabel, 5);
			panel.add(stopWatchLabel);
		}
		else {
			// Stays null when the watch is hidden; every method that uses it checks showWatch
			// first.
			stopWatchLabel = null;
		}
		return panel;
	}
	
	public void updateProgress(int subStepsMax, int subStepsDone, String actualElementDescription)  {
		progressBar.setValue(subStepsDone);
		countLabel.setText(countPrefix + NumberString.taupu(subStepsDone) + " / "
				+ NumberString.taupu(subStepsMax));
		// An empty description leaves the previous info text in place; null is not accepted here.
		if (! actualElementDescription.isEmpty()) {
			infoLabel.setText(actualElementPrefix + FileHelper.getBareName(actualElementDescription));
		}
		
		// Example: (40, 0, "x") sets maximum 40 and orange; (40, 40, "") turns green and replaces
		// the info text with actualElementWhenDone. A call with 0 of 0 takes this first branch, so
		// the bar stays in the working color.
		if (subStepsDone == 0) {
			progressBar.setForeground(AT_WORK_COLOR);
			progressBar.setMaximum(subStepsMax);
			progressBar.setStringPainted(true);
		}
		else if (subStepsDone == subStepsMax) {
			progressBar.setForeground(DONE_COLOR);
			infoLabel.setText(actualElementWhenDone);
			if (showWatch) {
				stopWatchLabel.stop();
			}
		}
		
		repaint();
	}
	
	public void stopStopWatch() {
		if (showWatch) {
			stopWatchLabel.stop();
		}
	}
	
	/**
	 * Returns a fixed text when no stopwatch exists.
	 */
	public String getRuntime() {
		if (showWatch) {
			return stopWatchLabel.getRuntime();
		}
		return "not available";
	}
	
	public void startStopWatch() {
		if (showWatch) {
			stopWatchLabel.start();
		}
	}
}
