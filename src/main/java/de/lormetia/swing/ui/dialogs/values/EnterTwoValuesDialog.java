/*
 * Builds a modal dialog with two labelled text fields and leaves checking the entered values to a
 * subclass. The constructor stores the questions and presettings, creates both fields and then
 * builds the content through the base class, where populateDialog stacks the two question/field
 * pairs and binds Escape. Enter in the first field moves focus to the second. Enter in the second
 * runs applyDialog, which calls the subclass's apply and closes only if apply reported success
 * through applyOk. Escape and closing the window both clear the fields and close with isApplyOk
 * false.
 */
package de.lormetia.swing.ui.dialogs.values;

import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Erzeugt den Frame eines modalen Dialogs, in dem der Nutzer zwei Werte angeben
 * kann.
 *
 */
public abstract class EnterTwoValuesDialog extends ModalDialogBase {
	/**
	 * Fixed size handed to the base class for every dialog of this kind: 500 pixels wide, 120
	 * high.
	 */
	private static final Dimension DIALOG_DIMENSION = new Dimension(500, 120);

	private final String firstQuestion;
	private final String firstPresetting;
	private final JTextField firstValueField;

	private final String secondQuestion;
	private final String secondPresetting;
	private final JTextField secondValueField;

	/**
	 * Result flag read by callers through isApplyOk; only applyOk() sets it true, and it is reset
	 * to false at the start of each apply attempt and on escape.
	 */
	private boolean applyOk;

	/**
	 * Variant without a colorizer, which passes null for it to the full constructor.
	 */
	public EnterTwoValuesDialog(Point parentLocation,
			Image programImage, String dialogTitle, String firstQuestion,
			String firstPresetting, String secondQuestion, String secondPresetting) {
		this(null, parentLocation, programImage, dialogTitle, firstQuestion,
				firstPresetting, secondQuestion, secondPresetting);
	}

	public EnterTwoValuesDialog(Colorizer colorizer, Point parentLocation,
			Image programImage, String dialogTitle, String firstQuestion,
			String firstPresetting, String secondQuestion, String secondPresetting) {
		super(parentLocation, programImage, dialogTitle, DIALOG_DIMENSION, colorizer);
		this.firstQuestion = firstQuestion;
		this.firstPresetting = firstPresetting;
		this.secondQuestion = secondQuestion;
		this.secondPresetting = secondPresetting;
		// All strings are stored and both fields created before fillDialog, so any building it
		// triggers finds them already set.
		firstValueField = new JTextField();
		secondValueField = new JTextField();
		fillDialog();

		// Closing the window counts as cancelling, exactly like Escape.
		addClosingWindowListener(() -> escape());
	}

	@Override
	protected void populateDialog() {
		add(createMainFrame(), BorderLayout.CENTER);

		setKeyBindings();
	}

	private Component createMainFrame() {
		JPanel panel = new JPanel();
		// Two rows with the column count derived from the components and 5 pixel gaps: the first
		// question/field pair above, the second below.
		panel.setLayout(new GridLayout(2, 0, 5, 5));
		panel.add(createFirstPart());
		panel.add(createSecondPart());
		return panel;
	}

	private Component createFirstPart() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(createFirstQuestionPart(), BorderLayout.CENTER);
		panel.add(createEnterFirstValuePart(), BorderLayout.SOUTH);
		return panel;
	}

	private Component createFirstQuestionPart() {
		JLabel label = new JLabel(firstQuestion);
		setColors(label);
		return label;
	}

	private Component createEnterFirstValuePart() {
		setColors(firstValueField);
		firstValueField.setCaretColor(Color.RED);
		firstValueField.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
				// Keine Aktion
			}

			@Override
			public void keyReleased(KeyEvent e) {
				if (KeyEvent.VK_ENTER == e.getKeyCode()) {
					// Enter in the first field only moves on to the second field and never
					// submits.
					secondValueField.requestFocus();
				}
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Keine Aktion
			}
		});
		// The preset text is selected so that typing replaces it instead of appending to it.
		firstValueField.setText(firstPresetting);
		firstValueField.selectAll();
		return firstValueField;
	}

	private Component createSecondPart() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(createSecondQuestionPart(), BorderLayout.CENTER);
		panel.add(createEnterSecondValuePart(), BorderLayout.SOUTH);
		return panel;
	}

	private Component createSecondQuestionPart() {
		JLabel label = new JLabel(secondQuestion);
		setColors(label);
		return label;
	}

	private Component createEnterSecondValuePart() {
		setColors(secondValueField);
		secondValueField.setCaretColor(Color.RED);
		secondValueField.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
				// Keine Aktion
			}

			@Override
			public void keyReleased(KeyEvent e) {
				if (KeyEvent.VK_ENTER == e.getKeyCode()) {
					// Enter in the second field is the only key that submits the dialog.
					applyDialog();
				}
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Keine Aktion
			}
		});
		secondValueField.setText(secondPresetting);
		secondValueField.selectAll();
		return secondValueField;
	}

	private void setKeyBindings() {
		setKeyBindingEscape(() -> escape());
	}

	private void escape() {
		// Clearing both fields means getFirstValue and getSecondValue return empty strings after a
		// cancel.
		firstValueField.setText(""); //$NON-NLS-1$
		secondValueField.setText(""); //$NON-NLS-1$
		applyOk = false;
		closeDialog();
	}

	private void applyDialog() {
		// Reset first so that an apply which neither accepts nor rejects leaves the dialog open.
		// Example: apply calls applyFailure("bad value"), the error is shown, the flag stays false
		// and the dialog remains; apply calls applyOk(), so the flag is true and the dialog
		// closes.
		applyOk = false;
		apply();
		if (applyOk) {
			closeDialog();
		}
	}

	/**
	 * Subclass hook that should call applyOk() to accept the input or applyFailure to reject it;
	 * calling neither keeps the dialog open.
	 */
	protected abstract void apply();

	protected void applyFailure(String message) {
		createErrorHandler().error(message);
		applyOk = false;
	}

	protected void applyOk() {
		applyOk = true;
	}

	public String getFirstValue() {
		// Values are trimmed, so "  abc " comes back as "abc".
		return firstValueField.getText().trim();
	}

	public String getSecondValue() {
		return secondValueField.getText().trim();
	}

	public boolean isApplyOk() {
		return applyOk;
	}
}
