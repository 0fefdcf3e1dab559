/*
 * Checks the URL string helpers: adding a scheme, joining without a doubled slash, resolving dot
 * segments, comparing links, finding the base directory and deriving a folder name.
 */
package de.lormetia.basics.text.html;

import org.junit.Assert;
import org.junit.Test;

public class UrlHelperTest {

	@Test
	public void buildAndCompareUrls() {
		Assert.assertEquals("http://www.example.org", UrlHelper.addHttpToUrlIfMissing("www.example.org"));
		Assert.assertEquals("a/b", UrlHelper.concatUrlAndAdditional("a/", "/b"));
		Assert.assertEquals("a/b/c", UrlHelper.normalizeUrl("a/./b/../c"));
		// Scheme, host and path compare without case, but the query in the next line keeps its
		// case.
		Assert.assertTrue(UrlHelper.areLinksEqual("HTTP://X.org/a", "http://x.org/A"));
		Assert.assertFalse(UrlHelper.areLinksEqual("http://x.org/a?q=A", "http://x.org/a?q=a"));
	}

	@Test
	public void baseUrlAndDirectoryName() {
		Assert.assertEquals("http://www.example.org/a/", UrlHelper.determineBaseUrl("http://www.example.org/a/b.html"));
		// Scheme, www prefix and trailing slash are dropped, and the remaining slashes become
		// underscores.
		Assert.assertEquals("example.org_a_b", UrlHelper.url2dirname("https://www.example.org/a/b/"));
	}

}
