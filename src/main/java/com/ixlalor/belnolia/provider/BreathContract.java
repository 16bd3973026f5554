package com.ixlalor.belnolia.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class BreathContract {

    /**
     * CONTENT_URI repeats this authority as a literal; keep the two in step.
     */
    public static final String AUTHORITY = "com.ixlalor.belnolia";

    /**
     * Breath table
     */
    public interface BreathColumns extends BaseColumns {
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://com.ixlalor.belnolia/breath");
        /**
         * The start time of each Breath
         */
        public static final String START_TIME = "start";
        /**
         * The end time of each Breath
         */
        public static final String END_TIME = "end";
        /**
         * The minutes of each Breath
         */
        public static final String MINUTES = "minutes";
        /**
         * The interrupts number of each Breath
         */
        public static final String INTERRUPTS = "interrupts";
        /**
         * The tag or tags column of each Breath
         */
        public static final String DATA1 = "data1";

        /**
         * DATA2 and DATA3 are NOT NULL in the schema; Breath writes "" to them by default.
         */
        public static final String DATA2 = "data2";

        public static final String DATA3 = "data3";
    }
}
