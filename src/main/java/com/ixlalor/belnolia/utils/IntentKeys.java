/*
 * Shared string key constants. Code that stores a value under one of these keys and code that
 * reads it must use the same constant, or the lookup finds nothing.
 */
package com.ixlalor.belnolia.utils;

public final class IntentKeys {

    public static final String KEY_LOW_COLOR = "lowColor";
    public static final String KEY_HIGH_COLOR = "highColor";
    public static final String KEY_TEXT = "text";
    public static final String KEY_START = "start";
    public static final String KEY_TOTAL_TIMES = "totaltimes";
    public static final String KEY_MINUTES = "minutes";
    public static final String KEY_CARD_BG_COLOR = "card_bg_color";
    public static final String KEY_ID = "id";
    public static final String KEY_INTERRUPTS = "interrupts";
    public static final String KEY_RULES_PAGE = "rulesPage";
    public static final String KEY_FROM_WHERE = "fromWhere";

    /**
     * A private constructor on a final class keeps this a constants holder that can never be
     * instantiated.
     */
    private IntentKeys() {
    }
}
