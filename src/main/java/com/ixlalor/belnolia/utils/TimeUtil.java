/*
 * Formats dates and clock times and parses the hour and minute from colon-separated strings. The
 * clock-time formatters build a Calendar for today at the given hour and minute. They then pick
 * the 24-hour or 12-hour string resource from the device setting. getNextCalendar turns an hour
 * and minute into their next future occurrence.
 */
package com.ixlalor.belnolia.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.SettingsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    private final static String TAG = "TimeUtil";

    public static String getScreenMonitorFormatDate(long millis) {
        String format = "yyyy-MM-dd";
        return getFormatTime(millis, format);
    }

    public static String getFormatTime(long millis, String format) {
        // Creates a new SimpleDateFormat on each call, using the default locale and time zone.
        return new SimpleDateFormat(format).format(new Date(millis));
    }

    public static String getDailyNotificationFormatTime(Context context, int notificationHour, int notificationMinute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, notificationHour);
        calendar.set(Calendar.MINUTE, notificationMinute);
        calendar.set(Calendar.SECOND, 0);
        if (DateFormat.is24HourFormat(context)) {
            return DateFormat.format(context.getString(R.string.daily_notification_time_format_24), calendar).toString();
        } else {
            return DateFormat.format(context.getString(R.string.daily_notification_time_format_12), calendar).toString();
        }
    }

    /**
     * Pads single digits: 5 becomes "05", while 12 stays "12".
     */
    private static String formatForZero(int time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    /**
     * Gives the same text as getDailyNotificationFormatTime for the same hour and minute.
     */
    public static String getFormatTime(Context context, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        if (DateFormat.is24HourFormat(context)) {
            return DateFormat.format(context.getString(R.string.daily_notification_time_format_24), calendar).toString();
        } else {
            return DateFormat.format(context.getString(R.string.daily_notification_time_format_12), calendar).toString();
        }
    }

    public static Calendar getNextCalendar(int hour, int minute) {
        Calendar current = Calendar.getInstance();
        // Comparing against now plus 200 ms moves a time that is due right now to tomorrow. Asked
        // for 8:00 at 08:00:00.100, the target keeps the current milliseconds and lands near
        // 08:00:00.100. That is before 08:00:00.300, so a day is added.
        current.add(Calendar.MILLISECOND, 200);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.before(current)) {
            LogUtil.i(TAG, "The time has passed");
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return calendar;
    }

    /**
     * Takes the part before the first colon, so "07:30" gives 7; a null or non-numeric input is
     * caught and gives 0.
     */
    public static int getZen21DaysHours(String startTime) {
        try {
            String[] times = startTime.split(":");
            if (times != null && times.length > 0) {
                return Integer.parseInt(times[0]);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.toString());
        }
        return 0;
    }

    public static int getZen21DaysMinute(String startTime) {
        try {
            String[] times = startTime.split(":");
            // Needs at least two parts: "07:30" gives 30, while "7" has no minute part and gives
            // 0.
            if (times != null && times.length > 1) {
                return Integer.parseInt(times[1]);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.toString());
        }
        return 0;
    }
}
