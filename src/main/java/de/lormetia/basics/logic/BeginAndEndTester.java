/*
 * Checks in one pass over a text that the begin and end characters strictly alternate, with no
 * nesting, and reports the first violation as a Result with a German message.
 */
package de.lormetia.basics.logic;

/**
 * Überprüft, ob ein Zeichen immer mit einem anderen Zeichen beendet wird.
 */
public class BeginAndEndTester {
	private final char begin;
	private final char end;

	public class Result {
		private final boolean ok;
		private final String errorMesssage;

		public Result(boolean ok, String errorMesssage) {
			this.ok = ok;
			this.errorMesssage = errorMesssage;
		}

		public boolean isOk() {
			return ok;
		}

		public String getErrorMesssage() {
			return errorMesssage;
		}
	}

	public BeginAndEndTester(char begin, char end) {
		this.begin = begin;
		this.end = end;
	}

	public Result check(String text) {
		int index = 0;
		int lastBeginPosition = -1;
		boolean foundBegin = false;

		// With begin '(' and end ')', the text "(a(b))" fails at index 2, and the message names
		// position 0 as the unclosed begin; "a)" fails at index 1. If begin equals end, the first
		// branch always matches, so any second occurrence is reported as unclosed.
		for (char c : text.toCharArray()) {
			if (c == begin) {
				if (foundBegin) {
					return new Result(false, "Letztes '" + begin + "' an Stelle " + lastBeginPosition + " ist nicht mit '" + end + "' beendet worden!");
				}
				foundBegin = true;
				lastBeginPosition = index;
			} else if (c == end) {
				if (!foundBegin) {
					return new Result(false, "Ein '" + end + "' wurde an  Stelle " + index + " gefunden ohne vorheriges '" + begin + "'!");
				}
				foundBegin = false;
				lastBeginPosition = -1;
			}
			index++;
		}

		// Reached only when no early return fired, so an open begin left at the end is the only
		// possible remaining error; an empty text is ok.
		if (foundBegin) {
			return new Result(false, "Letztes '" + begin + "' an Stelle " + lastBeginPosition + " ist nicht mit '" + end + "' beendet worden!");
		} else {
			return new Result(true, "");
		}
	}
}
