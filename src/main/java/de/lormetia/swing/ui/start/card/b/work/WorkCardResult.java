/*
 * Immutable card result carrying one boolean flag, fixed at construction and exposed through isOdd
 * and toString.
 */
package de.lormetia.swing.ui.start.card.b.work;

import de.lormetia.swing.ui.layout.card.CardResult;

public class WorkCardResult implements CardResult {
	private final boolean odd;

	public WorkCardResult(boolean odd) {
		super();
		this.odd = odd;
	}

	public boolean isOdd() {
		return odd;
	}

	@Override
	public String toString() {
		return "WorkCardResult [odd=" + odd + "]";
	}
}
