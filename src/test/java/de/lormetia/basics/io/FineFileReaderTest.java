package de.lormetia.basics.io;

import de.lormetia.basics.io.exceptions.IORuntimeException;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class FineFileReaderTest {
	/**
	 * The loop keeps only the part after the last dot, so "de.lormetia.basics.io.FineFileReaderTest"
	 * becomes "FineFileReaderTest". getResource resolves a relative name against this class's own
	 * package.
	 */
	private String path() {
		String className = getClass().getName();
		int dotIndex = className.indexOf(".");
		while (dotIndex > -1) {
			className = className.substring(dotIndex + 1);
			dotIndex = className.indexOf(".");
		}
		URL url = getClass().getResource(className + ".class");
		// Six getParent steps climb from the class file past io, basics, lormetia and de and its
		// output folder to the folder holding data/testfiles. This works only if the classes sit
		// one folder below that directory.
		File directory = new File(URI.create(url.toString()));
		directory = new File(directory.getParent());
		directory = new File(directory.getParent());
		directory = new File(directory.getParent());
		directory = new File(directory.getParent());
		directory = new File(directory.getParent());
		directory = new File(directory.getParent());
		return directory.getPath() + File.separator + "data" + File.separator + "testfiles" + File.separator;
	}
	
	/**
	 * JUnit builds a new instance for every test method, so this runs once per test.
	 */
	private final String path = path();
	
	
	@Test(expected = IORuntimeException.class)
	public void createWrongObject() {
		// In diesem Fall wird die Exception nicht gecatched
		// und muss an die Annotation @Test übergeben werden.
		new FineFileReader("nichtda.txt");
	}
	
	@Test
	public void createWrongObject2() {
		Reader reader = null;
		try {
			reader = new FineFileReader("nichtda.txt");
		}
		catch (IORuntimeException ex) {
			// Hier muss man die Exception von Hand catchen,
			// damit die Objekterzeugung unterbrochen wird.
		}
		// The reader stays null because the assignment never runs when the constructor throws.
		Assert.assertEquals("Reader muss null sein!", null, reader);
	}
	
	@Test
	public void createObject() {
		FineFileReader reader = new FineFileReader(path + "testfile1.txt");
		reader.close();
	}
	
	@Test
	public void createObject2() {
		FineFileReader reader = new FineFileReader(path + "testfile1.txt");
		Assert.assertTrue(reader != null);
		reader.close();
	}
	
	@Test
	public void printReaderToString() {
		Reader reader = new FineFileReader(path + "testfile1.txt");
		// The expected text holds the file name as passed. It also expects ISO-8859-1 when no
		// charset is given.
		String expected = "FineFileReader[fileName:" + path + "testfile1.txt, charset:ISO-8859-1]";
		String actual = reader.toString();
		Assert.assertEquals(expected, actual);
		reader.close();
	}
	
	@Test
	public void readFile1() {
		Reader reader = new FineFileReader(path + "testfile1.txt");
		boolean reading = true;
		List<String> lines = new ArrayList<>();
		while (reading) {
			String line = reader.readNextLine();
			if (line == null)
				reading = false;
			else
				lines.add(line);
		}
		// testfile1.txt is expected to hold exactly two lines. The null that ends the loop is not
		// counted.
		Assert.assertEquals(lines.size(), 2);
		reader.close();
	}
	
	@Test
	public void readFile2() {
		Reader reader = new FineFileReader(path + "testfile1.txt");
		boolean reading = true;
		List<String> lines = new ArrayList<>();
		while (reading) {
			String line = reader.readNextLine();
			if (line == null)
				reading = false;
			else
				lines.add(line);
		}
		// After reading to the end, the line number equals the two lines read, not three.
		Assert.assertEquals(reader.getLineNumber(), 2);
		reader.close();
	}
	
	@Test
	public void readFile3() {
		Reader reader = new FineFileReader(path + "testfile1.txt");
		boolean reading = true;
		List<String> lines = new ArrayList<>();
		while (reading) {
			String line = reader.readNextLine();
			if (line == null)
				reading = false;
			else
				lines.add(line);
		}
		String result = lines.get(0);
		// The file line is name1, a tab, then \w+ with a single backslash. It is doubled here only
		// for Java.
		String expected = "name1\t\\w+";
		Assert.assertEquals(expected, result);
		reader.close();
	}
	
	@Test
	public void readFile4() {
		Reader reader = new FineFileReader(path + "testfile1.txt");
		boolean reading = true;
		List<String> lines = new ArrayList<>();
		while (reading) {
			String line = reader.readNextLine();
			if (line == null)
				reading = false;
			else
				lines.add(line);
		}
		String result = lines.get(1);
		String expected = "name2\tc[^b]*b";
		Assert.assertEquals(expected, result);
		reader.close();
	}
	
	@Test(expected = IORuntimeException.class)
	public void readAfterClose() {
		Reader reader = new FineFileReader(path + "testfile1.txt");
		reader.close();
		// Reading after close must throw IORuntimeException.
		reader.readNextLine();
	}
	
	@Test
	public void readFieldsLine01() {
		Reader reader = new FineFileReader(path + "testfile1.txt");
		List<String> fields = reader.readFieldsLine();
		Assert.assertEquals(2, fields.size());
		Assert.assertEquals("name1", fields.get(0));
		Assert.assertEquals("\\w+", fields.get(1));
		reader.close();
	}
	
	@Test
	public void getFileName() {
		Reader reader = new FineFileReader(path + "testfile1.txt");
		String actual = reader.getFileName();
		String expected = path + "testfile1.txt";
		Assert.assertEquals(expected, actual);
		reader.close();
	}
}
