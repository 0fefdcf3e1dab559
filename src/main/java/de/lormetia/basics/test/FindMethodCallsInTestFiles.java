/*
 * Scans test source files for calls to given method names and passes the text of each call's first
 * argument to a subclass. The constructor runs the whole scan, so extractInformationFrom is
 * invoked before any subclass field initializer or constructor body has run. Each name plus
 * ".java" is located by the finder and read as UTF-8, line by line, trimmed. A call with its
 * quoted argument on the same line is stripped of "name(" and an allowed ending; a line that is
 * exactly "name(" makes the next line the argument. Subclasses store results via addInformation,
 * which keeps one copy of each.
 */
package de.lormetia.basics.test;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.textfile.FullNormalTextFileReader;
import de.lormetia.basics.io.textfile.FullTextFileReader;
import de.lormetia.basics.text.Text;

import java.util.ArrayList;
import java.util.List;

/**
 * Liest bestimmte Methodenaufrufe in Testdateien aus.
 */
public abstract class FindMethodCallsInTestFiles {
	/**
	 * Tried in list order, each once: for "\"abc\");" the first entry leaves "\"abc\""; a line
	 * ending in the comment form is only matched by the third entry.
	 */
	private static final List<String> ALLOWED_LINE_ENDINGS = CollectionsHelper.buildListFrom(
			");", ",", "); // Händisch geändert"
	);
	/**
	 * An argument on its own line only loses a trailing comma, e.g. "\"abc\"," becomes "\"abc\"".
	 */
	private static final List<String> ALLOWED_LINE_ENDINGS_STAND_ALONE = CollectionsHelper.buildListFrom(
			","
	);

	public static final String JAVA_END = ".java";

	private final List<String> testClassNames;
	private final List<String> testMethods;
	private final List<String> informations;
	/**
	 * Set by a bare "name(" line and cleared after the following line is consumed; it is kept
	 * across files, so a file ending just after "name(" makes the next file's first line the
	 * argument.
	 */
	private boolean lastLineContainedOpeningTestMethodWithoutQuotedString;

	private final FindJavaTestFileOnLocalHardDrive finder;

	public FindMethodCallsInTestFiles(List<String> testClassNames,
			List<String> testMethods, FindJavaTestFileOnLocalHardDrive finder) {
		this.testClassNames = testClassNames;
		this.testMethods = testMethods;
		this.finder = finder;
		informations = new ArrayList<>();
		lastLineContainedOpeningTestMethodWithoutQuotedString = false;
		readMethodCallsFromFiles();
	}

	private void readMethodCallsFromFiles() {
		for (String testFilename : testClassNames) {
			FullTextFileReader reader = createReader(testFilename);
			reader.beQuiet();
			reader.read(line -> analyseLine(line));
		}
	}

	private FullTextFileReader createReader(String testFilename) {
		String filename = finder.findJavaTestFile(testFilename + JAVA_END);
		return new FullNormalTextFileReader(filename, Charset.UTF_8);
	}

	private void analyseLine(String line) {
		String cleanedLine = line.trim();
		analyseCleanedLine(cleanedLine);
	}

	private void analyseCleanedLine(String line) {
		if (!lastLineContainedOpeningTestMethodWithoutQuotedString) {
			for (String testMethod : testMethods) {
				// Every method name is checked, e.g. with "check" the line check("a"); matches
				// here.
				if (line.startsWith(testMethod + "(\"")) {
					handleLineWithStartingTestMethodWithInformationOnSameLine(line, testMethod);
				} else  if (line.equals(testMethod + "(")) {
					lastLineContainedOpeningTestMethodWithoutQuotedString = true;
				}
			}
		} else {
			// The next line is taken whatever it contains, without checking for a method name.
			extractInformationFrom(removeAllowedLineEndingsForStandAlone(line));
			lastLineContainedOpeningTestMethodWithoutQuotedString = false;
		}
	}

	private String removeAllowedLineEndingsForStandAlone(String line) {
		return removeAllowedLineEndings(line, ALLOWED_LINE_ENDINGS_STAND_ALONE);
	}

	private String removeAllowedLineEndings(String line) {
		return removeAllowedLineEndings(line, ALLOWED_LINE_ENDINGS);
	}

	private String removeAllowedLineEndings(String line, List<String> allowedEndings) {
		String cleanedLine = line;
		for (String ending : allowedEndings) {
			cleanedLine = Text.removeTextAtEndIfEndsWith(cleanedLine, ending);
		}
		return cleanedLine;
	}

	private void handleLineWithStartingTestMethodWithInformationOnSameLine(String line, String testMethod) {
		String lineStart = testMethod + "(";
		String rest = Text.removeTextAtFrontIfStartsWith(line, lineStart);
		// Unchanged length means the prefix was absent, which startsWith above already rules out.
		if (rest.length() == line.length()) {
			throw new RuntimeException("Zeile begann nicht mit der erwarteten "
					+ "Zeichenfolge.\n"
					+ "\tBereinigte Zeile       : " + line + "\n"
					+ "\t" + "Erwarteter Zeilenanfang: " + lineStart + "\n");
		}
		int lengthBefore = rest.length();
		rest = removeAllowedLineEndings(rest);
		int lengthAfter = rest.length();
		// Throws when no allowed ending was found, e.g. check("a" with the call continued on the
		// next line. The opening quote stays in the result.
		if (lengthBefore == lengthAfter) {
			throw new RuntimeException("Zeile hat unerwartetes Ende.\n"
					+ "\tBereinigte Zeile       : " + line + "\n");
		}
		extractInformationFrom(rest);
	}

	protected abstract void extractInformationFrom(String information);

	/**
	 * Repeats are reported on System.out and not stored, so the list keeps first occurrences in
	 * order.
	 */
	protected void addInformation(String information) {
		if (informations.contains(information))
			System.out.println("Der Test von\n\t" + information + "\nkommt mehrfach vor!");
		else
			informations.add(information);
	}

	/**
	 * Hands out the internal list itself, not a copy.
	 */
	protected List<String> getInformations() {
		return informations;
	}
}
