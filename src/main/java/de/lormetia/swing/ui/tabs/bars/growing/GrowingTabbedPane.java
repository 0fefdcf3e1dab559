/*
 * Keeps an empty panel as a permanent last "+" tab. The insertTab override places every new tab
 * before it, and a mouse listener turns presses on it into a TabCreator call followed by selecting
 * the tab just left of "+".
 */
package de.lormetia.swing.ui.tabs.bars.growing;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Eine Tab-Leiste mit einem Plus-Tabulator als letztem Tab. Neue Tabs werden vor ihm eingefügt. Ein
 * Klick des Benutzers auf ihn lässt den TabCreator einen neuen Tab erzeugen, der dann ausgewählt
 * wird.
 */
public class GrowingTabbedPane extends JTabbedPane {

	private static final long serialVersionUID = 1L;

	private final Component plusComponent = new JPanel();

	public GrowingTabbedPane(TabCreator tabCreator, int tabPlacement, int tabLayoutPolicy) {
		super(tabPlacement, tabLayoutPolicy);
		// Calling super.insertTab skips the override's clamping and selection steps for the plus
		// tab itself.
		super.insertTab("+", null, plusComponent, "Neuen Tab erzeugen", 0);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				int plusIndex = indexOfComponent(plusComponent);
				if (indexAtLocation(event.getX(), event.getY()) == plusIndex) {
					tabCreator.createNewTab();
					// Read again because the plus tab has moved. If nothing was created and "+" is
					// still first, newIndex is -1 and nothing is selected.
					int newIndex = indexOfComponent(plusComponent) - 1;
					if (newIndex >= 0) {
						setSelectedIndex(newIndex);
					}
				}
			}
		});
	}

	@Override
	public void insertTab(String title, Icon icon, Component component, String tip, int index) {
		int plusIndex = indexOfComponent(plusComponent);
		// With tabs A and "+", addTab asks for index 2, which is clamped to 1 and gives A, new,
		// "+".
		if (plusIndex >= 0 && index > plusIndex) {
			index = plusIndex;
		}
		super.insertTab(title, icon, component, tip, index);
		// Wie bei einer normalen Tab-Leiste wird der erste echte Tab ausgewählt.
		if (getSelectedComponent() == plusComponent && plusIndex >= 0) {
			setSelectedIndex(index);
		}
	}

}
