package de.lormetia.gameoflife.ui;

/**
 * Callbacks for one press, drag and release sequence. Each passes an index and x and y values.
 */
public interface MouseWatcher {

	public void mousePressedAt (int index, int x, int y);

	public void mouseDraggedTo (int index, int x, int y);
	
	public void mouseReleasedAt (int index, int x, int y);
}
