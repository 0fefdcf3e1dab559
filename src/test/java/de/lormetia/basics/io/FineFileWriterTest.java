/*
 * JUnit tests that write files under data/testfiles with FineFileWriter and read them back with
 * FineFileReader to check exact lines, tab-separated fields, charset round trips, append and
 * truncation, failure on an uncreatable path and failure on writing after close. Each test builds
 * its file name from the shared path field, and most delete the file first so results don't depend
 * on earlier runs.
 */
package de.lormetia.basics.io;

import de.lormetia.basics.io.exceptions.IORuntimeException;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class FineFileWriterTest {
	/**
	 * Cuts the class name at each dot, e.g. "de.lormetia.basics.io.FineFileWriterTest" to
	 * "FineFileWriterTest", and looks up that class file relative to its own package.
	 */
	private String path() {
		String className = getClass().getName();
		int dotIndex = className.indexOf(".");
		while (dotIndex > -1) {
			className = className.substring(dotIndex + 1);
			dotIndex = className.indexOf(".");
		}
		URL url = getClass().getResource(className + ".class");
		File directory = new File(URI.create(url.toString()));
		// Parents one to four are io, basics, lormetia and de; the fifth is the class output root
		// and the sixth its parent, under which data/testfiles must exist.
		directory = new File(directory.getParent());
		directory = new File(directory.getParent());
		directory = new File(directory.getParent());
		directory = new File(directory.getParent());
		directory = new File(directory.getParent());
		directory = new File(directory.getParent());
		return directory.getPath() + File.separator + "data" + File.separator + "testfiles" + File.separator;
	}
	
	/**
	 * JUnit creates a new instance per test method, so this is computed again for every test.
	 */
	private final String path = path();
	
	
	/**
	 * Relies on the folder of this path not existing, so FileOutputStream can't create the file
	 * and the constructor throws.
	 */
	@Test(expected = IORuntimeException.class)
	public void createWrongObject1() {
		// In diesem Fall wird die Exception nicht gecatched
		// und muss an die Annotation @Test übergeben werden.
		new FineFileWriter("c:/UsersB/NICHT_DA");
	}
	
	@Test
	public void createWrongObject2() {
		Writer writer = null;
		try {
			writer = new FineFileWriter("c:/UsersB/NICHT_DA");
		}
		catch (IORuntimeException ex) {
			// Hier muss man die Exception von Hand catchen,
			// damit die Objekterzeugung unterbrochen wird.
		}
		// The assignment in the try never completes because the constructor throws, so writer
		// keeps its null.
		Assert.assertTrue(writer == null);
	}
	
	@Test
	public void checkOutputExists() {
		String name = path + "file_writer_demo.txt";
		File file = new File(name);
		// delete returns false when the file is absent, which is ignored; removing it makes
		// exists() prove that this run created the file.
		file.delete();
		Writer writer = new FineFileWriter(name);
		// write adds no line break, so these three strings end up on one line; only the file's
		// existence is checked.
		writer.write("line one");
		writer.write("line two");
		writer.write("line three");
		writer.close();
		Assert.assertTrue(file.exists() && file.isFile());
	}
	
	@Test
	public void checkOutputIsCorrect() {
		String name = path + "file_writer_demo.txt";
		String one = "line one";
		String two = "line two";
		String three = "line three";
		File file = new File(name);
		file.delete();
		Writer writer = new FineFileWriter(name);
		writer.writeln(one);
		writer.writeln(two);
		writer.writeln(three);
		writer.close();
		// No charset on either side, so both use their ISO-8859-1 default and the text must come
		// back unchanged.
		Reader reader = new FineFileReader(name);
		String lineOne = reader.readNextLine();
		String lineTwo = reader.readNextLine();
		String lineThree = reader.readNextLine();
		// Must be null: the line break after "line three" ends that line and doesn't start an
		// empty fourth one.
		String reachedEndOfFile = reader.readNextLine();
		reader.close();
		Assert.assertNotNull(lineOne);
		Assert.assertNotNull(lineTwo);
		Assert.assertNotNull(lineThree);
		Assert.assertNull(reachedEndOfFile);
		Assert.assertEquals(one, lineOne);
		Assert.assertEquals(two, lineTwo);
		Assert.assertEquals(three, lineThree);
	}
	
	@Test
	public void umlauts() {
		String name = path + "file_writer_demo2.txt";
		// ä, ö and ü exist in ISO-8859-1, so the default charset on both sides should carry them
		// through without loss.
		String one = "line one äääää";
		String two = "line two ööööö";
		String three = "line three üüüüü";
		File file = new File(name);
		file.delete();
		Writer writer = new FineFileWriter(name);
		writer.writeln(one);
		writer.writeln(two);
		writer.writeln(three);
		writer.close();
		Reader reader = new FineFileReader(name);
		String lineOne = reader.readNextLine();
		String lineTwo = reader.readNextLine();
		String lineThree = reader.readNextLine();
		String reachedEndOfFile = reader.readNextLine();
		reader.close();
		Assert.assertNotNull(lineOne);
		Assert.assertNotNull(lineTwo);
		Assert.assertNotNull(lineThree);
		Assert.assertNull(reachedEndOfFile);
		Assert.assertEquals(one, lineOne);
		Assert.assertEquals(two, lineTwo);
		Assert.assertEquals(three, lineThree);
	}
	
	@Test(expected = IORuntimeException.class)
	public void writeAfterClose1() {
		String name = path + "file_writer_demo3.txt";
		String one = "line one";
		String two = "line two";
		String three = "line three";
		String four = "line four";
		File file = new File(name);
		file.delete();
		Writer writer = new FineFileWriter(name);
		writer.writeln(one);
		writer.writeln(two);
		writer.writeln(three);
		writer.close();
		// The writer is closed, so OutputStreamWriter throws IOException, which write turns into
		// the expected IORuntimeException.
		writer.writeln(four);
	}

	@Test
	public void writeAfterClose2() {
		String name = path + "file_writer_demo3.txt";
		String one = "line one";
		String two = "line two";
		String three = "line three";
		String four = "line four";
		File file = new File(name);
		file.delete();
		Writer writer = new FineFileWriter(name);
		writer.writeln(one);
		writer.writeln(two);
		writer.writeln(three);
		writer.close();
		try {
			writer.writeln(four);
			// Assert.fail throws AssertionError, an Error rather than an Exception, so the catch
			// below doesn't swallow it and the test fails if writeln didn't throw.
			Assert.fail();
		}
		catch (Exception e) {
			
		}
	}
	
	@Test
	public void writeFiledsLine() {
		String[] fields = {"A", "B", "C"};
		String name = path + "file_writer_demo_write_fields.txt";
		File file = new File(name);
		file.delete();
		Writer writer = new FineFileWriter(name);
		writer.writeFieldsLine(fields);
		writer.close();
		Reader reader = new FineFileReader(name);
		String line = reader.readNextLine();
		String reachedEndOfFile = reader.readNextLine();
		reader.close();
		Assert.assertNotNull(line);
		Assert.assertNull(reachedEndOfFile);
		// Limit -1 keeps trailing empty strings, so a stray tab at the end would add an empty part
		// and fail the length check.
		String[] parts = line.split("\t", -1);
		Assert.assertEquals(fields.length, parts.length);
		for (int i = 0; i < fields.length; i++)
			Assert.assertEquals(fields[i], parts[i]);
	}
	
	@Test
	public void writeFiledsLineList() {
		String[] fields = {"A", "B", "C"};
		List<String> fieldsList = Arrays.asList(fields);
		String name = path + "file_writer_demo_write_fields_list.txt";
		File file = new File(name);
		file.delete();
		Writer writer = new FineFileWriter(name);
		writer.writeFieldsLine(fieldsList);
		writer.close();
		Reader reader = new FineFileReader(name);
		String line = reader.readNextLine();
		String reachedEndOfFile = reader.readNextLine();
		reader.close();
		Assert.assertNotNull(line);
		Assert.assertNull(reachedEndOfFile);
		List<String> parts = Arrays.asList(line.split("\t", -1));
		Assert.assertEquals(fieldsList.size(), parts.size());
		for (int i = 0; i < fieldsList.size(); i++)
			Assert.assertEquals(fieldsList.get(i), parts.get(i));
	}
	
	@Test
	public void writeFiledsLineVararg() {
		String name = path + "file_writer_demo_write_fields_vararg.txt";
		File file = new File(name);
		file.delete();
		Writer writer = new FineFileWriter(name);
		writer.writeFieldsLine("A", "B", "C");
		writer.close();
		Reader reader = new FineFileReader(name);
		String line = reader.readNextLine();
		String reachedEndOfFile = reader.readNextLine();
		reader.close();
		Assert.assertNotNull(line);
		Assert.assertNull(reachedEndOfFile);
		String[] parts = line.split("\t", -1);
		String[] fields = {"A", "B", "C"};
		Assert.assertEquals(fields.length, parts.length);
		for (int i = 0; i < fields.length; i++)
			Assert.assertEquals(fields[i], parts[i]);
	}
	
	@Test
	public void writeFiledsLineListAndVararg() {
		String[] fields = {"A", "B", "C"};
		List<String> fieldsList = Arrays.asList(fields);
		String name = path + "file_writer_demo_write_fields_list_and_vararg.txt";
		File file = new File(name);
		file.delete();
		Writer writer = new FineFileWriter(name);
		// List fields come first, then the varargs: A to F, six fields joined by five tabs.
		writer.writeFieldsLine(fieldsList, "D", "E", "F");
		writer.close();
		Reader reader = new FineFileReader(name);
		String line = reader.readNextLine();
		String reachedEndOfFile = reader.readNextLine();
		reader.close();
		Assert.assertNotNull(line);
		Assert.assertNull(reachedEndOfFile);
		List<String> parts = Arrays.asList(line.split("\t", -1));
		Assert.assertEquals(fieldsList.size() + 3, parts.size());
		for (int i = 0; i < fieldsList.size(); i++)
			Assert.assertEquals(fieldsList.get(i), parts.get(i));
		Assert.assertEquals("D", parts.get(fieldsList.size() + 0));
		Assert.assertEquals("E", parts.get(fieldsList.size() + 1));
		Assert.assertEquals("F", parts.get(fieldsList.size() + 2));
	}
	
	@Test
	public void appendInUtf8() {
		String name = path + "file_writer_demo_append.txt";
		// No delete beforehand: without append the file is truncated on open, so leftovers from
		// earlier runs vanish.
		Writer writer = new FineFileWriter(name, Charset.UTF_8);
		writer.writeln("Grüße");
		writer.close();
		// With append true, writing continues after "Grüße" and its line break, so the file holds
		// two lines.
		writer = new FineFileWriter(name, Charset.UTF_8, true);
		writer.writeln("Maß");
		writer.close();
		Reader reader = new FineFileReader(name, Charset.UTF_8);
		Assert.assertEquals("Grüße", reader.readNextLine());
		Assert.assertEquals("Maß", reader.readNextLine());
		Assert.assertNull(reader.readNextLine());
		reader.close();
		// Without append the file is truncated.
		writer = new FineFileWriter(name, Charset.UTF_8);
		writer.close();
		Assert.assertEquals(0, new File(name).length());
	}
	
	@Test
	public void getFileName() {
		// Opening with append false empties the file writeFiledsLineVararg uses; that test deletes
		// and rewrites it before reading, so test order doesn't matter.
		String name = path + "file_writer_demo_write_fields_vararg.txt";
		Writer writer = new FineFileWriter(name);
		// The String constructor stores the name as passed, so it comes back unchanged.
		String actual = writer.getFileName();
		String expected = name;
		Assert.assertEquals(expected, actual);
		writer.close();
	}
}
