/*
 * Keeps the icon, title, colours, size and placement settings for a window that a subclass creates
 * and hands over through setWindow, which also connects the shared glass pane to that window.
 * Subclasses are expected to call setWindow first and then fillDialog. fillDialog colours the
 * window, sets its icon and a BorderLayout, lets populateDialog add content through add, and then
 * sizes and places it. Most other methods forward to the window, so they need setWindow to have
 * run. startLongTimeProcess and endLongTimeProcess show the glass pane and a wait cursor around
 * slow work, optionally counting nested calls so only the outermost pair takes effect.
 */
package de.lormetia.swing.ui.dialogs.base;

import de.lormetia.basics.logging.Logger;
import de.lormetia.swing.logic.LongTimeProcessInformer;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.base.additional.DialogCloser;
import de.lormetia.swing.ui.dialogs.base.additional.WindowRefresher;
import de.lormetia.swing.ui.elements.DisabledGlassPane;
import de.lormetia.swing.ui.handler.error.GlassPaneDeactivatingErrorHandler;
import de.lormetia.swing.ui.key.BindKeysOnRootPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JRootPane;

/**
 * Diese Klasse dient als Basis fuer das Erzeugen von verschiedenen
 * Ausgestaltungen von Dialogen und bietet einige weitere Funktionen (z. B. eine
 * Glaspane).
 */
public abstract class AbstractDialogBase implements DialogCloser, LongTimeProcessInformer {
	
	/**
	 * Sentinel size (-1, -1): when it is the dialog dimension, fillDialog packs the window to its
	 * content instead of setting a preferred size.
	 */
	protected static final Dimension IGNORE_DIMENSION = new Dimension(-1, -1);
	
	private final Point parentLocation;
	private final Image programImage;
	private Window window;
	private final Dimension windowDimension;
	protected final String windowTitle;

	private final Colorizer colorizer;

	private final DisabledGlassPane glassPane;
	/**
	 * Set by setLocation; makes calculateMyLocation return absoluteWindowLocation instead of an
	 * offset from parentLocation.
	 */
	private boolean hasAbsoluteLocation;

	private Point absoluteWindowLocation;

	/**
	 * When true, fillDialog packs to content with a minimum size taken from minWidth and
	 * minHeight; the constructors that take no dimension set it.
	 */
	private boolean ignoreSize;
	
	private int minWidth = 0;
	private int minHeight = 0;
	
	/**
	 * Number of open long-time processes; only changed while useLongTimeProccessCounter is true.
	 */
	private int longTimeProccessCounter = 0;
	private boolean useLongTimeProccessCounter = false;

	/**
	 * Cursor the window had before startLongTimeProcess set the wait cursor, put back by
	 * endLongTimeProcess.
	 */
	private Cursor saveCursor;

	public AbstractDialogBase(Image programImage, String windowTitle, Colorizer colorizer) {
		this (new Point(0, 0), programImage, windowTitle, IGNORE_DIMENSION, colorizer);
		ignoreSize();
	}

	public AbstractDialogBase(Image programImage, String windowTitle, Dimension windowDimension, Colorizer colorizer) {
		this (new Point(0, 0), programImage, windowTitle, windowDimension, colorizer);
	}

	public AbstractDialogBase(Point parentLocation, Image programImage, String windowTitle, Colorizer colorizer) {
		this (parentLocation, programImage, windowTitle, IGNORE_DIMENSION, colorizer);
		ignoreSize();
	}

	public AbstractDialogBase(Point parentLocation, Image programImage, String windowTitle, Dimension windowDimension, Colorizer colorizer) {
		this.parentLocation = parentLocation;
		this.programImage = programImage;
		this.windowDimension = windowDimension;
		this.windowTitle = windowTitle;
		this.colorizer = colorizer;
		this.hasAbsoluteLocation = false;
		this.ignoreSize = false;
		minWidth = 0;
		minHeight = 0;
		this.glassPane = new DisabledGlassPane();
	}

	protected final void setWindow(Window window) {
		this.window = window;
		glassPane.connectTo(window);
	}
	
	protected void fillDialog() {
		setColors(window);
		if (programImage != null)
			window.setIconImage(programImage);
		window.setLayout(new BorderLayout());
		populateDialog();
		// Either flag means the size comes from the content. The minimum size is rebuilt from the
		// stored fields here, which is where setMinimumWidth and setMinimumHeight, which only
		// store values, take effect.
		if (ignoreSize || windowDimension.equals(IGNORE_DIMENSION)) {
			window.setMinimumSize(new Dimension(minWidth, minHeight));
			window.pack();
		} else {
			window.setPreferredSize(windowDimension);
		}
		// Packs again so an explicit preferred size from the else branch is applied, and positions
		// the window only once its size is known.
		window.pack();
		window.setLocation(calculateMyLocation());
	}
	
