/*
 * Turns text edits into two signals for the editor: an immediate changed-state mark and, once
 * typing pauses, a delayed reaction. The constructor registers a document listener on the editor,
 * and each insert or removal goes through userInput, which starts the base class's timer.
 * createRunnable supplies what that timer finally runs. Both steps depend on reactOnChanges, which
 * starts false, so edits are ignored entirely until reactOnChanges() is called.
 */
package de.lormetia.swing.ui.highlightingeditor.userinput;

import de.lormetia.swing.ui.highlightingeditor.multiplereactor.ChangeReactor;
import de.lormetia.swing.ui.timer.WaitingUserInputTimerOperator;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Meldet jede Eingabe in den Text sofort als Änderung und lässt den Editor nach einer Pause ohne
 * weitere Eingabe reagieren. Änderungen der Attribute (Hervorhebung) zählen nicht. Solange nicht
 * auf Änderungen reagiert wird (auch am Anfang), passiert nichts.
 */
public class ReactAfterUserInput extends WaitingUserInputTimerOperator implements ChangeReactor {

	private final EditorForReactAfterUserInput editor;
	private volatile boolean reactOnChanges = false;

	public ReactAfterUserInput(long millisecondsBeforeReaction, EditorForReactAfterUserInput editor) {
		super(millisecondsBeforeReaction);
		this.editor = editor;
		editor.addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				userInput();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				userInput();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				// Nur Attribute geändert, der Text ist gleich.
			}
		});
	}

	private void userInput() {
		// While the flag is off, edits made by the program neither mark the editor as changed nor
		// start the timer.
		if (reactOnChanges) {
			editor.signChangedState();
			startTimer();
		}
	}

	@Override
	protected Runnable createRunnable() {
		return () -> editor.reactAfterUserInput();
	}

	@Override
	public void reactOnChanges() {
		reactOnChanges = true;
	}

	@Override
	public void doNotReactOnChanges() {
		reactOnChanges = false;
	}

}
