/*
 * Checks SimpleTemplating.template, which reads a template file, replaces each @@key@@ with that
 * key's value from the map, and writes the result to another file. Both files are written and read
 * here as ISO-8859-1.
 */
package de.lormetia.basics.logic;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimpleTemplatingTest {

	@Rule
	public final TemporaryFolder temporaryFolder = new TemporaryFolder();

	@Test
	public void templateFile() throws Exception {
		File input = temporaryFolder.newFile("vorlage.txt");
		// The known key occurs once in each line, and a second placeholder has no entry in the
		// map.
		Files.write(input.toPath(), Arrays.asList("Hallo @@name@@,", "@@name@@ hat @@unbekannt@@."),
				StandardCharsets.ISO_8859_1);
		String output = new File(temporaryFolder.getRoot(), "ergebnis.txt").getPath();
		Map<String, String> translations = new HashMap<>();
		translations.put("name", "Anna");
		new SimpleTemplating().template(input.getPath(), output, translations);
		// Every occurrence of a known key is replaced, while an unknown placeholder stays in the
		// output unchanged, markers included.
		Assert.assertEquals(Arrays.asList("Hallo Anna,", "Anna hat @@unbekannt@@."),
				Files.readAllLines(new File(output).toPath(), StandardCharsets.ISO_8859_1));
	}

}
