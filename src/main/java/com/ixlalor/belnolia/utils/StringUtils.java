/*
 * Treats null like an empty string and collapses whitespace in text.
 */
package com.ixlalor.belnolia.utils;

public class StringUtils {
    private static final String SPACE = " ";
    private static final String EMPTY = "";

    private static final int SPACE_CHAR = 32;
    private static final int NBSP_CHAR = 160;

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Trims the text and turns each inner run of whitespace into one space, so "  a \t b  "
     * becomes "a b". Null or empty input comes back unchanged, and all-whitespace input gives an
     * empty string.
     */
    public static String collapseWhitespace(final String str) {
        if (isEmpty(str)) {
            return str;
        }
        final int len = str.length();
        final char[] array = new char[len];
        int count = 0;
        boolean justSpace = true;
        int whitespaceCount = 0;
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            if (Character.isWhitespace(c)) {
                // only the first whitespace of a run after some text becomes a single space
                if (whitespaceCount == 0 && !justSpace) {
                    array[count++] = SPACE.charAt(0);
                }
                whitespaceCount++;
            } else {
                // Character.isWhitespace does not count a no-break space, so it is copied here as
                // a plain space and never merged with its neighbours.
                array[count++] = c == NBSP_CHAR ? (char) SPACE_CHAR : c;
                whitespaceCount = 0;
                justSpace = false;
            }
        }
        if (justSpace) {
            return EMPTY;
        }
        // A trailing run has already written one space, and subtracting 1 drops it: "a b " with
        // count 4 keeps length 3.
        int newLen = count - (whitespaceCount > 0 ? 1 : 0);
        return new String(array, 0, newLen).trim();
    }
}
