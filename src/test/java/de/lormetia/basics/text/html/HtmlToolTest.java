/*
 * Checks that plain text becomes an HTML fragment with wrapping and line breaks, and that a page
 * read from a URL comes back as its lines joined by the platform line separator.
 */
package de.lormetia.basics.text.html;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HtmlToolTest {

	@Rule
	public final TemporaryFolder temporaryFolder = new TemporaryFolder();

	@Test
	public void htmlifyWrapsBreaksAndKeepsMarkup() {
		// With width 9, "eins zwei" (9 characters) fills the first line and "drei" wraps; the
		// newline before "vier" also becomes <br>.
		Assert.assertEquals("<html>eins zwei<br>drei<br>vier</html>", HtmlTool.htmlify("eins zwei drei\nvier", 9));
		Assert.assertEquals("<html>a<br><font color=\"red\">rot</font></html>", HtmlTool.htmlify("a\n" + HtmlTool.red("rot")));
	}

	@Test
	public void createContentFromUrl() throws Exception {
		File file = temporaryFolder.newFile("seite.html");
		Files.write(file.toPath(), "<p>a</p>\n<p>b</p>\n".getBytes(StandardCharsets.UTF_8));
		String content = HtmlTool.createContentFromUrl(file.toURI().toURL());
		// The trailing newline of the file leaves no separator at the end.
		Assert.assertEquals("<p>a</p>" + System.lineSeparator() + "<p>b</p>", content);
	}

}
