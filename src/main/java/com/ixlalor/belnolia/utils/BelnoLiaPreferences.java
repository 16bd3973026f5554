/*
 * Keeps the app's settings as static accessors over two preference stores: the private file named
 * by PREFS_FILE_NAME and the default shared preferences. The file is reached either through the
 * cached sPrefs handle or through a handle fetched per call with a Context. initPreferences must
 * run, while the user is unlocked, before any sPrefs-based accessor has an effect. Until then
 * those getters return their defaults and their setters drop the value without error.
 * Context-based accessors open their store on each call, so they work even if initPreferences
 * never ran, and most of them persist with commit (synchronous) where sPrefs setters use apply
 * (asynchronous).
 */
package com.ixlalor.belnolia.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.UserManager;

import androidx.preference.PreferenceManager;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.service.UserPresentService;

/**
 * Every member is static, so all callers in the process share the two cached handles set by
 * initPreferences.
 */
public class BelnoLiaPreferences {
    private static final String TAG = "f1";
    /**
     * Both sPrefs and getBelnoLiaPrefs open this same file name, so a key written through one path
     * is read back by the other.
     */
    private static final String PREFS_FILE_NAME = "brick_mode_preferences";
    /**
     * Stays null until initPreferences sees an unlocked user; each sPrefs accessor checks for null
     * rather than failing.
     */
    private static SharedPreferences sPrefs;
    private static SharedPreferences sCompatPrefs;
    private static final String MUSIC_VOLUME_KEY = "musicVolume";
    private static final String ALARM_VOLUME_KEY = "alarmVolume";
    private static final String NOTIFICATION_VOLUME_KEY = "notificationVolume";
    private static final String RING_VOLUME_KEY = "ringVolume";
    private static final String HOME_PACKAGE_NAME_KEY = "home_packageName";
    private static final String HOME_CLASS_NAME_KEY = "home_className";
    private static final String PHONE_CALL_PACKAGE_NAME_KEY = "phone_call_packageName";
    private static final String SOCKET_DISCONNECT_TIME_KEY = "socket_disconnect_time";
    public static final String NOTIFICATION_SYNC_STATE_KEY = "notification_sync_state";
    private static final String IS_SHOW_GUIDE_KEY = "preferences_is_show_guide";
    private static final String IS_SHOW_POLICY_UPDATE_KEY = "preferences_is_show_policy_update";
    private static final String IS_SHOW_POLICY_UPDATE_V2_KEY = "preferences_is_show_policy_update_v2";
    public static final String SETTINGS_SCREEN_DISPLAY_KEY = "settings_screen_display";
    /**
     * This key and IN_ZEN_START_TIME_KEY live in the private file and are written with commit.
     */
    public static final String IN_ZEN_STATUS_REBOOT_TIMES_KEY = "in_zen_status_reboot_times";
    public static final String IN_ZEN_START_TIME_KEY = "in_zen_start_time";
    private static final String BREATH_START_TIME_KEY = "breath_start_time";
    private static final String BREATH_DURATION_KEY = "breath_duration";
    private static final String ZEN_BREATH_START_TIME_KEY = "zen_breath_start_time";
    private static final String ZEN_BREATH_DURATION_KEY = "zen_breath_duration";
    private static final String BREATH_MODE_STATUS_KEY = "breath_mode_status";
    private static final String HOME_NOTIFICATION_STATE_KEY = "preferences_HOME_NOTIFICATION_STATE";
    private static final String HOME_LIGHT_ZEN_DRAG_HIT_KEY = "preferences_home_light_zen_drag_hit";
    public static final String MEDAL_PROMPT_STATUS_TIDE_KEY = "medal_prompt_status_tide";
    public static final String MEDAL_PROMPT_STATUS_ZEN_TOGETHER_KEY = "medal_prompt_status_zen_together";
    private static final String FIRST_USE_PHONE_NOTIFY_KEY = "first_use_phone_notify";

    private static final String ENTRANCE_SHOWED_USED_KEY = "entrance_showed_used";

    public static final String DOMAIN_MESSAGE_KEY = "domain_message_13.1";

    public static final String SAVED_GESTURE_KEY = "saved_gesture";

    public static final String SHOW_FEEDBACK_IN_SETTINGS_KEY = "show_feedback_in_settings";
    public static final String FEEDBACK_STD_ID_KEY = "feedback_stdid";

