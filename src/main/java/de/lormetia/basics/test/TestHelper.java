package de.lormetia.basics.test;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.io.FileHelper;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.List;

/**
 * Hilfe für das Ausführen von Tests, die mit Dateien arbeiten.
 * An manchen Stellen muss man die iirdischen Pfade kennen, um z.B. Dateien so
 * speichern zu können, dass eine andere Klasse diese später lesen kann. Dann
 * ist dieses Modul hier sehr hilfreich.
 */
public class TestHelper {
	private final String testDataPath;
	private final Class<?> testClass;
	private final int levelsAboveProjectDirectory;
	private final String className;
	private final String projectDirectory;
	private final List<String> subDirectoriesFromProjectBaseToTestfiles;

	/**
	 * Test files default to <project>/test/data.
	 */
	public TestHelper(Class<?> testClass, int levelsAboveProjectDirectory) {
		this(testClass, levelsAboveProjectDirectory,
				CollectionsHelper.buildListFrom("test", "data"));
	}

	public TestHelper(Class<?> testClass, int levelsAboveProjectDirectory,
			List<String> subDirectoriesFromProjectBaseToTestfiles) {
		this.testClass = testClass;
		this.levelsAboveProjectDirectory = levelsAboveProjectDirectory;
		this.subDirectoriesFromProjectBaseToTestfiles = subDirectoriesFromProjectBaseToTestfiles;
		// Order matters: the project directory needs className, and the test data path needs the
		// project directory.
		className = determinePureClassName();
		projectDirectory = determineProjectDirectory();
		testDataPath = determineTestDataPath();
	}

	/**
	 * Cuts off the package: de.lormetia.basics.FooTest gives FooTest. A nested class keeps its
	 * Outer$Inner form, which is also the name of its class file.
	 */
	private String determinePureClassName() {
		String className = testClass.getName();
		int dotIndex = className.lastIndexOf(".");
		return className.substring(dotIndex + 1);
	}

	/**
	 * Starts at the class file and goes one parent up per level; e.g.
	 * /home/x/proj/bin/de/lormetia/basics/FooTest.class with 5 levels gives /home/x/proj. The level
	 * count must not exceed the depth of that path.
	 */
	private String determineProjectDirectory() {
		URL url = testClass.getResource(className + ".class");
		// Through the URI, so escapes such as %20 for a space turn back into the characters.
		File file = new File(URI.create(url.toString()));
		for (int levelIndex = 0; levelIndex < levelsAboveProjectDirectory; levelIndex++)
			file = new File(file.getParent());
		return file.getPath();
	}

	private String determineTestDataPath() {
		String testDataPath = projectDirectory;
		for (String subDirName : subDirectoriesFromProjectBaseToTestfiles) {
			testDataPath = FileHelper.concatPathes(testDataPath, subDirName);
		}
		return testDataPath;
	}

	public String getClassName() {
		return className;
	}

	public String getProjectDirectory() {
		return projectDirectory;
	}

	public String getTestDataPath() {
		return testDataPath;
	}

	public String getTestFile(String filename) {
		return FileHelper.concatPathes(testDataPath, filename);
	}

	public String getTestFileInSubDir(String pureSubDirName, String filename) {
		return FileHelper.concatPathesMultiple(testDataPath, pureSubDirName, filename);
	}
}
