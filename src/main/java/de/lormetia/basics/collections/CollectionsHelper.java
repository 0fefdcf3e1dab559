/*
 * Static helpers for sorting, building, filtering, trimming and converting lists and arrays,
 * mostly of strings, plus cutting marked sections out of line lists. Most builders return a new
 * ArrayList and leave their input untouched, while the remove* methods with void return edit the
 * passed list in place. The section methods share one scan: find the first line containing the
 * start term, then the next line containing the end term. They throw a RuntimeException if either
 * term is not found.
 */
package de.lormetia.basics.collections;

import de.lormetia.basics.text.Text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CollectionsHelper {
    /**
     * Copies the set into a new list before sorting, so the set itself is never touched; numbers
     * come out in ascending natural order.
     */
    public static List<Integer> getSortedIndices(Set<Integer> keySet) {
        List<Integer> ids = new ArrayList<Integer>();
        ids.addAll(keySet);
        Collections.sort(ids);
        return ids;
    }

    public static List<String> getSortedStringIndices(Set<String> keySet) {
        List<String> strings = new ArrayList<String>();
        strings.addAll(keySet);
        Collections.sort(strings);
        return strings;
    }

    public static List<Integer> getSortedMapIndices(Map<Integer, ?> map) {
        Set<Integer> keySet = map.keySet();
        return getSortedIndices(keySet);
    }

    public static List<String> getSortedMapStringIndices(Map<String, ?> map) {
        Set<String> keySet = map.keySet();
        return getSortedStringIndices(keySet);
    }

    /**
     * Works on a copy, so the caller's list keeps its order; for example [a, b, c] gives [c, b,
     * a].
     */
    public static <T> List<T> reverseList(List<T> list) {
        List<T> reverse = new ArrayList<T>();
        reverse.addAll(list);
        Collections.reverse(reverse);
        return reverse;
    }

    public static void printListOfStrings(List<?> list) {
        System.out.print(listListOfStrings(list));
    }

    /**
     * Numbers entries from zero with a two-wide field, so element "x" at index 0 becomes "     0.
     * [x]" followed by Text.LINE_BREAK; an empty list gives an empty string.
     */
    public static String listListOfStrings(List<?> list) {
        StringBuilder builder = new StringBuilder();
        String format = "    %2d. [%s]";
        for (int i=0; i<list.size(); i++) {
            String element = String.format(format, i, list.get(i).toString());
            builder.append(element).append(Text.LINE_BREAK);
        }
        return builder.toString();
    }

    @SafeVarargs
    public static <T> List<T> buildListFrom(T ... texts) {
        List<T> list = new ArrayList<>();
        for (T text : texts) {
            list.add(text);
        }
        return list;
    }

    /**
     * Package-private; autoboxes each int into the new list in argument order.
     */
    @Deprecated
    static List<Integer> buildIntListFrom(int ... values) {
        List<Integer> list = new ArrayList<>();
        for (int v : values) {
            list.add(v);
        }
        return list;
    }

    /**
     * Uses a fixed German locale, so the result does not depend on the JVM's default locale.
     */
    public static List<String> buildLoweredListFrom(String ... texts) {
        List<String> list = new ArrayList<String>();
        for (String text : texts) {
            list.add(text.toLowerCase(Locale.GERMAN));
        }
        return list;
    }

    /**
     * Collections.sort is stable, so strings of equal length keep their argument order; for
     * example "a", "ccc", "bb" gives [ccc, bb, a].
     */
    public static List<String> buildSortByLengthDescandingListFrom(String ... texts) {
        List<String> list = buildListFrom(texts);
        Comparator<String> comparator = new Comparator<String>() {
            @Override
            public int compare(String t1, String t2) {
                return t2.length() - t1.length();
            }
        };
        Collections.sort(list, comparator);
        return list;
    }

    public static List<String> buildSortByLengthListFrom(String ... texts) {
        List<String> list = buildListFrom(texts);
        Comparator<String> comparator = new Comparator<String>() {
            @Override
            public int compare(String t1, String t2) {
                return t1.length() - t2.length();
            }
        };
        Collections.sort(list, comparator);
        return list;
    }

    public static List<String> buildSortedListFrom(String ... texts) {
        List<String> list = buildListFrom(texts);
        Collections.sort(list);
        return list;
    }

    /**
     * Sorts ascending first and then reverses, so "b", "a", "c" gives [c, b, a].
     */
    public static List<String> buildDescandingSortedListFrom(String ... texts) {
        List<String> list = buildSortedListFrom(texts);
        Collections.reverse(list);
        return list;
    }

    /**
     * Walks from the end so that removing index i does not shift the elements still to be visited.
     */
    public static void removeEmptyStringsFromList(List<String> list) {
        for (int i=list.size()-1; i>=0; i--) {
            String element = list.get(i);
            if (element.isEmpty()) {
                list.remove(i);
            }
        }
    }

    public static void removeEmptyAndOnlyWhitespaceStringsFromList(List<String> list) {
        for (int i=list.size()-1; i>=0; i--) {
            String element = list.get(i);
            if (element.trim().isEmpty()) {
                list.remove(i);
            }
        }
    }

    /** Entfernt aus der String-Liste doppelte Werte (auch nicht direkt aufeinander folgende). */
    public static List<String> removeMultipleValues(List<String> list) {
        List<String> singles = new ArrayList<String>();
        for (String value : list) {
            if (!singles.contains(value)) {
                singles.add(value);
            }
        }
        return singles;
    }

    public static void removeLastListEntry(List<?> list) {
        if (!list.isEmpty()) {
            int lastIndex = list.size() - 1;
            list.remove(lastIndex);
        }
    }

    /**
     * Arrays.asList gives a fixed-size list, so it is wrapped in an ArrayList to make the result
     * resizable.
     */
    public static List<String> stringArrayToList(String[] array) {
        return new ArrayList<String>(Arrays.asList(array));
    }

    /**
     * The array is presized to the list, so toArray fills and returns that same array.
     */
    public static String[] stringListToArray(List<String> list) {
        String[] array = new String[list.size()];
        return list.toArray(array);
    }

    public static String stringArrayToString(String[] array) {
        List<String> list = new ArrayList<String>(Arrays.asList(array));
        return Text.join(", ", list);
    }

    /**
     * Removes every index below the first non-empty one, working backwards; for example ["", "",
     * "a", ""] gives ["a", ""], and an all-empty list is cleared because the index is then
     * list.size().
     */
    public static void removeEmptyStringsAtFrontOfList(List<String> list) {
        int indexOfFirstNotEmptyElement = determineIndexOfFirstNotEmptyElement(list);

        for (int i=list.size()-1; i>=0; i--) {
            if (i < indexOfFirstNotEmptyElement) {
                list.remove(i);
            }
        }
    }

    /**
     * Returns list.size() when no element is non-empty, which makes every index count as leading.
     */
    static int determineIndexOfFirstNotEmptyElement(List<String> list) {
        for (int i=0; i<list.size(); i++) {
            String element = list.get(i);
            if (!element.isEmpty()) {
                return i;
            }
        }
        return list.size();
    }

    /**
     * Removes every index above the last non-empty one; for example ["", "a", "", ""] gives ["",
     * "a"], and an all-empty list is cleared because the index is then -1.
     */
    public static void removeEmptyStringsAtEndOfList(List<String> list) {
        int indexOfLastNotEmptyElement = determineIndexOfLastNotEmptyElement(list);

        for (int i=list.size()-1; i>=0; i--) {
            if (i > indexOfLastNotEmptyElement) {
                list.remove(i);
            }
        }
    }

    static int determineIndexOfLastNotEmptyElement(List<String> list) {
        for (int i=list.size()-1; i>=0; i--) {
            String element = list.get(i);
            if (!element.isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sorts in place, longest first, with equal lengths in natural order; for example [bb, a, ab]
     * becomes [ab, bb, a].
     */
    public static void sortStringListByLengthDescanding(List<String> list) {
        Collections.sort(list, createSortStringListByLengthDescandingComparator());
    }

    private static Comparator<String> createSortStringListByLengthDescandingComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int length1 = o1.length();
                int length2 = o2.length();
                int cmp = length2 - length1;
                if (cmp != 0) {
                    return cmp;
                }
                return o1.compareTo(o2);
            }
        };
    }

    public static void printElements(List<?> list) {
        for (Object element : list) {
            System.out.println(element);
        }
    }

    /**
     * Compares every pair with equals, so the cost grows with the square of the size; empty and
     * one-element lists give true because the outer loop does not run.
     */
    public static boolean isDisjunct(List<?> list) {
        for (int i=0; i<(list.size()-1); i++) {
            for (int j=i+1; j<list.size(); j++) {
                if (list.get(i).equals(list.get(j))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Works the same way as removeMultipleValues for any element type: first occurrences are kept
     * in order in a new list.
     */
    public static <Element> List<Element> createDisjunctList(List<Element> list) {
        List<Element> disjunctList = new ArrayList<Element>();
        for (Element value : list) {
            if (!disjunctList.contains(value)) {
                disjunctList.add(value);
            }
        }
        return disjunctList;
    }

    public static List<String> toLowerCase(List<String> list) {
        List<String> loweredList = new ArrayList<String>();
        for (String text : list) {
            loweredList.add(text.toLowerCase(Locale.GERMAN));
        }
        return loweredList;
    }

    public static List<String> surroundElements(List<String> list, String before, String after) {
        List<String> surroundedList = new ArrayList<String>();
        for (String element : list) {
            String surroundedElement = before + element + after;
            surroundedList.add(surroundedElement);
        }
        return surroundedList;
    }

    /**
     * When the list is not longer than the limit, the same list object is returned rather than a
     * copy; a negative limit gives an empty new list.
     */
    public static List<String> keepOnlyFirstLines(List<String> list, int numberOfLinesToKeep) {
        if (list.size() <= numberOfLinesToKeep) {
            // Mehr als numberOfLinesToKeep Elemente gibt es nicht in der Liste, also kann sie direkt zurück gegeben werden.
            return list;
        }

        List<String> firstLines = new ArrayList<String>();
        for (int i=0; i<numberOfLinesToKeep; i++) {
            firstLines.add(list.get(i));
        }
        return firstLines;
    }

    /**
     * Builds an array one longer than the input, so {"b", "c"} with "a" gives {"a", "b", "c"}.
     */
    public static String[] appendInfrontOfArray(String firstValue, String[] otherValues) {
        String[] newArray = new String[otherValues.length + 1];
        newArray[0] = firstValue;
        for (int i=0; i<otherValues.length; i++) {
            newArray[i + 1] = otherValues[i];
        }
        return newArray;
    }

    public static String[] appendAtEndOfArray(String[] otherValues, String lastValue) {
        String[] newArray = new String[otherValues.length + 1];
        for (int i=0; i<otherValues.length; i++) {
            newArray[i] = otherValues[i];
        }
        newArray[otherValues.length] = lastValue;
        return newArray;
    }

    /**
     * Returns the lines strictly between the first start line and the next line containing end;
     * the start line itself is never tested for end. For example [x, <a>, 1, 2, </a>, y] with <a>
     * and </a> gives [1, 2].
     */
    public static List<String> getSection(List<String> lines, String start, String end) {
        List<String> section = new ArrayList<String>();
        boolean startFound = false;
        for (String line : lines) {
            if (startFound) {
                if (line.contains(end)) {
                    return section;
                } else {
                    section.add(line);
                }
            } else {
                if (line.contains(start)) {
                    startFound = true;
                }
            }
        }
        // Reached only when no end line was returned, so the message tells whether the start or
        // the end term is missing.
        if (!startFound) {
            throw new RuntimeException("Der Startbegriff '" + start + "' wurde nicht in der Liste gefunden.");
        } else {
        	throw new RuntimeException("Der Endbegriff '" + end + "' wurde nach dem Startbegriff nicht in der Liste gefunden.");
        }
    }

    /**
     * Keeps the start line, the end line and everything outside them, dropping only the lines
     * between the first pair; the example above gives [x, <a>, </a>, y].
     */
    public static List<String> removeSectionExcludingStartAndEnd(List<String> lines, String start, String end) {
        List<String> listWithoutSection = new ArrayList<String>();
        boolean startFound = false;
        boolean endFound = false;
        for (String line : lines) {
            if (startFound && !endFound) {
                if (line.contains(end)) {
                    endFound = true;
                    listWithoutSection.add(line);
                }
            } else if (endFound) {
                listWithoutSection.add(line);
            } else {
                if (line.contains(start)) {
                    startFound = true;
                }
                listWithoutSection.add(line);
            }
        }
        if (!startFound) {
            throw new RuntimeException("Der Startbegriff '" + start + "' wurde nicht in der Liste gefunden.");
        } else if (!endFound) {
        	throw new RuntimeException("Der Endbegriff '" + end + "' wurde nach dem Startbegriff nicht in der Liste gefunden.");
        }
        return listWithoutSection;
    }

    /**
     * Drops the start line, the end line and the lines between them; the example above gives [x,
     * y]. Once the end is found, requestNewStart is false, so later start lines are kept.
     */
    public static List<String> removeSectionIncludingStartAndEnd(List<String> lines, String start, String end) {
        List<String> listWithoutSection = new ArrayList<String>();
        boolean startFound = false;
        boolean endFound = false;
        for (String line : lines) {
            if (startFound && !endFound) {
                if (line.contains(end)) {
                    endFound = true;
                }
            } else if (requestNewStart(start, endFound, line)) {
                startFound = true;
            } else {
                listWithoutSection.add(line);
            }
        }
        if (!startFound) {
            throw new RuntimeException("Der Startbegriff '" + start + "' wurde nicht in der Liste gefunden.");
        } else if (!endFound) {
        	throw new RuntimeException("Der Endbegriff '" + end + "' wurde nach dem Startbegriff nicht in der Liste gefunden.");
        }
        return listWithoutSection;
    }

    private static boolean requestNewStart(String start, boolean endFound, String line) {
        return !endFound && line.contains(start);
    }

    public static boolean anyLineContains(List<String> lines, String search) {
    	for (String line : lines) {
    		if (line.contains(search)) {
    			return true;
    		}
    	}
    	return false;
    }

    /**
     * Returns every matching position in ascending order, or an empty list; for example "a" in [a,
     * b, a] gives [0, 2].
     */
    public static <T> List<Integer> findAllIndces(T searchText, List<T> list) {
    	List<Integer> indices = new ArrayList<Integer>();
		for (int i=0; i<list.size(); i++) {
			T listElement = list.get(i);
			if (listElement.equals(searchText)) {
				indices.add(i);
			}
		}
		return indices;
	}

    public static List<String> joinStringLists(List<String> list1, List<String> list2) {
    	List<String> totalList = new ArrayList<>();
    	totalList.addAll(list1);
    	totalList.addAll(list2);
    	return totalList;
    }

    /**
     * Makes a shallow copy: a new list with the same element references.
     */
    public static <Element> List<Element> copyList(List<Element> list) {
    	List<Element> copyiedList = new ArrayList<Element>();
    	for (Element element : list) {
    		copyiedList.add(element);
    	}
    	return copyiedList;
    }
}
