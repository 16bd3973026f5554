/*
 * Names constants shared with other code: a preferences file and its keys for the 21-day session
 * start and end times, medal identifiers, breath status codes, and the column names of a
 * user-status table and a breath-status table.
 */
package com.ixlalor.belnolia.provider;

import android.provider.BaseColumns;

public class Zen21DaysContract {

    public static final String ZEN21DAYS_PREFERENCES = "zen21days_preferences";

    public static final String ZEN21DAYS_ZEN_START_TIME = "zen21days_zen_start_time";

    public static final String ZEN21DAYS_ZEN_END_TIME = "zen21days_zen_end_time";

    /**
     * Share Medal types.
     */
    public static final String MEDAL_21_DAYS = "zen21day";
    public static final String MEDAL_14_DAYS = "zen14day";
    public static final String MEDAL_7_DAYS = "zen7day";

    /**
     * An inner class holding only compile-time constants, so its values are read as
     * Zen21DaysContract.BreathStatus.SUCCESS without any instance.
     */
    public class BreathStatus {

        /**
         * The codes run from 1 to 3, so a stored 0 matches none of them.
         */
        public static final int SUCCESS = 1;

        public static final int FAIL = 2;

        public static final int NO_NETWORK = 3;
    }

    /**
     * UserStatus table
     */
    public interface UserStatusColumns extends BaseColumns {

        public static final String UID = "uid";

        public static final String MEDALS = "medals";

        public static final String DAYS21 = "days21";

        public static final String NUMBER21 = "number21";

        public static final String DAYS = "days";

        public static final String DATA1 = "data1";

        public static final String DATA2 = "data2";

        public static final String DATA3 = "data3";
    }

    /**
     * BreathStatus table
     */
    public interface BreathStatusColumns extends BaseColumns {

        /**
         * Column names are plain strings here; the tables that use them are created elsewhere, not
         * by BreathDatabaseHelper.
         */
        public static final String BREATH_ID = "breath_id";

        public static final String BREATH_STATUS = "status";

        public static final String DATA1 = "data1";

        public static final String DATA2 = "data2";

        public static final String DATA3 = "data3";
    }
}