    // 是否使用网络
    public static final String NETWORK_ALLOW_KEY = "network_allow";
    public static final String USE_NOTIFICATION_SWITCH_KEY = "preferences_use_notification_switch";
    public static final String NOTIFICATION_INTERVAL_KEY = "preferences_notification_interval";
    /**
     * Used both when no interval is stored and when the stored text fails to parse as an integer.
     */
    public static final int DEFAULT_NOTIFICATION_INTERVAL = 2;
    public static final String DAILY_NOTIFICATION_SWITCH_KEY = "preferences_daily_notification_switch";
    public static final String DAILY_NOTIFICATION_HOUR_KEY = "preferences_daily_notification_time_hour";
    /**
     * Combined with the minute default of 0, an unset daily notification time reads as 10:00.
     */
    private static final int DEFAULT_NOTIFICATION_HOUR = 10;
    public static final String DAILY_NOTIFICATION_MINUTE_KEY = "preferences_daily_notification_time_minute";
    public static final String DAILY_NOTIFICATION_CONTENT_KEY = "preferences_daily_notification_content";
    private static final String EMPTY_STRING = "";
    private static final String FIRST_IN_SUPER_ZEN_KEY = "first_in_super_zen";

    /**
     * When the user is unlocked, both cached handles are opened. Otherwise the caches are left as
     * they were and UserPresentService is started instead.
     */
    public static void initPreferences(Context context) {
        if (isUserUnlocked(context)) {
            sPrefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
            sCompatPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            // Context.startService can throw, for example when the platform refuses a service
            // start from the background, so the failure is logged with the app's foreground state
            // instead of being propagated.
            try {
                context.startService(new Intent(context, UserPresentService.class));
            } catch (Exception exception) {
                LogUtils2.error(TAG, "isBackground=" + BreathModeUtil.isAppForeground(context));
                LogUtils2.error(TAG, exception.toString());
            }
        }
    }

    /**
     * Returns 0 both when no start time was stored and when sPrefs is not yet initialised.
     */
    public static long getBreathStartTime() {
        if (sPrefs != null) {
            return sPrefs.getLong(BREATH_START_TIME_KEY, 0);
        }
        return 0;
    }

    public static void setBreathStartTime(long startTime) {
        if (sPrefs != null) {
            sPrefs.edit().putLong(BREATH_START_TIME_KEY, startTime).apply();
        }
    }

    /**
     * Integer.MIN_VALUE marks "no duration stored", so callers can tell a missing value from a
     * stored duration of 0.
     */
    public static int getBreathDuration() {
        if (sPrefs != null) {
            return sPrefs.getInt(BREATH_DURATION_KEY, Integer.MIN_VALUE);
        }
        return Integer.MIN_VALUE;
    }

    public static void setBreathDuration(int duration) {
        if (sPrefs != null) {
            sPrefs.edit().putInt(BREATH_DURATION_KEY, duration).apply();
        }
    }

    /**
     * The value goes through the external provider helper rather than either preference store
     * here, so no getter in this class reads it back.
     */
    public static void setZenBreathStartTime(Context context, long startTime) {
        com.oplus.compat.provider.b_2.b_3.h(ZEN_BREATH_START_TIME_KEY, startTime);
    }

    public static void setZenBreathDuration(Context context, int zenBreathDuration) {
        com.oplus.compat.provider.b_2.b_3.h(ZEN_BREATH_DURATION_KEY, zenBreathDuration);
    }

    /**
     * commit blocks until the write reaches disk, and its success result is ignored. Because this
     * goes through getBelnoLiaPrefs, it works before initPreferences has run.
     */
    public static void setBreathModeStatus(Context context, boolean isBreathMode) {
        getBelnoLiaPrefs(context).edit().putBoolean(BREATH_MODE_STATUS_KEY, isBreathMode).commit();
    }

    /**
     * A missing key reads as true, so breath mode counts as on until something stores false.
     */
    public static boolean isBreathModeStatus(Context context) {
        return getBelnoLiaPrefs(context).getBoolean(BREATH_MODE_STATUS_KEY, true);
    }

