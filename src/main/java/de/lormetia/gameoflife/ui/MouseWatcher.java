package de.lormetia.gameoflife.ui;

/**
 * Callbacks for one press, drag and release sequence. Each passes the mouse x and y and the
 * button number.
 */
public interface MouseWatcher {

	public void mousePressedAt (int mouseX, int mouseY, int buttonNumber);

	public void mouseDraggedTo (int mouseX, int mouseY, int buttonNumber);
	
	public void mouseReleasedAt (int mouseX, int mouseY, int buttonNumber);
}
