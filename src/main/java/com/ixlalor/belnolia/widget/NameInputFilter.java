/*
 * A length filter for name fields that also strips newlines from typed or pasted text. The
 * 12-character limit is then applied to what remains.
 */
package com.ixlalor.belnolia.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input of a room or user name: one line of at most MAX_LENGTH characters.
 */
public class NameInputFilter extends InputFilter.LengthFilter {
    public static final int MAX_LENGTH = 12;

    public NameInputFilter() {
        super(MAX_LENGTH);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        if (text.indexOf('\n') >= 0) {
            // Newlines are removed before the length check, so a pasted "ab\ncd" counts as four
            // characters, not five.
            return super.filter(text.replace("\n", ""), 0, text.replace("\n", "").length(), dest, dstart, dend);
        }
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