    /**
     * Context.getSharedPreferences returns the same in-memory instance for a given name within a
     * process, so calling this on each access does not reload the file.
     */
    private static SharedPreferences getBelnoLiaPrefs(Context context) {
        return context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setDomainMessage(Context context, String message) {
        getBelnoLiaPrefs(context).edit().putString(DOMAIN_MESSAGE_KEY, message).commit();
    }

    public static String getDomainMessage(Context context) {
        return getBelnoLiaPrefs(context).getString(DOMAIN_MESSAGE_KEY, EMPTY_STRING);
    }

    /**
     * These generic writers take any key into the private file, so a caller-chosen key can overlap
     * a named constant such as BREATH_MODE_STATUS_KEY. They are no-ops before initialisation.
     */
    public static void saveBoolean(String saveKey, boolean save) {
        if (sPrefs != null) {
            sPrefs.edit().putBoolean(saveKey, save).apply();
        }
    }

    public static void saveString(String saveKey, String save) {
        if (sPrefs != null) {
            sPrefs.edit().putString(saveKey, save).apply();
        }
    }

    /**
     * A missing key and an uninitialised store both yield an empty string.
     */
    public static String getStoredString(String saveKey) {
        if (sPrefs != null) {
            return sPrefs.getString(saveKey, EMPTY_STRING);
        }
        return EMPTY_STRING;
    }

    /**
     * The arguments come in the order status, then key, the reverse of saveBoolean. This write
     * uses commit and does not depend on sPrefs.
     */
    public static void saveBooleanToPrefs(Context context, boolean status, String key) {
        getBelnoLiaPrefs(context).edit().putBoolean(key, status).commit();
    }

    /**
     * This and the next three volume setter/getter pairs follow the same pattern. A missing value
     * or an uninitialised store reads as 0.
     */
    public static void setMusicVolume(int musicVolume) {
        if (sPrefs != null) {
            sPrefs.edit().putInt(MUSIC_VOLUME_KEY, musicVolume).apply();
        }
    }

    public static int getMusicVolume() {
        if (sPrefs != null) {
            return sPrefs.getInt(MUSIC_VOLUME_KEY, 0);
        }
        return 0;
    }

    public static void setAlarmVolume(int alarmVolume) {
        if (sPrefs != null) {
            sPrefs.edit().putInt(ALARM_VOLUME_KEY, alarmVolume).apply();
        }
    }

    public static int getAlarmVolume() {
        if (sPrefs != null) {
            return sPrefs.getInt(ALARM_VOLUME_KEY, 0);
        }
        return 0;
    }

    public static void setNotificationVolume(int notificationVolume) {
        if (sPrefs != null) {
            sPrefs.edit().putInt(NOTIFICATION_VOLUME_KEY, notificationVolume).apply();
        }
    }

    public static int getNotificationVolume() {
        if (sPrefs != null) {
            return sPrefs.getInt(NOTIFICATION_VOLUME_KEY, 0);
        }
        return 0;
    }

    public static void setRingVolume(int ringVolume) {
        if (sPrefs != null) {
            sPrefs.edit().putInt(RING_VOLUME_KEY, ringVolume).apply();
        }
    }

    public static int getRingVolume() {
        if (sPrefs != null) {
            return sPrefs.getInt(RING_VOLUME_KEY, 0);
        }
        return 0;
    }

    /**
     * Stores an empty string instead of removing the key. It returns an empty string whether or
     * not the write happened.
     */
    public static String clearHomePackageName() {
        if (sPrefs != null) {
            sPrefs.edit().putString(HOME_PACKAGE_NAME_KEY, EMPTY_STRING).apply();
        }
        return EMPTY_STRING;
    }

    public static void setHomePackageName(String packageName) {
        if (sPrefs != null) {
            sPrefs.edit().putString(HOME_PACKAGE_NAME_KEY, packageName).apply();
        }
    }

    /**
     * Returns an empty string both after clearHomePackageName and when nothing was ever stored, so
     * the two cases cannot be told apart.
     */
    public static String getHomePackageName() {
        if (sPrefs != null) {
            return sPrefs.getString(HOME_PACKAGE_NAME_KEY, EMPTY_STRING);
        }
        return EMPTY_STRING;
    }

    public static void setHomeClassName(String className) {
        if (sPrefs != null) {
            sPrefs.edit().putString(HOME_CLASS_NAME_KEY, className).apply();
        }
    }

    public static String getHomeClassName() {
        if (sPrefs != null) {
            return sPrefs.getString(HOME_CLASS_NAME_KEY, EMPTY_STRING);
        }
        return EMPTY_STRING;
    }

    public static void setPhoneCallPackageName(String packageName) {
        if (sPrefs != null) {
            sPrefs.edit().putString(PHONE_CALL_PACKAGE_NAME_KEY, packageName).apply();
        }
    }

    public static String getPhoneCallPackageName() {
        if (sPrefs != null) {
            return sPrefs.getString(PHONE_CALL_PACKAGE_NAME_KEY, EMPTY_STRING);
        }
        return EMPTY_STRING;
    }

    /**
     * Uses the default preferences, not the private file, so the same key name in the other store
     * is an independent value.
     */
    public static void setNotificationSyncState(Context context, boolean state) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(NOTIFICATION_SYNC_STATE_KEY, state).apply();
    }