	/**
	 * Diese Methode muss ueberladen werden, um den eigentlichen Dialoginhalt
	 * hier zu befuellen. 
	 */
	protected abstract void populateDialog();

	private Point calculateMyLocation() {
		if (hasAbsoluteLocation)
			return absoluteWindowLocation;
		// Default placement is offset from the parent, so a parent at (100, 200) gives (250, 290).
		double x = parentLocation.getX() + 150;
		double y = parentLocation.getY() + 90;
		Point point = new Point();
		point.setLocation(x, y);
		return point;
	}

	protected final Color determineForeground() {
		if (colorizer != null)
			return colorizer.getForegroundColor();
		// Without a colorizer the defaults are black text on a white background.
		return new Color(0, 0, 0);
	}

	protected final Color determineBackground() {
		if (colorizer != null)
			return colorizer.getBackgroundColor();
		return new Color(255, 255, 255);
	}

	protected final void add(Component component, Object constraints) {
		window.add(component, constraints);
	}
	
	@Override
	public final void closeDialog() {
		// Removes the glass pane before hiding and disposing, so a dialog closed during a
		// long-time process does not depend on endLongTimeProcess to clear it.
		deactivateGlassPane();
		window.setVisible(false);
		System.gc();
		window.dispose();
	}
	
	public void setVisible(boolean visible) {
		window.setVisible(visible);
	}
	
	protected void refresh() {
		window.revalidate();
		window.repaint();
	}
	

	/**
	 * Liefert einen WindowRefresher, um Fenster zur Darstellung zu bewegen.
	 * @see #refresh()
	 * 
	 * @return Einen neuen WindowRefresher.
	 */
	protected WindowRefresher createRefresher() {
		// The refresher calls refresh on each run, so it revalidates and repaints this dialog's
		// current window.
		return () -> refresh();
	}
	
	protected Component getDialog() {
		return window;
	}
	
	protected void setColors(Component component) {
		if (colorizer != null)
			colorizer.setColors(component);
	}
	
	protected final Point getParentLocation() {
		return parentLocation;
	}
	
	public final Image getProgramImage() {
		return programImage;
	}
	
	protected final Colorizer getColorizer() {
		return colorizer;
	}
	
	public void requestFocus() {
		window.requestFocus();
	}
	
	public void setPreferredSize(Dimension dimension) {
		window.setPreferredSize(dimension);
	}
	
	protected void ignoreSize() {
		ignoreSize = true;
	}
	
	/**
	 * Also stores width and height, because a later fillDialog resets the minimum size from these
	 * fields and would otherwise drop this one.
	 */
	protected void setMinimumSize(Dimension dimension) {
		window.setMinimumSize(dimension);
		minWidth = (int) dimension.getWidth();
		minHeight = (int) dimension.getHeight();
	}
	
	protected void setMinimumSize(int minWidth, int minHeight) {
		this.minWidth = minWidth;
		this.minHeight = minHeight;
		window.setMinimumSize(new Dimension(minWidth, minHeight));
	}
	
	protected void setMinimumWidth(int minWidth) {
		this.minWidth = minWidth;
	}
	
	protected void setMinimumHeight(int minHeight) {
		this.minHeight = minHeight;
	}

	private void activateGlassPane(String message) {
		// Appends " ..." to the message, so "Loading" is shown as "Loading ...".
		glassPane.activate(message + " ...");
	}

	private void deactivateGlassPane() {
		glassPane.deactivate();
	}

	/**
	 * Synchronized so the counter and saved cursor change together with the checks that read them.
	 * With counting on, two starts and two ends work like this: the first start (count 1) shows
	 * the glass pane and the wait cursor, the second (2) does nothing, the first end (1) does
	 * nothing, and the second end (0) hides the pane and restores the cursor. Without counting,
	 * every call acts.
	 */
	@Override
	public synchronized void startLongTimeProcess(String message) {
		if (useLongTimeProccessCounter)
			longTimeProccessCounter++;
		if (!useLongTimeProccessCounter || longTimeProccessCounter == 1) {
			activateGlassPane(message);
			saveCursor = window.getCursor();
			window.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		}
	}

