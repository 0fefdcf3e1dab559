/*
 * Splits command-line arguments into flag options, value options and plain parameters. The
 * constructor makes four independent passes over the same list: one for the joined command line,
 * and one each for flags, value options and parameters. Everything after a lone "--" counts only
 * as a parameter. For example, ["--v", "--out=a.txt", "in", "--", "--x"] gives flags [--v], values
 * {--out=a.txt} and parameters [in, --x].
 */
package de.lormetia.basics.logic;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.text.Text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Verarbeitet die Möglichkeiten der üblichen Kommandozeile:
 *
 * * Optionen ohne Wert
 * * Optionen mit Wert
 * * Parameter ohne Optionen
 *
 * Wenn die Option "--help" (=Parameter "-h" oder "/?") vorhanden ist oder
 * Übergabeparameter nicht hinreichend spezifiziert sind, kann ein hilfreicher
 * Text ausgegeben werden.
 *
 * Die Sonderoption "--" bedeutet, dass alles, was anschließend kommt, als
 * Parameter interpretiert werden soll. Das heißt, "--foo" zählt dann als
 * übergebener "Parameter" und nicht als Übergabeoption.
 *
 * Die Übermenge der übergebenen Argumente wird auf der Kommandozeile als
 * String gespeichert, so dass diese auch in Fehlerausgaben mit sehr genauem zu
 * sehen ist, was wier Kommandozeile übergeben wurde.
 */
public class CommandLineArguments {
	private final List<String> flagOptions;
	private final Map<String, String> valueOptions;
	private final List<String> parameters;
	private final String commandLine;

	public CommandLineArguments(String[] args) {
		this(Arrays.asList(args));
	}

	public CommandLineArguments(List<String> args) {
		// Joined with single spaces, so an argument that itself contains a space can't be told
		// apart from two arguments in this string.
		commandLine = buildCommandLine(args);
		flagOptions = analyseFlagOptions(args);
		valueOptions = analyseValueOptions(args);
		parameters = analyseParameters(args);
	}

	private String buildCommandLine(List<String> args) {
		return Text.join(" ", args);
	}

	private static List<String> analyseFlagOptions(List<String> args) {
		List<String> flagOptions = new ArrayList<>();

		for (String arg : args) {
			if ("--".equals(arg)) {
				break;
			}
			// The lone "--" already stopped the loop, so any argument here has at least one
			// character after the dashes or contains "=".
			if (arg.startsWith("--") && ! arg.contains("=")) {
				flagOptions.add(arg);
			}
		}

		return flagOptions;
	}

	private static Map<String, String> analyseValueOptions(List<String> args) {
		Map<String, String> valueOptions = new HashMap<>();

		for (String arg : args) {
			if ("--".equals(arg)) {
				break;
			}
			if (arg.startsWith("--") && arg.contains("=")) {
				// Splits at the first "=", so "--name=a=b" gives the key "--name" with its dashes
				// and the value "a=b"; a repeated name keeps the last value.
				int eqIndex = arg.indexOf("=");
				String name = arg.substring(0, eqIndex);
				String value = arg.substring(eqIndex + 1);
				valueOptions.put(name, value);
			}
		}

		return valueOptions;
	}

	private static List<String> analyseParameters(List<String> args) {
		List<String> parameters = new ArrayList<>();

		boolean takeEverything = false;

		for (String arg : args) {
			// Every "--" is dropped, including a second one after the first, which therefore never
			// becomes a parameter.
			if ("--".equals(arg)) {
				takeEverything = true;
				continue;
			}
			// Single-dash arguments like "-h" are kept as parameters, which is why haveHelpOption
			// looks for them among parameters.
			if (takeEverything == false && arg.startsWith("--")) {
				continue;
			}
			parameters.add(arg);
		}

		return parameters;
	}

	public boolean hasFlagOption(String option) {
		return flagOptions.contains(option);
	}

	public boolean hasFlagOptions() {
		return ! flagOptions.isEmpty();
	}

	public boolean hasValueOption(String name) {
		return valueOptions.containsKey(name);
	}

	public boolean hasValueOptions() {
		return ! valueOptions.isEmpty();
	}

	/**
	 * Returns null for a name that was not given; the name must include the leading dashes.
	 */
	public String getValueOption(String valueOption) {
		return valueOptions.get(valueOption);
	}

	/**
	 * Indices start at 0 in argument order; an index out of range throws from the list.
	 */
	public String getParameter(int index) {
		return parameters.get(index);
	}

	public int getNumberOfFlagOptions() {
		return flagOptions.size();
	}

	public int getNumberOfValueOptions() {
		return valueOptions.size();
	}

	public int getNumberOfParameters() {
		return parameters.size();
	}

	public boolean numberOfParameterIs(int number) {
		if (number == getNumberOfParameters()) {
			return true;
		} else {
			return false;
		}
	}

	public boolean numberOfFlagOptionsIs(int number) {
		if (number == getNumberOfFlagOptions()) {
			return true;
		} else {
			return false;
		}
	}

	public boolean numberOfValueOptionsIs(int number) {
		if (number == getNumberOfValueOptions()) {
			return true;
		} else {
			return false;
		}
	}

	public boolean haveNoParameters() {
		return numberOfParameterIs(0);
	}

	public boolean haveNoFlagOptions() {
		return numberOfFlagOptionsIs(0);
	}

	public boolean haveNoValueOptions() {
		return numberOfValueOptionsIs(0);
	}

	public boolean haveHelpOption() {
		// "--help" placed after the "--" separator is a parameter, not a flag, so it is not
		// detected here.
		if (hasFlagOption("--help") || hasParameter("-h") || hasParameter("/?")) {
			return true;
		}
		return false;
	}

	private boolean hasParameter(String parameter) {
		return parameters.contains(parameter);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("    Optionen ohne zugeordnete Werte:\n");
		for (String flagOption : flagOptions) {
			builder.append("        ");
			builder.append(flagOption);
			builder.append("\n");
		}

		builder.append("    Optionen mit zugeordneten Werten:\n");
		// Value options are listed in the order the helper returns their keys, not in HashMap
		// order; parameters below are numbered from 0.
		for (String valueOption : CollectionsHelper.getSortedMapStringIndices(valueOptions)) {
			builder.append("        ");
			builder.append(valueOption);
			builder.append(" = ");
			builder.append(valueOptions.get(valueOption));
			builder.append("\n");
		}

		builder.append("    Parameter:\n");
		int count = 0;
		for (String parameter : parameters) {
			builder.append("        ");
			builder.append(Integer.toString(count++));
			builder.append(") ");
			builder.append(parameter);
			builder.append("\n");
		}

		return builder.toString();
	}

	public String getCommandLine() {
		return commandLine;
	}
}
