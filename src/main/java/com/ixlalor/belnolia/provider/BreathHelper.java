/*
 * Loads every breath row, newest start time first, into a list of day groups for a history
 * display. getInstance builds the singleton and fills mItemLists on first use. close only clears
 * the static reference, so the next getInstance queries the table again, while older references
 * keep their old lists. Each group holds the records that share one local Julian day, plus a flag
 * that tells whether a year or month header is shown.
 */
package com.ixlalor.belnolia.provider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.format.Time;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.provider.BreathContract.BreathColumns;
import com.ixlalor.belnolia.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BreathHelper {

    private static BreathHelper instance;
    private final String[] QUERY_COLUMNS = {
            BreathColumns.START_TIME,
            BreathColumns.END_TIME,
            BreathColumns.MINUTES,
            BreathColumns.INTERRUPTS,
            BreathColumns.DATA1,
    };

    /**
     * Positions in the cursor, which must follow the order of QUERY_COLUMNS.
     */
    private final int START_TIME = 0;
    private final int END_TIME = 1;
    private final int MINUTES = 2;
    private final int INTERRUPTS = 3;
    private final int DATA1 = 4;

    private ContentResolver mContentResolver;

    public class ItemData {
        private int julianDay;
        List<Breath> breaths;
        boolean showYear;

        public int getJulianDay() {
            return julianDay;
        }

        public List<Breath> getBreaths() {
            return breaths;
        }

        public boolean canShowYear() {
            return showYear;
        }
    }

    /**
     * Replaced with a new list on each load, and left empty rather than null when the query
     * returns no cursor.
     */
    public List<ItemData> mItemLists;

    public static BreathHelper getInstance() {
        if (instance == null) {
            instance = new BreathHelper();
            instance.initAllDatas();
        }
        return instance;
    }

    /** Drops the loaded records, so the next getInstance reads them again. */
    public void close() {
        instance = null;
    }

    private BreathHelper() {
        mContentResolver = BreathApplication.getContext().getContentResolver();
    }

    public void initAllDatas() {
        // The sort string uses the literal column name "start", which matches
        // BreathColumns.START_TIME.
        final Cursor orderCursor = mContentResolver.query(BreathColumns.CONTENT_URI, QUERY_COLUMNS, null, null, "start DESC");
        mItemLists = new ArrayList<>();
        if (orderCursor == null) {
            return;
        }
        try {
            LogUtil.d("BreathHelper", "cursor count = " + orderCursor.getCount());
            if (orderCursor.moveToFirst()) {
                int lastYear = -1;
                int lastMonth = -1;
                do {
                    Time t = new Time();
                    Breath breath = new Breath();

                    long startTime = orderCursor.getLong(START_TIME);
                    long endTime = orderCursor.getLong(END_TIME);
                    int minutes = orderCursor.getInt(MINUTES);
                    int interrupts = orderCursor.getInt(INTERRUPTS);
                    String data1 = orderCursor.getString(DATA1);

                    breath.setStartTime(startTime);
                    breath.setEndTime(endTime);
                    breath.setInterrupts(interrupts);
                    breath.setMinutes(minutes);
                    breath.setData1(data1);
                    t.set(startTime);
                    // gmtoff shifts the instant into local time, so grouping follows the device's
                    // calendar days, not UTC days.
                    int julianDay = Time.getJulianDay(t.toMillis(true), t.gmtoff);
                    boolean insertToList = false;
                    // Searches every existing group for the same day; with descending order, a
                    // matching day is always the most recent group.
                    for (ItemData existingList : mItemLists) {
                        if (existingList.julianDay == julianDay) {
                            existingList.breaths.add(breath);
                            insertToList = true;
                            break;
                        }
                    }
                    if (!insertToList) {
                        ItemData newList = new ItemData();
                        // Both the year and the month branch set the flag, so a group shows the
                        // header when it is the first of a new month. Because lastYear starts at
                        // -1, the first group always shows it. Days Mar 3, Mar 1 and Feb 28 give
                        // true, false, true.
                        if (t.year != lastYear) {
                            newList.showYear = true;
                        } else if (t.month != lastMonth) {
                            newList.showYear = true;
                        } else {
                            newList.showYear = false;
                        }
                        lastYear = t.year;
                        lastMonth = t.month;
                        newList.julianDay = julianDay;
                        newList.breaths = new ArrayList<>();
                        newList.breaths.add(breath);
                        mItemLists.add(newList);
                    }
                } while (orderCursor.moveToNext());
            }
        } finally {
            // Runs even if reading a row throws, so the cursor is closed on every path after the
            // null check.
            orderCursor.close();
        }
    }
}
