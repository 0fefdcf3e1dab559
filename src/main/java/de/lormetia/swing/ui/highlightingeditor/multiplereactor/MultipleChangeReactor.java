/*
 * Composite that forwards both switches to every registered reactor, holding its own monitor
 * during each pass.
 */
package de.lormetia.swing.ui.highlightingeditor.multiplereactor;

import java.util.ArrayList;
import java.util.List;

/**
 * Gibt das Ein- und Ausschalten der Reaktion auf Änderungen in der Reihenfolge der Anmeldung an
 * alle angemeldeten ChangeReactor weiter.
 */
public class MultipleChangeReactor implements ChangeReactor {

	private final List<ChangeReactor> changeReactors = new ArrayList<>();

	public void addChangeReactor(ChangeReactor changeReactor) {
		// There is no duplicate check, so a reactor added twice is switched twice per call.
		changeReactors.add(changeReactor);
	}

	@Override
	public synchronized void reactOnChanges() {
		for (ChangeReactor changeReactor : changeReactors) {
			changeReactor.reactOnChanges();
		}
	}

	@Override
	public synchronized void doNotReactOnChanges() {
		for (ChangeReactor changeReactor : changeReactors) {
			changeReactor.doNotReactOnChanges();
		}
	}

}
