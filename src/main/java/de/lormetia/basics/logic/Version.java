/*
 * Holds a version string and a date and turns the string into a list of integers that drive
 * ordering, equality and hashing. The date is only for display and never compared.
 */
package de.lormetia.basics.logic;

import java.util.ArrayList;
import java.util.List;

/**
 * Eine Version besteht aus einer internen Versionsnummer (z.B. 1,
 * 1.0, 0.3verW1) und einem Datum. Sie kann verglichen werden.
 */
public final class Version implements Comparable<Version> {
	private final String version;
	private final String date;

	private final List<Integer> numericVersion;

	public Version(String version, String date) {
		this.date = date;
		this.version = version;

		numericVersion = new ArrayList<Integer>();
		initNumericVersion(version);
	}

	private void initNumericVersion(String versionString) {
		// Parts are split at any run of non-alphanumerics. Digit parts become one number, letter
		// parts become one character code per letter, and mixed parts alternate digit runs and
		// codes. "0.3verW1" gives [0, 3, 118, 101, 114, 87, 1]. A leading separator yields an
		// empty part, which adds nothing.
		for (String prePart : versionString.split("[^0-9a-zA-Z]+")) {
			if (! (prePart.matches("[0-9]+"))) {
				// Reines Buchstabenwort: jedes Zeichen als Zeichencode aufnehmen
				if (prePart.matches("[a-zA-Z]+")) {
					for (char c : prePart.toCharArray()) {
						int codePoint = c;
						numericVersion.add(codePoint);
					}
					continue;
				}
				// Gemischtes Wort: Ziffernfolgen als Zahl, Buchstaben als Zeichencode aufnehmen
				boolean numerical = false;
				StringBuilder builder = new StringBuilder();
				for (char c : prePart.toCharArray()) {
					String charString = String.valueOf(c);
					if (charString.matches("[a-zA-Z]")) {
						if (numerical) {
							numerical = false;
							String numberString = builder.toString();
							// A digit run too large for int makes parseInt throw, so the
							// constructor fails.
							int number = Integer.parseInt(numberString);
							numericVersion.add(number);
							builder.delete(0, builder.length());
						}
						int codePoint = c;
						numericVersion.add(codePoint);
					} else {
						numerical = true;
						builder.append(c);
					}
				}
				// Flushes a digit run that ends the part, such as the 1 in "3verW1".
				if (numerical) {
					String numberString = builder.toString();
					int number = Integer.parseInt(numberString);
					numericVersion.add(number);
				}
				continue;
			}
			// Numerisches Wort
			int number = Integer.parseInt(prePart);
			numericVersion.add(number);
		}
	}

	public String getVersion() {
		return version;
	}

	protected List<Integer> getNumericVersion() {
		return numericVersion;
	}

	public String getDate() {
		return date;
	}

	public String getVersionAndDate() {
		return version + " vom " + date;
	}

	@Override
	public String toString() {
		return "Version " + version + " vom " + date;
	}

	@Override
	public int compareTo(Version that) {
		if (that == null) {
			throw new NullPointerException("Vergleich einer Version mit null ist unzulässig!");
		}
		// Identical strings are equal at once; otherwise, differing strings with the same number
		// list, like "1.0" and "1-0", still compare as 0 below, matching equals.
		if (getVersion().equals(that.getVersion())) {
			return 0;
		}
		int thisSize = numericVersion.size();
		int thatSize = that.numericVersion.size();
		int minSize = Math.min(thisSize, thatSize);
		for (int i = 0; i < minSize; i++) {
			int thisNumber = numericVersion.get(i);
			int thatNumber = that.numericVersion.get(i);
			if (thisNumber != thatNumber) {
				// Letters compare by character code, so "1a" ([1, 97]) sorts after "1.5" ([1, 5]).
				return thisNumber - thatNumber;
			}
		}
		if (thisSize == thatSize) {
			return 0;
		} else if (thisSize == minSize) {
			return -1;
		} else {
			return 1;
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((numericVersion == null) ? 0 : numericVersion.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Version other = (Version) obj;
		if (numericVersion == null) {
			if (other.numericVersion != null)
				return false;
		} else if (!numericVersion.equals(other.numericVersion))
			return false;
		return true;
	}
}
