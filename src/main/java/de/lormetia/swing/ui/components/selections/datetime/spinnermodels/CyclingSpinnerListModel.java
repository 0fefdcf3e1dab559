/*
 * Makes a spinner wrap around its list. When SpinnerListModel returns null at either end, the
 * value at the opposite end is returned instead.
 */
package de.lormetia.swing.ui.components.selections.datetime.spinnermodels;

import java.util.List;

import javax.swing.SpinnerListModel;

/**
 * Ein {@link SpinnerListModel}, das einen Kreis bildet: nach dem letzten Wert folgt der erste und
 * vor dem ersten der letzte.
 */
public class CyclingSpinnerListModel<T> extends SpinnerListModel {

	private static final long serialVersionUID = 1L;

	public CyclingSpinnerListModel(List<T> values) {
		super(values);
	}

	@Override
	public Object getNextValue() {
		Object next = super.getNextValue();
		// Example: with values [a, b, c] and c current, super returns null and a is returned.
		// Likewise, previous from a yields c.
		if (next == null)
			next = getList().get(0);
		return next;
	}

	@Override
	public Object getPreviousValue() {
		Object previous = super.getPreviousValue();
		if (previous == null)
			previous = getList().get(getList().size() - 1);
		return previous;
	}
}
