/*
 * Gathers upcoming calendar events, alarms and note reminders that fall within useTime
 * milliseconds from now and returns them as AlertItem lists of start time and title. Each source
 * is read from content providers, and the calendar and note lookups try a second provider only
 * when the first one yields nothing. Errors are logged and end the current query, so callers get
 * whatever was collected, possibly an empty list but never null. The shared instance keeps the
 * application context, which only formatTime uses.
 */
package com.ixlalor.belnolia.utils;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.format.DateFormat;

import com.ixlalor.belnolia.application.BreathApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class UpcomingAlertProvider {

    private static final String TAG = "SystemTimingData";
    /**
     * Holds the context from BreathApplication.getAppContext for the life of the process;
     * double-checked locking on this volatile field creates it once.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile UpcomingAlertProvider instance;

    /**
     * Column positions in the query projections. EVENT_PROJECTION holds the begin time at
     * SECOND_INDEX, while the other projections hold the time at FIRST_INDEX and the title at
     * SECOND_INDEX.
     */
    private static final int FIRST_INDEX = 0;
    private static final int SECOND_INDEX = 1;

    private Context context;

    private static final String CALENDAR_EVENTS_URI = "content://com.coloros.calendar/events";
    private static final String ALARM_SCHEDULES_URI = "content://com.coloros.alarmclock.alarmclock/schedules";

    public static final String CONTENT_SCHEME = "content";
    /**
     * The alarm columns are found by name because the alarm query asks for all columns.
     */
    private static final String ALARM_TIME_COLUMN = "alarmtime";
    private static final String MESSAGE_COLUMN = "message";

    // Note query
    private static final String NOTE_ALARM_TIME_COLUMN = "alarm_time";
    private static final String RECYCLE_TIME_COLUMN = "recycle_time";
    private static final String HAS_REMIND_TIME_COLUMN = "has_remind_time";
    private static final String HAVE_INFORMED_COLUMN = "have_informed";

    // Values for the note selection arguments
    private static final int ZERO = 0;
    private static final int ONE = 1;

    // Note app version from which alarm_time and recycle_time are queried
    private static final int NOTE_VERSION_THRESHOLD = 12001001;
    private static final String NOTE_PACKAGE = "com.ixlalor.note";
    private static final String NOTE_TODO_URI = "content://com.nearme.note/todo";

    private static final String[] EVENT_PROJECTION;

    static {
        // Instances rows carry only the event id and begin time; the title is fetched separately
        // from Events by that id.
        EVENT_PROJECTION = new String[]{"event_id", "begin"};
    }

    private static final String[] TITLE_PROJECTION = new String[]{"title"};
    private static final String[] DTSTART_TITLE_PROJECTION = new String[]{"dtstart", "title"};


    public static class AlertItem {
        /**
         * Absolute epoch milliseconds, not an offset from now; title may be null or empty
         * depending on the source.
         */
        public long timeMillis;
        public String title;
    }

    private UpcomingAlertProvider() {
        this.context = BreathApplication.getAppContext();
    }


    public static UpcomingAlertProvider getInstance() {
        if (instance == null) {
            synchronized (UpcomingAlertProvider.class) {
                if (instance == null) {
                    instance = new UpcomingAlertProvider();
                }
            }
        }
        return instance;
    }


    /**
     * useTime is an int of milliseconds, so the window can reach about 24.8 days at most.
     */
    public List<AlertItem> getUpcomingCalendarAlerts(ContentResolver resolver, int useTime) {
        List<AlertItem> arrayList = new ArrayList<>();
        try {
            // Instances.query returns instances that overlap the range, which can include events
            // that began before now. The check below keeps only events starting strictly after now
            // and strictly before now plus useTime.
            Cursor instances = CalendarContract.Instances.query(resolver, EVENT_PROJECTION, System.currentTimeMillis(), System.currentTimeMillis() + useTime);
            if (instances != null) {
                while (instances.moveToNext()) {
                    long begin = instances.getLong(SECOND_INDEX);
                    LogUtils2.debug(TAG, "begin = " + begin);
                    long time = begin - System.currentTimeMillis();
                    // For example, with useTime 3,600,000 an event 30 minutes ahead gives time
                    // 1,800,000 and is kept, while one 2 hours ahead is dropped.
                    if (0 < time && time < useTime) {

                        int event_id = instances.getInt(0);
                        LogUtils2.debug(TAG, "id = " + instances.getLong(0));
                        // One extra query runs per matching instance, selecting the Events row by
                        // _id to read its title.
                        Cursor eventCursor = resolver.query(CalendarContract.Events.CONTENT_URI, TITLE_PROJECTION, "_id = " + event_id, null, null);
                        if (eventCursor != null) {
                            eventCursor.moveToNext();
                            AlertItem data = new AlertItem();
                            data.timeMillis = begin;
                            data.title = eventCursor.getString(0);
                            arrayList.add(data);
                            eventCursor.close();
                        }
                    }
                }
                instances.close();
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, "getCalendarAlerts ERROR:" + e.getLocalizedMessage());
        }
        // The second provider is queried only when the standard calendar gave nothing, so results
        // from the two are never mixed.
        if (arrayList.size() > 0) {
            return arrayList;
        }

        try {
            // Same URI as CALENDAR_EVENTS_URI. The query applies dtstart > now, and the loop
            // applies the upper bound of the window.
            Cursor events = resolver.query(Uri.parse("content://com.coloros.calendar/events"), DTSTART_TITLE_PROJECTION, "dtstart > ?", new String[]{String.valueOf(System.currentTimeMillis())}, null);
            LogUtils2.debug(TAG, "getCalendarAlerts: eventCursor = null" + (events == null));
            if (events != null) {
                int count = events.getCount();
                LogUtils2.debug(TAG, "getCalendarAlerts com.coloros.calendar count = " + count);
                if (count > 0) {
                    while (events.moveToNext()) {
                        long begin = events.getLong(FIRST_INDEX);
                        LogUtils2.debug(TAG, "begin = " + begin);
                        long time = begin - System.currentTimeMillis();
                        if (0 < time && time < useTime) {
                            String title = events.getString(SECOND_INDEX);
                            AlertItem data = new AlertItem();
                            data.timeMillis = begin;
                            data.title = title;
                            arrayList.add(data);
                        }
                    }
                }
                events.close();
            }

        } catch (Exception e) {
            LogUtils2.error(TAG, "getCalendarAlerts ERROR:" + e.getLocalizedMessage());
        }
        return arrayList;
    }

    public List<AlertItem> getNextAlarmAlerts(Context context, int useTime) {
        Cursor schedulesCursor = null;
        List<AlertItem> arrayList = new ArrayList<>();
        try {
            ContentResolver resolver = context.getContentResolver();
            try {
                // A SecurityException here leaves the cursor null, which sends the method to the
                // AlarmManager fallback below.
                schedulesCursor = resolver.query(Uri.parse(ALARM_SCHEDULES_URI), null, null, null, null, null);
            } catch (SecurityException e) {
                LogUtils2.debug(TAG, "getNextAlarmDate cursor exe");
            }
            if (schedulesCursor != null) {
                AlertItem data;
                int count = schedulesCursor.getCount();
                while (schedulesCursor.moveToNext()) {
                    //闹钟触发时间
                    int columnIndex = schedulesCursor.getColumnIndex(ALARM_TIME_COLUMN);
                    // A missing alarmtime column leaves 0, which fails the future-time check, so
                    // such rows are skipped.
                    long j = 0L;
                    if (columnIndex != -1) {
                        j = schedulesCursor.getLong(columnIndex);
                    }
                    //备注
                    int columnTitle = schedulesCursor.getColumnIndex(MESSAGE_COLUMN);
                    String t = null;
                    if (columnTitle != -1) {
                        t = schedulesCursor.getString(columnTitle);
                    }
                    // Unlike the calendar and note checks, the upper bound here is inclusive, so
                    // an alarm exactly useTime away is kept.
                    if (j - System.currentTimeMillis() > 0 && j - System.currentTimeMillis() <= useTime) {
                        data = new AlertItem();
                        data.timeMillis = j;
                        data.title = t;
                        arrayList.add(data);
                    }
                    LogUtils2.debug(TAG, "alarmclock alarmTime = " + j + ", message = " + t);
                }
                LogUtils2.debug(TAG, "alarmclock count = " + count);
                schedulesCursor.close();
            } else {
                LogUtils2.debug(TAG, "alarmclock cursor = null");
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // The fallback sees only the single next alarm clock and gives it an empty title.
                AlarmManager.AlarmClockInfo nextAlarmClock = alarmManager.getNextAlarmClock();
                if (nextAlarmClock != null) {
                    long time = nextAlarmClock.getTriggerTime();
                    LogUtils2.info(TAG, "TIME:" + (time - System.currentTimeMillis()));
                    if (time - System.currentTimeMillis() > 0 && time - System.currentTimeMillis() <= useTime) {
                        AlertItem data = new AlertItem();
                        data.timeMillis = time;
                        data.title = "";
                        arrayList.add(data);
                    }
                }

            }
        } catch (Exception e) {
            // Any other failure ends the scan and returns the items already added.
            LogUtils2.debug(TAG, "getNextAlarmDate error");
        }
        return arrayList;
    }



    public List<AlertItem> getUpcomingNoteAlerts(ContentResolver mResolver, int useTime) {
        List<AlertItem> arrayList = new ArrayList<>();
        // 查 oneplusnote 数据库
        Cursor cursor = null;
        try {
            String where;
            String[] selectionArgs;
            String[] selection;
            // The note app's installed version code picks the query shape. From
            // NOTE_VERSION_THRESHOLD on, it asks for rows with a future alarm_time and
            // recycle_time 0. Below it, it asks for rows with has_remind_time 1 and have_informed
            // 0 and reads remind_time.
            if (BreathModeUtil.getPackageVersionCode(NOTE_PACKAGE) >= NOTE_VERSION_THRESHOLD) {
                String now = String.valueOf(System.currentTimeMillis());
                where = "((alarm_time > ?) AND (recycle_time = ?))";
                // Both projections put the time first and the title second, matching the
                // FIRST_INDEX and SECOND_INDEX reads below.
                selection = new String[]{NOTE_ALARM_TIME_COLUMN, "title"};
                selectionArgs = new String[]{now, String.valueOf(ZERO)};
            } else {
                where = "((has_remind_time = ?) AND (have_informed = ?))";
                selection = new String[]{"remind_time", "title"};
                selectionArgs = new String[]{String.valueOf(ONE), String.valueOf(ZERO)};
            }
            cursor = mResolver.query(Uri.parse("content://com.ixlalor.provider.Note/notes"), selection, where, selectionArgs, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long l = cursor.getLong(FIRST_INDEX);
                    LogUtils2.debug(TAG, "getNoteAlerts begin = " + l);
                    long time = l - System.currentTimeMillis();
                    if (0 < time && time < useTime) {
                        AlertItem data = new AlertItem();
                        data.timeMillis = l;
                        data.title = cursor.getString(SECOND_INDEX);
                        arrayList.add(data);
                    }
                }
            }

        } catch (Exception e) {
            LogUtils2.error(TAG, e.toString());
        } finally {
            // Closing the cursor in finally lets the same variable be reused for the fallback
            // query.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!arrayList.isEmpty()) {
            return arrayList;
        }

        try {
            cursor = mResolver.query(Uri.parse(NOTE_TODO_URI), new String[]{NOTE_ALARM_TIME_COLUMN, "content"}, NOTE_ALARM_TIME_COLUMN + " > ?", new String[]{String.valueOf(System.currentTimeMillis())}, null, null);
            if (cursor != null) {
                LogUtils2.debug(TAG, "getNoteAlerts cursor.getCount() " + cursor.getCount());
                while (cursor.moveToNext()) {
                    long l = cursor.getLong(FIRST_INDEX);
                    LogUtils2.debug(TAG, "getNoteAlerts begin = " + l);
                    long time = l - System.currentTimeMillis();
                    if (0 < time && time < useTime) {
                        AlertItem data = new AlertItem();
                        data.timeMillis = l;
                        data.title = cursor.getString(SECOND_INDEX);
                        arrayList.add(data);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    public String formatTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String skeleton;
        // Uses the stored application context's 24-hour setting, and getBestDateTimePattern then
        // adapts the skeleton to the locale. For example, hma in US English gives the pattern h:mm
        // a, so 21:05 shows as 9:05 PM.
        if (DateFormat.is24HourFormat(context)) {
            skeleton = "Hm";
        } else {
            skeleton = "hma";
        }
        CharSequence formatDayTime = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton), calendar);
        return formatDayTime.toString();
    }

}
