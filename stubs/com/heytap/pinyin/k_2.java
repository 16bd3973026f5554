// Stand-in for the pinyin helper (obfuscated name kept from the callers): a character's pinyin initial.
package com.heytap.pinyin;

public class k_2 {

    /** The upper-case pinyin initial of a Chinese character (the letter itself for a Latin one); other characters as given. */
    public static char b(char hz) {
        c_2 index = c_2.e();
        String label = index.c(index.b(String.valueOf(hz)));
        return !label.isEmpty() && Character.isLetter(label.charAt(0)) ? label.charAt(0) : hz;
    }
}