	@Override
	public synchronized void endLongTimeProcess() {
		if (useLongTimeProccessCounter)
			longTimeProccessCounter--;
		if (!useLongTimeProccessCounter || longTimeProccessCounter == 0) {
			deactivateGlassPane();
			window.setCursor(saveCursor);
		}
	}
	
	/**
	 * Call this before any startLongTimeProcess. A start made before counting was enabled is not
	 * counted, so its matching end would take the count to -1.
	 */
	public void useLongTimeProccessCounter() {
		useLongTimeProccessCounter = true;
	}
	
	public void setLocation(int x, int y) {
		setLocation(new Point(x, y));
	}
	
	protected void setLocation(Point location) {
		// Recording the location makes a later fillDialog keep it instead of recomputing an offset
		// from the parent.
		hasAbsoluteLocation = true;
		absoluteWindowLocation = location;
		window.setLocation(location);
	}
	
	public Point getLocation() {
		return window.getLocation();
	}
	
	protected void dispose() {
		window.dispose();
	}
	
	public Component getWindowAsComponent() {
		return window;
	}
	
	protected Window getWindow() {
		return window;
	}
	
	public void waitcursorOn() {
		GuiTools.waitcursorOn(window);
	}
	
	public void waitcursorOff() {
		GuiTools.waitcursorOff(window);
	}
	
	/**
	 * Liefert die GlassPane der Komponente.
	 * 
	 * @return Die GlassPane.
	 */
	protected DisabledGlassPane getGlassPane() {
		return glassPane;
	}
	
	public GlassPaneDeactivatingErrorHandler createErrorHandler() {
		// Passes the shared glass pane to the handler along with the icon and the window.
		return new GlassPaneDeactivatingErrorHandler(programImage, getWindowAsComponent(), glassPane);
	}
	
	public GlassPaneDeactivatingErrorHandler createErrorHandler(Logger logger) {
		return new GlassPaneDeactivatingErrorHandler(programImage, getWindowAsComponent(), glassPane, logger);
	}
	
	protected void repaint() {
		window.repaint();
	}
	
	public void validate() {
		window.validate();
	}
	
	public void revalidate() {
		window.revalidate();
	}
	
	protected abstract JRootPane getRootPane();
	
	protected void setKeyBindingEscape(Runnable escapeRunnable) {
		// Each binding method builds a fresh BindKeysOnRootPane on the subclass's root pane and
		// registers a single key, so bindings for several keys need separate calls.
		BindKeysOnRootPane bind = new BindKeysOnRootPane(getRootPane());
		bind.setKeyBindingEscape(escapeRunnable);
	}
	
	protected void setKeyBindingHome(Runnable homeRunnable) {
		BindKeysOnRootPane bind = new BindKeysOnRootPane(getRootPane());
		bind.setKeyBindingHome(homeRunnable);
	}
	
	protected void setKeyBindingEnd(Runnable endRunnable) {
		BindKeysOnRootPane bind = new BindKeysOnRootPane(getRootPane());
		bind.setKeyBindingEnd(endRunnable);
	}
	
	protected void setKeyBindingCtrlHome(Runnable ctrlHomeRunnable) {
		BindKeysOnRootPane bind = new BindKeysOnRootPane(getRootPane());
		bind.setKeyBindingCtrlHome(ctrlHomeRunnable);
	}
	
	protected void setKeyBindingCtrlEnd(Runnable ctrlEndRunnable) {
		BindKeysOnRootPane bind = new BindKeysOnRootPane(getRootPane());
		bind.setKeyBindingCtrlEnd(ctrlEndRunnable);
	}
	
	protected void setKeyBindingPageUp(Runnable pageUpRunnable) {
		BindKeysOnRootPane bind = new BindKeysOnRootPane(getRootPane());
		bind.setKeyBindingPageUp(pageUpRunnable);
	}
	
	protected void setKeyBindingPageDown(Runnable pageDownRunnable) {
		BindKeysOnRootPane bind = new BindKeysOnRootPane(getRootPane());
		bind.setKeyBindingPageDown(pageDownRunnable);
	}
	
	protected void setKeyBindingEnter(Runnable enterRunnable) {
		BindKeysOnRootPane bind = new BindKeysOnRootPane(getRootPane());
		bind.setKeyBindingEnter(enterRunnable);
	}
	
	protected void setKeyBindingCtrlEnter(Runnable ctrlEnterRunnable) {
		BindKeysOnRootPane bind = new BindKeysOnRootPane(getRootPane());
		bind.setKeyBindingCtrlEnter(ctrlEnterRunnable);
	}
	
}
