/*
 * Formats and compares times with Calendar and date formatters in the default time zone. Epoch
 * milliseconds can be formatted with a pattern, and an hour and minute can be formatted in the
 * device's 12- or 24-hour style. Other helpers find the next occurrence of a clock time, test
 * whether two instants share a calendar day, and give today's end.
 */
package com.ixlalor.belnolia.utils;

import android.content.Context;

import com.ixlalor.belnolia.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final String TAG = "TimeUtil";
    private static final int MAX_HOUR = 23;
    private static final int MAX_MINUTE = 59;
    private static final int MAX_SECOND = 59;

    public static final String FILE_TIME_PATTERN = "yyyy-MM-dd-HHmmss";
    public static final String DOT_DATE_PATTERN = "yyyy.MM.dd";


    public static String formatDate(String pattern, long milSecond) {
        DateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = new Date(milSecond);
        return formatter.format(date);
    }

    public static String formatHourMinute(Context context, int hourOfDay, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        // The device's 24-hour setting picks one of two string-resource patterns; the date part
        // stays today.
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            return android.text.format.DateFormat.format(context.getString(R.string.daily_notification_time_format_24), cal).toString();
        } else {
            return android.text.format.DateFormat.format(context.getString(R.string.daily_notification_time_format_12), cal).toString();
        }
    }

    public static String formatWithPattern(long time, String pattern) {
        // Unlike formatDate, no locale is passed here, so the default one is used implicitly.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        String date = formatter.format(new Date(time));
        return date;
    }

    public static Calendar getCalendarAt(int hours, int minute) {
        // compare against now plus a 200 ms margin
        Calendar calendarTo = Calendar.getInstance();
        calendarTo.add(Calendar.MILLISECOND, 200);
        Calendar calendarPick = Calendar.getInstance();
        calendarPick.set(Calendar.HOUR_OF_DAY, hours);
        calendarPick.set(Calendar.MINUTE, minute);
        calendarPick.set(Calendar.SECOND, 0);
        // A time already passed, or within 200 ms of now, moves to tomorrow: at 09:15, asking for
        // 08:00 gives 08:00 the next day, while 10:00 stays today. MILLISECOND is never reset, so
        // the result keeps the current milliseconds.
        if (calendarPick.before(calendarTo)) {
            LogUtils2.info(TAG, "The time has passed");
            calendarPick.add(Calendar.DAY_OF_YEAR, 1);
        }
        return calendarPick;
    }

    public static String formatIsoDate(long time) {
        return formatWithPattern(time, "yyyy-MM-dd");
    }

    public static boolean isSameDay(long lastTimeMillisecond, long milSecond) {
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(lastTimeMillisecond);
        Calendar curCal = Calendar.getInstance();
        curCal.setTimeInMillis(milSecond);
        // Year and day of year are compared in the default time zone, so two instants a minute
        // apart across local midnight count as different days.
        return lastCal.get(Calendar.YEAR) == curCal.get(Calendar.YEAR)
                && lastCal.get(Calendar.DAY_OF_YEAR) == curCal.get(Calendar.DAY_OF_YEAR);
    }

    public static long getEndOfDayMillis() {
        Calendar cal = Calendar.getInstance();
        // Gives today at 23:59:59 with the current milliseconds kept, since they are not reset.
        cal.set(Calendar.HOUR_OF_DAY, MAX_HOUR);
        cal.set(Calendar.MINUTE, MAX_MINUTE);
        cal.set(Calendar.SECOND, MAX_SECOND);
        return cal.getTimeInMillis();
    }
}
