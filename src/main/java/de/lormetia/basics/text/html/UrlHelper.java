/*
 * Static helpers for URL strings: adding a scheme, joining segments, comparing links
 * case-insensitively outside the query, collapsing "/../" and "/./", trimming a page URL to its
 * directory, building a directory-safe name, and judging whether two URLs overlap enough. No state
 * is shared between methods. removeUrlStart and normalizeUrl serve as building blocks for the
 * comparison and naming helpers.
 */
package de.lormetia.basics.text.html;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.debug.Assure;
import de.lormetia.basics.text.Text;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class UrlHelper {
	private static final String HTTP = "http";

	public static String addHttpToUrlIfMissing(String url) {
		if ( ! url.startsWith(HTTP + "://") && ! url.startsWith(HTTP + "s://") ) {
			return "http://" + url;
		} else {
			return url;
		}
	}

	public static String concatUrlAndAdditional(String url, String additional) {
		boolean endsWithSlash = url.endsWith("/") || url.endsWith("\\");
		boolean startsWithSlash = additional.startsWith("/") || additional.startsWith("\\");
		// Forward and back slashes count alike. With one on each side the url's last character is
		// dropped, so "a/" and "/b" give "a/b"; with neither, a '/' is inserted.
		if ( endsWithSlash && startsWithSlash ) {
			return url.substring(0, url.length() - 1) + additional;
		} else if ( !endsWithSlash && !startsWithSlash ) {
			return url + "/" + additional;
		} else {
			return url + additional;
		}
	}
	
	public static boolean isLinkInLLinklist(String url, List<String> urls) {
		for (String linkFromList : urls) {
			if ( areLinksEqual(url, linkFromList) ) {
				return true;
			}
		}
		return false;
	}

	public static boolean areLinksEqual(String url1, String url2) {
		// The query after the first '?' keeps its case only when both links have one, so "A?x" and
		// "a?X" differ while "A" and "a" match.
		if ( url1.contains("?") && url2.contains("?") ) {
			String lowerUrl1 = safelyLowerUrl(url1);
			String lowerUrl2 = safelyLowerUrl(url2);
			return lowerUrl1.equals(lowerUrl2);
		}
		String lowerUrl1 = url1.toLowerCase();
		String lowerUrl2 = url2.toLowerCase();
		return lowerUrl1.equals(lowerUrl2);
	}

	static String safelyLowerUrl(String url) {
		if ( url.contains("?") ) {
			int index = url.indexOf("?");
			String front = url.substring(0, index);
			String rear = url.substring(index);
			return front.toLowerCase() + rear;
		} else {
			return url.toLowerCase();
		}
	}
	
	public static String normalizeUrl(String url) {
		String normalizedUrl = url;
		String lastStepUrl = "";
		// Loops until a pass changes nothing, because one replace can expose a new match:
		// "/a/././b" becomes "/a/./b", then "/a/b". A "/../" turns into a single slash without
		// removing the segment before it.
		while ( ! normalizedUrl.equals(lastStepUrl) ) {
			lastStepUrl = normalizedUrl;
			normalizedUrl = normalizedUrl.replace("/../", "/");
			normalizedUrl = normalizedUrl.replace("/./", "/");
		}
		return normalizedUrl;
	}
	
	public static boolean urlEndsWithHtml(String url) {
		if ( url.toLowerCase().endsWith(".html") || url.toLowerCase().endsWith(".htm") ) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean urlEndsWithHtmlOrPhp(String url) {
		if ( urlEndsWithHtml(url) || url.toLowerCase().endsWith(".php") ) {
			return true;
		} else {
			return false;
		}
	}
	
	public static boolean urlContainsOtherUrl(String url, String containedUrl) {
		String lowerUrl = url.toLowerCase();
		String lowerContainedUrl = containedUrl.toLowerCase();
		return lowerUrl.contains(lowerContainedUrl);
	}

	public static String determineBaseUrl(String url) {
		String lowerUrl = url.toLowerCase();
		String php = ".php";
		List<String> endings = CollectionsHelper.buildListFrom(".html", ".htm", php);
		int smallestFoundIndex = -1;
		for (String ending : endings) {
			int index = lowerUrl.indexOf(ending);
			if ( index >= 0 ) {
				int urlLength = lowerUrl.length();
				int phpLength = php.length();
				/* A ".php" directly followed by a query string is not used as a base. */
				if ( ending.equals(php) && urlLength > index + phpLength ) {
					// The length check above ensures at least one character follows ".php", so
					// this one-character substring stays in range.
					if ( "?".equals(lowerUrl.substring(index + phpLength, index + phpLength + 1)) ) {
						continue;
					}
				}

				if ( smallestFoundIndex == -1 ) {
					smallestFoundIndex = index;
				} else {
					if ( smallestFoundIndex > index ) {
						smallestFoundIndex = index;
					}
				}
			}
		}
	
		if ( smallestFoundIndex >= 0 ) {
			return cutToBaseUrl(url, smallestFoundIndex);
		} else {
			return url;
		}
	}

	private static String cutToBaseUrl(String url, int htmlIndex) {
		String base = url.substring(0, htmlIndex);
		// Keeps everything through the last slash before the ending. With no slash, as in
		// "p.html", the whole url is returned.
		int lastSlashIndex = base.lastIndexOf("/");
		if ( lastSlashIndex == -1 ) {
			return url;
		} else {
			base = base.substring(0, lastSlashIndex + 1);
			return base;
		}
	}
	
	public static void openLinkInBrowser(String link) {
		try {
			URI uri = new URI(link);
			Desktop.getDesktop().browse(uri);
		} catch (URISyntaxException | IOException e) {
			return;
		}
	}

	public static String removeUrlStart(String website) {
		String url = website;
		if ( url.startsWith("http://") ) {
			url = url.substring("http://".length()); 
		}
		if ( url.startsWith("https://") ) {
			url = url.substring("https://".length()); 
		}
		if ( url.startsWith("www.") ) {
			url = url.substring("www.".length()); 
		}
		return url;
	}
	
	public static String url2dirname(String website) {
		String url = website;
		url = removeUrlStart(url);
		url = Text.removeTrailingSlash(url);
		// Characters other than ASCII letters, digits, '-', space and '.' become '_', and runs
		// then collapse, so these two steps turn "x.de/a//b" into "x.de_a_b".
		url = url.replaceAll("[^-0-9A-Za-z .]", "_");
		url = url.replaceAll("__+", "_");
		return url;
	}

	public static boolean areUrlsEqualEnoughForFrames(String url1, String url2) {
		String cleanUrl1 = removeUrlStart(url1);
		String cleanUrl2 = removeUrlStart(url2);

		if ( cleanUrl1.startsWith(cleanUrl2) || cleanUrl2.startsWith(cleanUrl1) ) {
			return true;
		} else {
			List<String> equalParts = determineEqualParts(cleanUrl1, cleanUrl2);
			if ( equalParts.isEmpty() ) {
				return false;
			} else {
				CollectionsHelper.sortStringListByLengthDescanding(equalParts);
				String longestEqualPart = equalParts.get(0);

				int length1 = cleanUrl1.length();
				int length2 = cleanUrl2.length();
				int minLength = Math.min(length1, length2);
				int longestEqualLength = longestEqualPart.length();
				// Passes when the longest shared substring exceeds two characters and reaches half
				// the shorter URL, so lengths 10 and 14 need at least 5.
				if ( longestEqualLength > 2 && longestEqualLength >= minLength / 2 ) {
					return true;
				} else {
					return false;
				}
			}
		}
	}
	
	private static List<String> determineEqualParts(String url1, String url2) {
		List<String> equalParts = new ArrayList<>();
		// For each start except the last character, records the longest substring of url1 from
		// there that url2 contains, trying lengths from longest down.
		for (int beginIndex = 0; beginIndex < url1.length() - 1; beginIndex++) {
			for (int endIndex = url1.length(); endIndex > beginIndex ; endIndex--) {
				String part = url1.substring(beginIndex, endIndex);
				Assure.notEmpty(part);
				if ( url2.contains(part) ) {
					equalParts.add(part);
					break;
				}
			}
		}
		return equalParts;
	}

	public static String createCompareUrl(String url) {
		String compareUrl = removeUrlStart(url);
		compareUrl = normalizeUrl(compareUrl);
		return compareUrl;
	}
}
