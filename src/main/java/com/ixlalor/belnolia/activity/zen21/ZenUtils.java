/*
 * Answers challenge questions from stored state: whether the user joined, whether an event is
 * active, whether the clock is inside the bedtime window, whether today's session already counts,
 * and whether the 21-day challenge is still running. The bedtime checks compare the current local
 * hour and minute with the packed window from Zen21PreferencesUtil, treating a start later than
 * the end as a window that crosses midnight. Cached user status comes from Zen21DaysHelper keyed
 * by the saved virtual user id, and checkToMedalDialog pairs it with show-once flags to display
 * medal dialogs.
 */
package com.ixlalor.belnolia.activity.zen21;

import android.content.Context;
import android.text.TextUtils;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.net.entity.VirtualUser;
import com.ixlalor.belnolia.provider.Zen21DaysHelper;
import com.ixlalor.belnolia.receiver.Zen21DaysNotificationReceiver;
import com.ixlalor.belnolia.utils.LogUtil;
import com.ixlalor.belnolia.utils.MedalUtils;
import com.ixlalor.belnolia.widget.MedalUnlockDialog;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class ZenUtils {

    private static final String TAG = "ZenUtils";

    public static final int SPECIAL_DAY_SEVEN = 7;
    public static final int SPECIAL_DAY_TWENTY_ONE = 21;

    public static boolean isJoinIn() {
        return 1 == Zen21PreferencesUtil.getIntPreference(Zen21PreferencesUtil.KEY_JOIN_STATUS);
    }

    public static boolean isActiveStart() {
        return 0 != Zen21PreferencesUtil.getIntPreference(Zen21PreferencesUtil.KEY_EVENT_STATUS)
                || !TextUtils.isEmpty(Zen21PreferencesUtil.getStringPreference(Zen21PreferencesUtil.KEY_EVENT_START));
    }

    public static String getTimeZone() {
        return Long.toString(getLongTimeZone());
    }

    /**
     * Converts the current offset, daylight saving included, to whole hours, truncating toward
     * zero: UTC+5:30 is 19,800,000 ms and gives 5, and UTC-3:30 gives -3.
     */
    public static long getLongTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        long offset = timeZone.getOffset(System.currentTimeMillis());
        return TimeUnit.HOURS.convert(offset, TimeUnit.MILLISECONDS);
    }

    public static boolean getZen21DailyPunch() {
        return Zen21PreferencesUtil.getBooleanPreference(Zen21PreferencesUtil.KEY_DAY_PUNCH_STATUS);
    }

    /**
     * Setting the flag also reports the daily success to Zen21DaysNotificationReceiver; clearing
     * it only stores false.
     */
    public static void setZen21DailyPunch(boolean status) {
        Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_DAY_PUNCH_STATUS, status);
        if (status) {
            Zen21DaysNotificationReceiver.handleDailySuccess(BreathApplication.getContext());
        }
    }

    /**
     * Tells whether today's session already counts, and clears the punch flag as a side effect
     * whenever the clock is before the window.
     */
    public static boolean isDays21CurDay() {
        boolean ret = false;

        int[] fromTime = Zen21PreferencesUtil.getBedTimeFrom(BreathApplication.getContext());
        int[] toTime = Zen21PreferencesUtil.getBedTimeTo(BreathApplication.getContext());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        boolean isPunched = ZenUtils.getZen21DailyPunch();
        LogUtil.i(TAG, "isPunched = " + isPunched);
        LogUtil.i(TAG, "hour = " + hour + " ,minute = " + minute + " ,toTime[0] = " + toTime[0] +
                " ,toTime[1] = " + toTime[1]);
        LogUtil.i(TAG, "fromTime[0] = " + fromTime[0] + " ,fromTime[1] = " + fromTime[1]);
        // Window crossing midnight: inside it the punch flag is returned, outside it the flag is
        // cleared; with the default 22:00 to 00:00, 23:15 returns the flag and 12:00 clears it.
        if (fromTime[0] > toTime[0] || (fromTime[0] == toTime[0] && fromTime[1] > toTime[1])) {
            if ((hour <= toTime[0] && !(hour == toTime[0] && minute > toTime[1]))
                    || (hour >= fromTime[0] && !(hour == fromTime[0] && minute < fromTime[1]))) {
                if (isPunched) {
                    ret = true;
                }
            } else {
                setZen21DailyPunch(false);
            }
        } else {
            // Same-day window: before the start clears the flag, after the end counts as done
            // regardless of the flag, and in between returns the flag.
            if ((hour >= fromTime[0] && !(hour == fromTime[0] && minute < fromTime[1]))) {
                if ((hour >= toTime[0] && !(hour == toTime[0] && minute < toTime[1]))) {
                    ret = true;
                } else {
                    if (isPunched) {
                        ret = true;
                    }
                }
            } else {
                setZen21DailyPunch(false);
            }
        }
        return ret;
    }

    /**
     * Null when no user id is saved; otherwise whatever Zen21DaysHelper holds for that id.
     */
    public static UserInfo.UserStatus getUserStatus() {
        UserInfo.UserStatus userStatus = null;
        final String userId = VirtualUser.getSavedUser();
        if (!TextUtils.isEmpty(userId)) {
            userStatus = Zen21DaysHelper.getUserStatus(userId);
        }
        return userStatus;
    }

    /**
     * Same window test as isDays21CurDay without touching the punch flag, and the end minute is
     * excluded: 22:00 to 07:00 is true from 22:00 through 06:59, and 13:00 to 15:00 from 13:00
     * through 14:59.
     */
    public static boolean isInBedTimeRange() {
        boolean ret;
        int[] fromTime = Zen21PreferencesUtil.getBedTimeFrom(BreathApplication.getContext());
        int[] toTime = Zen21PreferencesUtil.getBedTimeTo(BreathApplication.getContext());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        if (fromTime[0] > toTime[0] || (fromTime[0] == toTime[0] && fromTime[1] > toTime[1])) {
            ret = (hour <= toTime[0] && !(hour == toTime[0] && minute >= toTime[1]))
                    || (hour >= fromTime[0] && !(hour == fromTime[0] && minute < fromTime[1]));
        } else {
            ret = (hour > fromTime[0] || (hour == fromTime[0] && minute >= fromTime[1])) &&
                    (hour < toTime[0] || (hour == toTime[0] && minute < toTime[1]));
        }
        LogUtil.i(TAG, "isInBedTimeRange ret = " + ret);
        return ret;
    }

    /**
     * A joined user stays in the challenge until the cached status holds both the zen21day medal
     * and at least 21 days; a missing cached status also counts as in the challenge.
     */
    public static boolean isInChallenge() {
        boolean ret = false;
        UserInfo.UserStatus userStatus = getUserStatus();
        if (isJoinIn()) {
            if (null == userStatus || MedalUtils.findMedal(userStatus, "zen21day") == null
                    || userStatus.mDays21 < ZenUtils.SPECIAL_DAY_TWENTY_ONE) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * A newly earned 7-day medal is flagged, shown and returns at once, leaving the 14-day and
     * 21-day dialogs for a later call; otherwise those two can both appear in one call. Each show
     * flag is set so that medal's dialog appears only once.
     */
    public static void checkToMedalDialog(Context context) {
        UserInfo.UserStatus userStatus = getUserStatus();

        boolean got7Medal = MedalUtils.findMedal(userStatus, "zen7day") != null;
        boolean show7Medal = Zen21PreferencesUtil.getBooleanPreference(Zen21PreferencesUtil.KEY_SHOW_7_MEDALS);
        if (got7Medal && !show7Medal) {
            Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_SHOW_7_MEDALS, true);
            showMedalDialog(context, "zen7day");
            return;
        } else {
            boolean got14Medal = MedalUtils.findMedal(userStatus, "zen14day") != null;
            boolean show14Medal = Zen21PreferencesUtil.getBooleanPreference(Zen21PreferencesUtil.KEY_SHOW_14_MEDALS);
            if (got14Medal && !show14Medal) {
                showMedalDialog(context, "zen14day");
                Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_SHOW_14_MEDALS, true);
            }
        }

        boolean got21Medal = MedalUtils.findMedal(userStatus, "zen21day") != null;
        boolean show21Medal = Zen21PreferencesUtil.getBooleanPreference(Zen21PreferencesUtil.KEY_SHOW_21_MEDALS);
        if (got21Medal && !show21Medal) {
            Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_SHOW_21_MEDALS, true);
            showMedalDialog(context, "zen21day");
        }
    }

    private static void showMedalDialog(Context context, String type) {
        MedalUnlockDialog medalUnlockDialog = new MedalUnlockDialog(context);
        medalUnlockDialog.setMedalType(type);
        medalUnlockDialog.show();
    }
}
