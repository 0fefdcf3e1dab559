/*
 * Keeps a single changed flag that the sign calls set or clear only while reacting is switched on.
 * reactOnChanges and doNotReactOnChanges toggle that switch, so changes signalled while it is off
 * are dropped and leave the flag as it was.
 */
package de.lormetia.swing.ui.highlightingeditor.changestate;

import de.lormetia.swing.ui.highlightingeditor.multiplereactor.ChangeReactor;
import de.lormetia.swing.ui.tabs.ChangeStateDisplayer;

public class EditorChangeState implements ChangeStateDisplayer, ChangeReactor {
    private static final boolean DEBUG = false;

	private boolean changed = false;
    /**
     * Starts off, so sign calls have no effect until reactOnChanges is called.
     */
    private boolean reactOnChanges = false;

	@Override
	public void reactOnChanges() {
		say("reactOnChanges()");
		reactOnChanges = true;
	}

	@Override
	public void doNotReactOnChanges() {
		say("doNotReactOnChanges()");
		reactOnChanges = false;
	}

	@Override
	public void signChangedState() {
		say("signChangedState() - reactOnChanges = " + reactOnChanges);
		if (reactOnChanges) {
			changed = true;
			say("signChangedState() - changed = " + changed);
		}
	}

	@Override
	public void signUnchangedState() {
		say("signUnchangedState() - reactOnChanges = " + reactOnChanges);
		if (reactOnChanges) {
			changed = false;
			say("signChangedState() - changed = " + changed);
		}
	}

	@Override
	public void updateName(String newName) {
		// Der Name wird hier nicht benötigt.
	}

	/**
	 * Reflects the last sign call made while reacting was on, and stays false if there was none.
	 */
	public boolean isChanged() {
		return changed;
	}

    private void say(String message) {
        if (DEBUG) {
            System.out.println(message);
        }
    }
}
