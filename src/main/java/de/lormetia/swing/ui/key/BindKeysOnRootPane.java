/*
 * Maps fixed keystrokes on one root pane to runnables. Each setter passes a key code, a modifier
 * mask and a fixed name to bind. bind links the keystroke to that name in the
 * WHEN_IN_FOCUSED_WINDOW input map, and links the name to an action that wraps the runnable.
 */
package de.lormetia.swing.ui.key;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

/**
 * Bindet Tasten an die RootPane eines Fensters. Die Bindungen wirken, solange das Fenster den
 * Fokus hat, auch wenn keine Komponente darin fokussiert ist.
 */
public class BindKeysOnRootPane {

	private final JRootPane rootPane;

	public BindKeysOnRootPane(JRootPane rootPane) {
		this.rootPane = rootPane;
	}

	public void setKeyBindingEscape(Runnable runnable) {
		bind(KeyEvent.VK_ESCAPE, 0, "escape", runnable);
	}

	public void setKeyBindingHome(Runnable runnable) {
		bind(KeyEvent.VK_HOME, 0, "home", runnable);
	}

	public void setKeyBindingEnd(Runnable runnable) {
		bind(KeyEvent.VK_END, 0, "end", runnable);
	}

	public void setKeyBindingCtrlHome(Runnable runnable) {
		bind(KeyEvent.VK_HOME, InputEvent.CTRL_DOWN_MASK, "ctrlHome", runnable);
	}

	public void setKeyBindingCtrlEnd(Runnable runnable) {
		bind(KeyEvent.VK_END, InputEvent.CTRL_DOWN_MASK, "ctrlEnd", runnable);
	}

	public void setKeyBindingPageUp(Runnable runnable) {
		bind(KeyEvent.VK_PAGE_UP, 0, "pageUp", runnable);
	}

	public void setKeyBindingPageDown(Runnable runnable) {
		bind(KeyEvent.VK_PAGE_DOWN, 0, "pageDown", runnable);
	}

	public void setKeyBindingEnter(Runnable runnable) {
		bind(KeyEvent.VK_ENTER, 0, "enter", runnable);
	}

	public void setKeyBindingCtrlEnter(Runnable runnable) {
		bind(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK, "ctrlEnter", runnable);
	}

	/**
	 * Calling a setter again reuses its name and so replaces the earlier runnable. Swing checks
	 * the focused component's own WHEN_FOCUSED bindings first, so a focused text field that
	 * handles Home, End or Enter itself gets the key before the root pane does.
	 */
	private void bind(int keyCode, int modifiers, String name, Runnable runnable) {
		KeyStroke keyStroke = KeyStroke.getKeyStroke(keyCode, modifiers);
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStroke, name);
		rootPane.getActionMap().put(name, new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent event) {
				runnable.run();
			}
		});
	}
}
