/*
 * Extends the scrolling-suppressing pane by turning editing off while still showing the caret when
 * the pane gets the focus.
 */
package de.lormetia.swing.ui.highlightingeditor.textcomponent;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Eine nicht editierbare ScrollingSuppressingTextPane, deren Caret beim Fokus dennoch sichtbar
 * ist, damit Position und Markierung zu sehen sind.
 */
public class NotEditableScrollingSuppressingTextPane extends ScrollingSuppressingTextPane {

	private static final long serialVersionUID = 1L;

	public NotEditableScrollingSuppressingTextPane() {
		setEditable(false);
		// Swing's default caret only makes itself visible on focus when the component is editable,
		// so without this listener the caret of this read-only pane would stay hidden.
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				getCaret().setVisible(true);
			}
		});
	}

}
