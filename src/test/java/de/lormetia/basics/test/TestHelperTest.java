/*
 * Checks TestHelper, which finds the root of the class folder from a test class and a level count
 * and builds paths to test data under test/data. It also checks FindMethodCallsInTestFiles, which
 * scans test sources for calls of the given methods and passes each call's quoted argument to
 * extractInformationFrom.
 */
package de.lormetia.basics.test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TestHelperTest {

	@Rule
	public final TemporaryFolder temporaryFolder = new TemporaryFolder();

	@Test
	public void projectDirectoryFromClassFile() {
		// Five levels up from the class file (one per package part and the file itself) is the root
		// of the class folder, wherever it lies.
		TestHelper helper = new TestHelper(TestHelperTest.class, 5);
		String root = helper.getProjectDirectory();
		Assert.assertTrue(new File(root, "de/lormetia/basics/test/TestHelperTest.class").exists());
		Assert.assertEquals("TestHelperTest", helper.getClassName());
		// getTestFile resolves a name against test/data below that root.
		Assert.assertEquals(new File(new File(new File(root, "test"), "data"), "x.txt").getPath(),
				new File(helper.getTestFile("x.txt")).getPath());
	}

	@Test
	public void findQuotedArgumentsOfTestMethodCalls() throws Exception {
		File source = temporaryFolder.newFile("FooTest.java");
		Files.write(source.toPath(), Arrays.asList(
				"class FooTest {",
				"    void test() {",
				"        check(\"eins\");",
				"        check(",
				"                \"zwei\",",
				"                42);",
				"        other(\"drei\");",
				"        check(\"eins\");",
				"    }",
				"}"), StandardCharsets.UTF_8);
		// The finder gets the class names to scan, the method names to look for, and a function
		// that places a name in the temporary folder.
		FindMethodCallsInTestFiles finder = new FindMethodCallsInTestFiles(Arrays.asList("FooTest"),
				Arrays.asList("check"), name -> new File(temporaryFolder.getRoot(), name).getPath()) {
			@Override
			protected void extractInformationFrom(String information) {
				addInformation(information);
			}
		};
		List<String> found = finder.getInformations();
		// A call spread over several lines is still found, calls of other methods are ignored, and
		// a repeated argument is listed only once.
		Assert.assertEquals(Arrays.asList("\"eins\"", "\"zwei\""), found);
	}

}