    /**
     * An absent key reads as true, meaning sync is on by default.
     */
    public static boolean isNotificationSyncState(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(NOTIFICATION_SYNC_STATE_KEY, true);
    }

    public static boolean isShowGuide(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(IS_SHOW_GUIDE_KEY, true);
    }

    public static void setShowGuide(Context context, boolean state) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(IS_SHOW_GUIDE_KEY, state).apply();
    }

    /**
     * On any other brand this returns false without reading the stored flag, so
     * setPolicyUpdateShown has no visible effect there. Build.BRAND is compared
     * case-insensitively.
     */
    public static boolean isPolicyUpdateShown() {
        if (!"ONEPLUS".equalsIgnoreCase(Build.BRAND)) {
            LogUtils2.debug(TAG, "not export oneplus");
            return false;
        }
        // Reads through BreathApplication.getContext(), so it needs that application context to be
        // available at call time.
        return PreferenceManager.getDefaultSharedPreferences(BreathApplication.getContext())
                .getBoolean(IS_SHOW_POLICY_UPDATE_KEY, true);
    }

    public static void setPolicyUpdateShown(boolean state) {
        PreferenceManager.getDefaultSharedPreferences(BreathApplication.getContext())
                .edit().putBoolean(IS_SHOW_POLICY_UPDATE_KEY, state).apply();
    }

    /**
     * Unlike the first policy flag, this one has no brand check and defaults to true everywhere.
     */
    public static boolean isPolicyUpdateV2Shown() {
        return PreferenceManager.getDefaultSharedPreferences(BreathApplication.getContext())
                .getBoolean(IS_SHOW_POLICY_UPDATE_V2_KEY, true);
    }

    public static void setPolicyUpdateV2Shown(boolean state) {
        PreferenceManager.getDefaultSharedPreferences(BreathApplication.getContext())
                .edit().putBoolean(IS_SHOW_POLICY_UPDATE_V2_KEY, state).apply();
    }

    public static void setSettingsScreenDisplay(Context context, boolean settingsScreenDisplay) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SETTINGS_SCREEN_DISPLAY_KEY, settingsScreenDisplay).apply();
    }

    public static boolean isSettingsScreenDisplay(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SETTINGS_SCREEN_DISPLAY_KEY, true);
    }

    /**
     * Other values return without writing, so the previous choice remains: after storing 1, a call
     * with 2 still leaves 1.
     */
    public static void setSavedGesture(Context context, int gestureType) {
        // only gesture types 0 and 1 are stored
        if (gestureType != 0 && gestureType != 1) {
            return;
        }
        getBelnoLiaPrefs(context).edit().putInt(SAVED_GESTURE_KEY, gestureType).commit();
    }

    /**
     * Returns 0 when no gesture was ever saved.
     */
    public static int getSavedGesture(Context context) {
        return getBelnoLiaPrefs(context).getInt(SAVED_GESTURE_KEY, 0);
    }

    public static void setInZenStatusRebootTimes(Context context, int times) {
        getBelnoLiaPrefs(context).edit().putInt(IN_ZEN_STATUS_REBOOT_TIMES_KEY, times).commit();
    }

    public static int getInZenStatusRebootTimes(Context context) {
        return getBelnoLiaPrefs(context).getInt(IN_ZEN_STATUS_REBOOT_TIMES_KEY, 0);
    }

    public static void setInZenStartTime(Context context, long time) {
        getBelnoLiaPrefs(context).edit().putLong(IN_ZEN_START_TIME_KEY, time).commit();
    }

    public static long getInZenStartTime(Context context) {
        return getBelnoLiaPrefs(context).getLong(IN_ZEN_START_TIME_KEY, 0L);
    }

    public static boolean isShowFeedbackInSettings(Context context) {
        return getBelnoLiaPrefs(context).getBoolean(SHOW_FEEDBACK_IN_SETTINGS_KEY, false);
    }

    public static void setShowFeedbackInSettings(Context context, boolean show) {
        getBelnoLiaPrefs(context).edit().putBoolean(SHOW_FEEDBACK_IN_SETTINGS_KEY, show).commit();
    }

    /**
     * The default here is null, unlike the other string getters, which fall back to an empty
     * string.
     */
    public static String getFeedbackStdId(Context context) {
        return getBelnoLiaPrefs(context).getString(FEEDBACK_STD_ID_KEY, null);
    }

    public static void setFeedbackStdId(Context context, String stdId) {
        getBelnoLiaPrefs(context).edit().putString(FEEDBACK_STD_ID_KEY, stdId).commit();
    }

    /**
     * Removes only from the private file. Keys kept in the default preferences, such as
     * NETWORK_ALLOW_KEY, are untouched.
     */
    public static void removePref(Context context, String prefName) {
        getBelnoLiaPrefs(context).edit().remove(prefName).commit();
    }

    /**
     * Queries UserManager twice, once for the log line and once for the result. Any exception,
     * such as a null service, is swallowed and treated as unlocked.
     */
    public static boolean isUserUnlocked(Context context) {
        try {
            UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            LogUtils2.debug(TAG, "isUserUnlocked: " + userManager.isUserUnlocked());
            return userManager.isUserUnlocked();
        } catch (Exception e) {
            // ignored
        }
        return true;
    }

    /**
     * Defaults to false, so network use stays off until explicitly allowed. The setter writes it
     * synchronously with commit.
     */
    public static boolean isNetworkAllow(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(NETWORK_ALLOW_KEY, false);
    }

    public static void setNetworkAllow(Context context, boolean allow) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(NETWORK_ALLOW_KEY, allow).commit();
    }

    public static boolean isUseNotificationSwitch(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(USE_NOTIFICATION_SWITCH_KEY, false);
    }

    public static void setUseNotificationSwitch(Context context, boolean switchState) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(USE_NOTIFICATION_SWITCH_KEY, switchState).apply();
    }

    /**
     * The interval is stored as text and parsed here. A stored "5" yields 5, a stored "abc" is
     * logged and yields 2, and a missing key parses the default "2".
     */
    public static int getNotificationInterval(Context context) {
        int interval = DEFAULT_NOTIFICATION_INTERVAL;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            interval = Integer.parseInt(
                    preferences.getString(NOTIFICATION_INTERVAL_KEY, String.valueOf(interval)));
        } catch (NumberFormatException e) {
            LogUtils2.debug(TAG, "getNotificationInterval parseInt error");
        }
        return interval;
    }

    /**
     * Writes the number as text so that getNotificationInterval's parse round-trips it.
     */
    public static void setNotificationInterval(Context context, int interval) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(NOTIFICATION_INTERVAL_KEY, String.valueOf(interval)).apply();
    }

    public static boolean isDailyNotificationSwitchOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(DAILY_NOTIFICATION_SWITCH_KEY, false);
    }

    public static void setDailyNotificationSwitch(Context context, boolean on) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(DAILY_NOTIFICATION_SWITCH_KEY, on).apply();
    }

    /**
     * Returns 10 when no hour is stored.
     */
    public static int getDailyNotificationHour(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(DAILY_NOTIFICATION_HOUR_KEY, DEFAULT_NOTIFICATION_HOUR);
    }

    public static void setDailyNotificationHour(Context context, int hour) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(DAILY_NOTIFICATION_HOUR_KEY, hour).apply();
    }

    public static int getDailyNotificationMinute(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(DAILY_NOTIFICATION_MINUTE_KEY, 0);
    }

    public static void setDailyNotificationMinute(Context context, int minute) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(DAILY_NOTIFICATION_MINUTE_KEY, minute).apply();
    }

    /**
     * There is no matching setter here, so the content is only read from the default preferences.
     */
    public static String getDailyNotificationContent(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(DAILY_NOTIFICATION_CONTENT_KEY, EMPTY_STRING);
    }

    /**
     * A missing key and an uninitialised store both read as true, meaning "first time".
     */
    public static boolean isFirstInSuperZen() {
        if (sPrefs != null) {
            return sPrefs.getBoolean(FIRST_IN_SUPER_ZEN_KEY, true);
        }
        return true;
    }

    public static void setFirstInSuperZen(boolean firstInSuperZen) {
        if (sPrefs != null) {
            sPrefs.edit().putBoolean(FIRST_IN_SUPER_ZEN_KEY, firstInSuperZen).apply();
        }
    }

    /**
     * This flag lives in the default preferences, while the light-zen drag flag below lives in the
     * cached private file.
     */
    public static boolean isHomeNotificationState(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(HOME_NOTIFICATION_STATE_KEY, true);
    }

    public static void setHomeNotificationState(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(HOME_NOTIFICATION_STATE_KEY, status).apply();
    }

    public static void setHomeLightZenDragHit(boolean status) {
        if (sPrefs != null) {
            sPrefs.edit().putBoolean(HOME_LIGHT_ZEN_DRAG_HIT_KEY, status).apply();
        }
    }

    /**
     * Returns a boxed Boolean, which is non-null on both paths shown here.
     */
    public static Boolean isHomeLightZenDragHit() {
        if (sPrefs != null) {
            return sPrefs.getBoolean(HOME_LIGHT_ZEN_DRAG_HIT_KEY, false);
        }
        return false;
    }


    public static void setEntranceShowedUsed(boolean status) {
        if (sPrefs != null) {
            sPrefs.edit().putBoolean(ENTRANCE_SHOWED_USED_KEY, status).apply();
        }
    }

    public static boolean isEntranceShowedUsed() {
        if (sPrefs != null) {
            return sPrefs.getBoolean(ENTRANCE_SHOWED_USED_KEY, false);
        }
        return false;
    }

    /**
     * Starts as true and can only be switched to false through disableFirstUsePhoneNotify.
     */
    public static boolean isFirstUsePhoneNotify(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(FIRST_USE_PHONE_NOTIFY_KEY, true);
    }

    public static void disableFirstUsePhoneNotify(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(FIRST_USE_PHONE_NOTIFY_KEY, false).apply();
    }

    /**
     * Generic long and boolean accessors over the cached file. Before initialisation, reads return
     * the caller's default and writes are dropped.
     */
    public static void setLongPref(String name,long value) {
        if (sPrefs != null) {
            sPrefs.edit().putLong(name, value).apply();
        }
    }

    public static Long getLongPref(String name,long defaultValue) {
        if (sPrefs != null) {
            return sPrefs.getLong(name, defaultValue);
        }
        return defaultValue;
    }

    public static void setBooleanPref(String name,boolean value) {
        if (sPrefs != null) {
            sPrefs.edit().putBoolean(name,value).apply();
        }
    }

    public static boolean getBooleanPref(String name,boolean defaultValue) {
        if (sPrefs != null) {
            return sPrefs.getBoolean(name, defaultValue);
        }
        return defaultValue;
    }

    /**
     * The monitor settings use literal key strings instead of constants, so any other code reading
     * them must spell the keys the same way.
     */
    public static void setMonitorAlarmSet(boolean value) {
        if (sPrefs != null) {
            sPrefs.edit().putBoolean("is_set_monitor_alarm",value).apply();
        }
    }

    public static Boolean getMonitorAlarmSet() {
        if (sPrefs != null) {
            return sPrefs.getBoolean("is_set_monitor_alarm",false);
        }
        return false;
    }

    public static void setMonitorTimes(int monitorTimes) {
        if (sPrefs != null) {
            sPrefs.edit().putInt("monitor_times",monitorTimes).apply();
        }
    }
    public static int getMonitorTimes() {
        if (sPrefs != null) {
            return sPrefs.getInt("monitor_times",0);
        }
        return 0;
    }
    /**
     * The date is stored as whatever string the caller supplies. No format is checked.
     */
    public static void setMonitorDate(String monitorDate) {
        if (sPrefs != null) {
            sPrefs.edit().putString("monitor_date",monitorDate).apply();
        }
    }
    public static String getMonitorDate() {
        if (sPrefs != null) {
            return sPrefs.getString("monitor_date","");
        }
        return "";
    }

}
