package de.lormetia.swing.ui.elements;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.elements.stopwatch.StopWatchLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * This just has to be overwritten paintComponent to gain our color. 
 * Also mouse listeners are disabling mouse events. Also the keyListeners
 * block keyboard events and disabling the focus traversal
 * keys does the same for Tab, etc. This way
 * also the other components are hindered to receive keyboard inputs.
 * 
 * A StopWatchLabel is used here, so the text of the process which is going
 * on can be displayed together with its runtime.
 * 
 * The glasspane starts and stops the stopwatch by its methods activate()
 * and deactivate().
 * 
 * In order to place a WaitCursorOn and WaitCursorOff on the connected
 * component, connect it by using the connectTo-method.
 *
 */
public class DisabledGlassPane extends JComponent {
	private static final long serialVersionUID = 1L;

	private static final Color FALLBACK_COLOR = new Color(0xb8, 0xcf, 0xe5);
	
	/**
	 * Stopped placeholder, so that setBackground() and stop() work before the first activate()
	 * gives a real text.
	 */
	private final StopWatchLabel unusedStopWatchLabel = createUnusedStopWatch();
	
	private StopWatchLabel stopWatchLabel;
	private Component connectedComponent;

	public DisabledGlassPane() {
		setOpaque(false);
		// Must be set before setOurBackground(), because the overridden setBackground() uses the
		// label.
		stopWatchLabel = unusedStopWatchLabel;
		setOurBackground();
		// GridBagLayout with default constraints centers the single message label.
		setLayout(new GridBagLayout());
		disableMouseKeyboaurdAndFocusEvents();
	}
	
	private static StopWatchLabel createUnusedStopWatch() {
		StopWatchLabel unusedStopWatchLabel = new StopWatchLabel();
		unusedStopWatchLabel.stop();
		return unusedStopWatchLabel;
	}

	/**
	 * A component with mouse listeners receives the mouse events itself, so they don't reach the
	 * components below. Without traversal keys, Tab also reaches the consuming key listener
	 * instead of moving the focus.
	 */
	private void disableMouseKeyboaurdAndFocusEvents() {
		// Disable events (if we are visible) by:
		addMouseListener(new MouseAdapter() {});
		addMouseMotionListener(new MouseMotionAdapter() {});
		addKeyListener(createConsumingKeyListener());
		setFocusTraversalKeysEnabled(false);
	}

	private KeyListener createConsumingKeyListener() {
		return new KeyListener() {
				@Override
				public void keyTyped(KeyEvent e) { e.consume(); }
			
				@Override
				public void keyReleased(KeyEvent e) { e.consume(); }
			
				@Override
				public void keyPressed(KeyEvent e) { e.consume(); }	
			};
	}

	private void setOurBackground() {
		Color base = getBaseColor();
		Color background = new Color(
				base.getRed(),
				base.getGreen(),
				base.getBlue(),
				128); // 50 % alpha
		setBackground(background);
	}

	private Color getBaseColor() {
		Color base =
				UIManager.getColor("inactiveCaptionBorder"); // May be missing in the look and feel.
		if (base == null) {
			base = FALLBACK_COLOR;
		}
		return base;
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Not opaque, so Swing paints what lies below, and this fills it with the translucent
		// color.
		g.setColor(getBackground());
		g.fillRect(0, 0, getSize().width, getSize().height);
	}
	
	@Override
	public void setBackground(Color background) {
		super.setBackground(background);
		// Color(int) ignores the alpha, so the message gets the same RGB fully opaque and stays
		// readable.
		Color messageBackground = new Color(background.getRGB());
		stopWatchLabel.setBackground(messageBackground);
	}

	/**
	 * With null or empty text, the message is hidden but the pane still blocks input. The focus
	 * request lets the consuming key listener receive keyboard input.
	 */
	public void activate(String text) {
		if (text != null && !text.isEmpty()) {
			stopWatchLabel.stop();
			removeAll();
			// The HTML tags opened in the start text are closed by the end text.
			stopWatchLabel.setStartText(
					"<html><center>" + text + "<br/>"); //$NON-NLS-1$
			stopWatchLabel.setEndText("</center></html>"); //$NON-NLS-1$
			stopWatchLabel.start();
			stopWatchLabel.setOpaque(true);
			stopWatchLabel.setBorder(new EmptyBorder(10, 10, 10, 10));
			add(stopWatchLabel, new GridBagConstraints());
			setOurBackground();
			stopWatchLabel.setForeground(getForeground());
			stopWatchLabel.setVisible(true);
		}
		else {
			if (stopWatchLabel != null) {
				stopWatchLabel.setVisible(false);
			}
		}
		setVisible(true);
		waiCursorOn();
		requestFocusInWindow();
	}

	private void waiCursorOn() {
		GuiTools.waitcursorOn(this);
		if (connectedComponent != null) {
			GuiTools.waitcursorOn(connectedComponent);
		}
	}
	
	public void deactivate() {
		if (stopWatchLabel != null) {
			stopWatchLabel.stop();
		}
		waitCursorOff();
		setVisible(false);
	}

	private void waitCursorOff() {
		GuiTools.waitcursorOff(this);
		if (connectedComponent != null) {
			GuiTools.waitcursorOff(connectedComponent);
		}
	}
	
	/**
	 * The component must already sit in a root pane; otherwise getRootPane() returns null and the
	 * call fails.
	 */
	public void connectTo(Component component) {
		JRootPane rootPane = SwingUtilities.getRootPane(component);
		rootPane.setGlassPane(this);
		connectedComponent = component;
	}
}
