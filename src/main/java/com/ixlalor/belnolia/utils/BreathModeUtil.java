/*
 * Static helpers that start and stop a full-screen breath mode, plus assorted device, package and
 * settings queries. Starting goes through startBreathModeWithLockState: it refuses on a satellite
 * link or in car mode, and toggles the mode off if it is already on. Otherwise it records start
 * state and saves the current default launcher and dialer to BelnoLiaPreferences. It then enables
 * InBreathModeActivity, makes it the default home and launches it with a home intent.
 * turnOffBreathMode reverses this from the same preferences: restoreDefaultHome and
 * recoverDefaultPhoneCall read what saveDefaultHome and saveDefaultPhoneCall stored, and the
 * activity is disabled again. The only state held in this class is a cached reflective method that
 * showToast uses to let toasts appear over the lock screen.
 */
package com.ixlalor.belnolia.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.HomeActivity;
import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.application.ApplicationLifecycle;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.data.AccountRepo;
import com.ixlalor.belnolia.extensions.GlobalKt;
import com.ixlalor.belnolia.net.account.AccountManager2;
import com.ixlalor.belnolia.net.util.DomainUtil;
import com.ixlalor.belnolia.net.util.NetLog;
import com.ixlalor.belnolia.service.BreathModeTileService;
import com.oplus.multiapp.OplusMultiAppManager;
import com.oplus.wrapper.provider.Settings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import app.common.ApiException;
import dialer.DialerUtil;
import app.exception.EponaException;

public class BreathModeUtil {

    private static final String TAG = "Util";

    public static final int SECOND_MILLIS = 1000;

    public static final int MINUTE_MILLIS = 60 * 1000;

    public static final int MAX_RETRY_COUNT = 20;

    public static final int INVALID_VALUE = -1;

    public static final String DEVICE_ID_KEY = "com.ixlalor.device_id";

    public static final int STATE_ON = 1;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final String SMART_DRIVE_SETTINGS_PREFIX = "smartdrive.smart_drive_settings.";
    public static final String SMART_DRIVE_SWITCH_KEY = "smart_drive_switch";
    public static final String BREATH_MODE_STATUS_KEY = "op_breath_mode_status";
    public static final String BREATH_MODE_STATUS_SECURE_KEY = "op_breath_mode_status";
    public static final String EXIT_ZEN_MODE_KEY = "exit_zen_mode";
    public static final String LIGHT_BREATH_MODE_STATUS_KEY = "op_light_breath_mode_status";
    public static final String LIGHT_ZEN_WHITE_STRING_KEY = "light_zen_white_string";
    public static final String DISPLAY_ZEN_AOD_KEY = "display_zen_aod";
    public static final String DISPLAY_ZEN_AOD_REST_KEY = "display_zen_aod_rest";
    public static final String AOD_PROVIDER_URI = "content://com.ixlalor.belnolia.AodProvider";
    public static final int STATE_NONE_LIMIT = 999;
    public static final int STATE_OFF = 0;

    /**
     * Both getGestureOpenState and setGestureState address the single row with id 1 of this
     * provider and its open_type column.
     */
    public static final Uri GESTURE_GUIDE_URI = Uri.parse("content://com.oplus.gestureguide/black/setting");
    /**
     * Reflective handle to Toast.getWindowParams, cached after the first successful lookup. While
     * lookup keeps failing it stays null and showToast retries on every call.
     */
    private static Method toastWindowParamsMethod = null;

    /**
     * @param context The Context.
     * @return If in zen mode.
     */
    @SuppressLint("NewApi")
    public static boolean isZenModeOn(Context context) {
        // A missing zen_mode setting reads as 0, and the result is true whenever the stored value
        // differs from the wrapper's ZEN_MODE_OFF constant.
        return (Settings.Global.ZEN_MODE_OFF
                != android.provider.Settings.Global.
                getInt(context.getContentResolver(), "zen_mode", 0));
    }

    /**
     * reset BreathMode state.
     *
     * @param context the context
     */
    private static void resetBreathModeState(Context context) {
        // turnOffBreathMode runs this on a separate thread, so the notification unblocking can
        // still be in progress after turnOffBreathMode returns.
        ZenUtil.unForbidNotification(context);
    }

    private static void showSucceededQuickSettingToast(Context context) {
        Toast.makeText(context,
                context.getString(R.string.succeeded_quick_setting),
                Toast.LENGTH_SHORT).show();
    }

    private static void showFailedQuickSettingToast(Context context) {
        Toast.makeText(context,
                context.getString(R.string.failed_quick_setting),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Both the already-added and the newly-added results count as success, and any other result
     * code shows the failure toast. The toasts are posted to the main looper because the executor
     * passed in by requestAddBreathModeTile runs this callback on whatever thread delivers it.
     */
    private static void handleTileAddResult(Context context, Integer result) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (result == StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ALREADY_ADDED
                || result == StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ADDED) {
            handler.post(() -> showSucceededQuickSettingToast(context));
        } else {
            handler.post(() -> showFailedQuickSettingToast(context));
        }
    }

    /**
     * Restores the launcher that saveDefaultHome recorded. If either the package or the class name
     * is empty, nothing was saved and the current home is left as is. Passes false here, while
     * startBreathModeWithLockState passes true when installing its own activity.
     */
    public static void restoreDefaultHome() {
        String packageName = BelnoLiaPreferences.getHomePackageName();
        String activityName = BelnoLiaPreferences.getHomeClassName();
        if (!packageName.isEmpty() && !activityName.isEmpty()) {
            ComponentName componentName = new ComponentName(packageName, activityName);

            DefaultHomeUtil.setDefaultHome(componentName, false);
        }
    }

    /**
     * restore default phone call
     */
    private static void recoverDefaultPhoneCall(Context context) {
        // The package read here is the dialer that saveDefaultPhoneCall recorded when breath mode
        // started.
        String packageName = BelnoLiaPreferences.getPhoneCallPackageName();
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        String defaultSystemDialer = telecomManager.getSystemDialerPackage();
        LogUtils2.info(TAG, "recoveryDefaultPhoneCall pkgName:" + packageName
                + "; defaultSystemDialer = " + defaultSystemDialer);
        // Nothing happens when no dialer was saved or when the saved dialer is the system dialer;
        // a failure from setDefaultDialerApplication is only logged.
        if (!TextUtils.isEmpty(packageName) && !packageName.equals(defaultSystemDialer)) {
            try {
                DialerUtil.setDefaultDialerApplication(packageName);
            } catch (EponaException e) {
                LogUtils2.errorWithThrowable(
                        TAG, "recoveryDefaultPhoneCall, setDefaultDialerApplication error", e);
            }
        }
    }

    @SuppressLint("WrongConstant")
    public static void requestAddBreathModeTile(Context context) {
        // Below API 33 the request is skipped entirely, so neither toast appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//API 33（Android 13）
            Icon icon = Icon.createWithResource(context, R.drawable.zen_control_center_icon);
            // The callback runs inline on the thread that delivers the result, which is why
            // handleTileAddResult posts its toasts to the main looper.
            Executor executor = Runnable::run;
            Consumer<Integer> callback = result -> handleTileAddResult(context, result);
            ComponentName componentName = new ComponentName(context.getPackageName(),
                    BreathModeTileService.class.getName());
            StatusBarManager statusBarManager = (StatusBarManager) context.getSystemService(Context.STATUS_BAR_SERVICE);

            statusBarManager.requestAddTileService(
                    componentName,
                    context.getResources().getString(R.string.app_name_zen_space),
                    icon,
                    executor, callback);
        }
    }

    /**
     * Passes the light zen white string key an empty string and each status and AOD key STATE_OFF,
     * then zeroes both stored breath durations. turnOffBreathMode and
     * disableBreathModeInCurrentPage both call this method.
     */
    public static void resetBreathModeSettings(Context context) {
        com.oplus.compat.provider.b_2.b_3.i(
                LIGHT_ZEN_WHITE_STRING_KEY, "");
        com.oplus.compat.provider.b_2.b_3.f(
                BREATH_MODE_STATUS_KEY, STATE_OFF);
        com.oplus.compat.provider.b_2.b_3.f(
                BREATH_MODE_STATUS_KEY, STATE_OFF);
        com.oplus.compat.provider.b_2.b_3.f(
                LIGHT_BREATH_MODE_STATUS_KEY, STATE_OFF);
        com.oplus.compat.provider.b_2.b_3.f(
                DISPLAY_ZEN_AOD_KEY, STATE_OFF);
        com.oplus.compat.provider.b_2.b_3.f(
                DISPLAY_ZEN_AOD_REST_KEY, STATE_OFF);

        BelnoLiaPreferences.setBreathDuration(STATE_OFF);

        BelnoLiaPreferences.setZenBreathDuration(context, STATE_OFF);
    }

    /**
     * Must run before the breath activity becomes the default home. When no default home is found,
     * the previously saved values stay in place, and restoreDefaultHome later uses them.
     */
    private static void saveDefaultHome(Context context) {
        ComponentName defaultHome = DefaultHomeUtil.getDefaultHomeComponent(context);
        if (defaultHome != null) {
            LogUtils2.info(TAG, "saveDefaultHome packageName = " + defaultHome.getPackageName() +
                    ",activityName = " + defaultHome.getClassName());
            BelnoLiaPreferences.setHomePackageName(defaultHome.getPackageName());
            BelnoLiaPreferences.setHomeClassName(defaultHome.getClassName());
        }
    }

    /**
     * The dialer package is stored as returned, even if empty, and recoverDefaultPhoneCall skips
     * an empty value.
     */
    private static void saveDefaultPhoneCall(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (telecomManager != null) {
            String packageName = telecomManager.getDefaultDialerPackage();
            BelnoLiaPreferences.setPhoneCallPackageName(packageName);
            LogUtils2.info(TAG, "saveDefaultPhoneCall packageName = " + packageName);
        }
    }

    /**
     * @param context The Context.
     * @param state   The state.
     */
    public static void setGestureState(Context context, int state) {
        // The selection "id = 1" targets the single settings row, matching the query in
        // getGestureOpenState.
        StringBuilder selection = new StringBuilder().append("id").append(" = ").append("1");
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("open_type", state);
        // Every failure is logged and swallowed, so callers never see an exception from the
        // update.
        try {
            contentResolver.update(GESTURE_GUIDE_URI, contentValues, selection.toString(), null);
        } catch (IllegalArgumentException e) {
            NetLog.error(TAG, "setGestureState IllegalArgumentException: " + e.getMessage());
        } catch (SQLiteException e1) {
            NetLog.error(TAG, "setGestureState SQLiteException: " + e1.getMessage());
        } catch (Exception e2) {
            NetLog.error(TAG, "setGestureState Exception: " + e2.getMessage());
        }

        // The change notification is sent even when the update above failed.
        try {
            context.getContentResolver().notifyChange(GESTURE_GUIDE_URI, null);
        } catch (Exception e3) {
            NetLog.error(TAG, "setGestureState setGestureState: ");
        }
    }

    /**
     * Builds a short toast and, when Toast.getWindowParams can be resolved reflectively, adds
     * FLAG_SHOW_WHEN_LOCKED to its window so it can show over the lock screen. If the lookup or
     * the call fails, the toast is still shown, just without the flag.
     */
    public static void showToast(Context context, String toastString) {
        Toast toast = Toast.makeText(context, toastString, Toast.LENGTH_SHORT);
        // The lookup is retried on every call for as long as it keeps failing, because a failed
        // lookup leaves the field null.
        if (BreathModeUtil.toastWindowParamsMethod == null) {
            initWindowParamsMethod();
        }

        Method method = BreathModeUtil.toastWindowParamsMethod;
        if (method != null) {
            try {
                WindowManager.LayoutParams param = (WindowManager.LayoutParams) method.invoke(toast, new Object[] {});
                if (param != null) {
                    param.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
                }
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NullPointerException e) {
                LogUtils2.error(TAG, "showToast() failed! " + e.getMessage());
            }
        }

        toast.show();
    }

    /**
     * Same as startBreathModeWithLockState with isFromLockedTileService set to false.
     */
    public static void startBreathMode(Activity activity, String fromWhere, int zenId,
                                       int interrupts, boolean isDelayZen) {
        startBreathModeWithLockState(activity, fromWhere, zenId, interrupts, isDelayZen, false);
    }

    public static void startBreathModeWithLockState(Activity activity, String fromWhere, int zenId,
                                                    int interrupts, boolean isDelayZen, boolean isFromLockedTileService) {
        if (SatelliteUtils.isSatelliteConnected()) {
            showToast(activity, activity.getString(R.string.satellite_network_not_available));
            return;
        }

        if (isInCardModeWithWarning(BreathApplication.getApplication())) {
            return;
        }

        // If breath mode is already on, this call toggles it off. An activity other than
        // HomeActivity then finishes and returns. A HomeActivity falls through and starts breath
        // mode again from a freshly reset state.
        boolean status = checkIsInZenModeAndExit();
        if (status) {
            LogUtils2.debug(TAG, "startBreathMode, checkIsInZenModeAndExit");
            activity.setResult(Activity.RESULT_OK);
            if (!(activity instanceof HomeActivity)) {
                activity.finish();
                return;
            }
        }
        LogUtils2.debug(TAG, "startBreathMode fromWhere, " + fromWhere);
        ComponentName componentName = new ComponentName(activity, InBreathModeActivity.class);

        // The status, start time and a zero reboot count are recorded before the launcher is
        // switched.
        BelnoLiaPreferences.setBreathModeStatus(activity, true);
        InBreathModeActivity.isStopped = false;
        BelnoLiaPreferences.setInZenStatusRebootTimes(BreathApplication.getApplication(), 0);
        BelnoLiaPreferences.setInZenStartTime(BreathApplication.getApplication(), System.currentTimeMillis());
        //save default home
        saveDefaultHome(activity);
        //save default phone call
        saveDefaultPhoneCall(activity);

        // The activity is enabled first because a disabled component cannot be chosen as home or
        // started.
        enableBreathModeActivity(activity);
        // A plain home intent is used; after setDefaultHome installs InBreathModeActivity as
        // default home, the intent resolves to it and the extras carry the launch parameters.
        Intent mIntent = new Intent(Intent.ACTION_MAIN);
        mIntent.addCategory(Intent.CATEGORY_HOME);
        mIntent.putExtra("from_where", fromWhere);
        mIntent.putExtra("zen_id", zenId);
        mIntent.putExtra("interrupts", interrupts);
        mIntent.putExtra("key_is_delay_zen", isDelayZen);
        mIntent.putExtra("from_locked_tile_service", isFromLockedTileService);

        DefaultHomeUtil.setDefaultHome(componentName, true);
        activity.startActivity(mIntent);
        activity.overridePendingTransition(R.anim.room_fade_in, R.anim.room_fade_out);
        // A HomeActivity caller stays open; any other caller reports RESULT_OK and finishes.
        if (!(activity instanceof HomeActivity)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /**
     * Launch breath mode activity, not start breath mode
     * @param context The Context.
     */
    public static void launchBreathModeActivity(Context context) {
        // Only opens the activity: unlike startBreathModeWithLockState, it skips the car mode
        // check and changes no status, preferences or default home. FLAG_ACTIVITY_NEW_TASK lets a
        // non-activity context start it.
        if (SatelliteUtils.isSatelliteConnected()) {
            showToast(context, context.getString(R.string.satellite_network_not_available));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(context, InBreathModeActivity.class);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Generate md5 value
     *
     * @param s string to hash
     * @return md5
     */
    @SuppressLint("UnsafeHashAlgorithmDetector")
    public static String md5Hex(String s) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            // Hashes the UTF-8 bytes, and each digest byte becomes two lowercase hex digits. For
            // example, byte 0x0A gives b2 = 10, which is below 0x10, so "0" is prepended to "a" to
            // give "0a", and byte -1 masks to 0xFF and gives "ff". A 16-byte digest always yields
            // 32 characters.
            byte[] md5 = md.digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder stringBuilder = new StringBuilder(2 * md5.length);
            for (byte b : md5) {
                int b2 = b & 0xFF;
                if (b2 < 0x10) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(Integer.toHexString(b2));
            }

            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // null is returned only when the MD5 algorithm is unavailable.
        return null;
    }

    /**
     * Returns false for a null or empty name and when the package manager does not know the
     * package; flags 0 means only the existence check matters.
     */
    public static boolean isPackageInstalled(String packageName, Context context) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The warning toast is shown through the context passed in; startBreathModeWithLockState
     * passes the application context.
     */
    public static boolean isInCardModeWithWarning(Context context) {
        if (isCarModeOn(context)) {
            Toast.makeText(context, context.getString(R.string.text_in_cardmode_warning),
                    Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }

    /**
     * Always works on the application context, whatever the caller, and returns whether an active
     * breath mode had to be turned off.
     */
    public static boolean checkIsInZenModeAndExit() {
        if (isBreathModeOn(BreathApplication.getApplication())) {
            turnOffBreathMode(BreathApplication.getApplication());
            StatusBarUtils.restoreStatusBar();
            return true;
        }
        return false;
    }

    public static void turnOffBreathMode(Context context) {
        LogUtils2.info(TAG, "turn off breath mode start");
        // The launcher is restored first, before disableBreathModeActivity later in this method
        // disables the activity that is currently the default home.
        restoreDefaultHome();
        WorkerUtil.cancelWorker(context, WorkerUtil.getRestWorkName());
        WorkerUtil.cancelFinishWork(context);
        BelnoLiaPreferences.setBreathModeStatus(context, false);
        BelnoLiaPreferences.setBreathStartTime(0L);
        BelnoLiaPreferences.setZenBreathStartTime(context, 0L);
        BelnoLiaPreferences.setInZenStartTime(BreathApplication.getApplication(), 0L);
        // The stored zen mode duration is zeroed in the DataStore as well as in the preferences
        // cleared above.
        GlobalKt.saveData(GlobalKt.getDataStore(), BelnoLiaPreferenceKeys.zenModeDuration, 0);
        resetBreathModeSettings(context);
        ZenUtil.doInterceptApp(false, null);
        new Thread(() -> resetBreathModeState(context)).start();
        recoverDefaultPhoneCall(context);
        DataCleaner.clearData(context);
        disableBreathModeActivity(context);
        // Puts back the gesture open state kept in preferences, writing it through
        // setGestureState.
        setGestureState(context, BelnoLiaPreferences.getSavedGesture(context));
        StatusBarUtils.restoreStatusBar();
        NotificationUtils.cancelRestTipsNotification(context);
        LogUtils2.info(TAG, "turn off breath mode end");

    }

    /**
     * A lighter exit than turnOffBreathMode. It leaves the default home, the start times, the
     * DataStore duration and the enabled activity untouched, and it unblocks notifications
     * synchronously instead of on a new thread.
     */
    public static void disableBreathModeInCurrentPage(Context context) {
        LogUtils2.info(TAG, "disableBreathModeNoInCurrentPage start");
        WorkerUtil.cancelWorker(context, WorkerUtil.getRestWorkName());
        WorkerUtil.cancelFinishWork(context);
        BelnoLiaPreferences.setBreathModeStatus(context, false);
        resetBreathModeSettings(context);
        ZenUtil.doInterceptApp(false, null);
        ZenUtil.unForbidNotification(context);
        recoverDefaultPhoneCall(context);
        DataCleaner.clearData(context);
        setGestureState(context, BelnoLiaPreferences.getSavedGesture(context));
        StatusBarUtils.restoreStatusBar();
        NotificationUtils.cancelRestTipsNotification(context);
        LogUtils2.info(TAG, "disableBreathModeNoInCurrentPage end");
    }

    /**
     * DONT_KILL_APP keeps the process alive while the component state changes; this undoes
     * enableBreathModeActivity.
     */
    private static void disableBreathModeActivity(Context context) {
        ComponentName componentName = new ComponentName(context, InBreathModeActivity.class);
        PackageManager pkgMgr = context.getPackageManager();
        pkgMgr.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    private static void enableBreathModeActivity(Context context) {
        ComponentName componentName = new ComponentName(context, InBreathModeActivity.class);
        PackageManager pkgMgr = context.getPackageManager();
        pkgMgr.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static int dpToPx(int dp) {
        float density = BreathApplication.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px, and 3 dp at density 1.5 gives 4.5 + 0.5
        // = 5 px.
        return (int) ((float) dp * density + 0.5f);
    }

    /**
     * Finishes and removes every task of this app, then terminates the process. If an exception
     * occurs before System.exit, it is logged and the process keeps running.
     */
    public static void exitApp(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.AppTask appTask : am.getAppTasks()) {
                appTask.finishAndRemoveTask();
            }
            System.exit(0);
        } catch (Exception e) {
            LogUtils2.error(TAG, "exitAPP" + e.getLocalizedMessage());
        }
    }

    /**
     * Checks the two packages in a fixed order and returns the third name without checking whether
     * it is installed.
     */
    public static String getCameraPackage(Context mContext) {
        if (isPackageInstalled("com.oplus.camera", mContext)) {
            return "com.oplus.camera";
        } else if (isPackageInstalled("com.ixlalor.camera", mContext)) {
            return "com.ixlalor.camera";
        }
        return "com.oppo.camera";
    }

    /**
     * The id is cached in preferences. The first call uses ANDROID_ID, falls back to a random UUID
     * when that is empty, and stores the result so later calls return the same value.
     */
    public static String getDeviceId(Context context) {
        String deviceId = BelnoLiaPreferences.getStoredString(DEVICE_ID_KEY);
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (TextUtils.isEmpty(androidId)) {
                androidId = UUID.randomUUID().toString();
            }
            deviceId = androidId;
            BelnoLiaPreferences.saveString(DEVICE_ID_KEY, deviceId);
        }
        return deviceId;
    }

    /**
     * Returns 0 when the package is missing or any other error occurs.
     */
    public static long getPackageVersionCode(String packageName) {
        long versionCode = 0;
        try {
            versionCode = BreathApplication.getApplication().getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (Exception e) {
            LogUtils2.error(TAG, "getPackageVersionCode() failed! " + e.getLocalizedMessage());
        }
        return versionCode;
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public static String getPackageVersionName(String packageName) {
        String versionName = "";
        try {
            versionName = BreathApplication.getApplication().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            LogUtils2.error(TAG, "getPackageVersionName() failed! " + e.getLocalizedMessage());
        }
        return versionName;
    }

    /**
     * Starts the account, lifecycle, domain, network and statistics services in this order. Device
     * code polling starts only while no feedback std id is stored, and the account info sync runs
     * last.
     */
    public static void initServices(Context context) {
        AccountManager2.init(context);
        ApplicationLifecycle.Companion.registerAppLife();
        DomainUtil.INSTANCE.init();
        NetworkUtil.getInstance().init();
        StatEventUtils.initStatistics(context);
        if (BelnoLiaPreferences.getFeedbackStdId(context) == null) {
            DeviceCodePoller.startLoggingPoll();
        }
        AccountRepo.Companion.getInstance().syncAccountInfo(false);
    }

    /**
     * Resolves the public method getWindowParams on Toast. When it does not exist, the error is
     * logged and the field stays null, so showToast shows plain toasts.
     */
    public static void initWindowParamsMethod() {
        try {
            LogUtils2.debug(TAG, "initRejectMethods getMethods !");
            BreathModeUtil.toastWindowParamsMethod = Toast.class.getMethod("getWindowParams");
            LogUtils2.debug(TAG, "initRejectMethods getWindowParams ok!");
        } catch (NoSuchMethodException e) {
            LogUtils2.error(TAG, "initRejectMethods() failed! " + e.getMessage());
        }
    }

    /**
     * Finds this app's process by its package name and returns whether its importance equals
     * IMPORTANCE_CACHED; if no process matches, returns false.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.processName.equals(context.getPackageName())) {

                return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            }
        }

        return false;
    }

    /**
     * Looks only at the top task and compares className with both the package and the class name
     * of its top activity, so passing a package name also matches. Any exception is logged and the
     * method returns false.
     */
    public static boolean isBreathModeTopInstance(Context context, String className) {
        if (context != null && !TextUtils.isEmpty(className)) {
            try {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                //noinspection deprecation
                List<ActivityManager.RunningTaskInfo> runningTaskInfoList = manager.getRunningTasks(1);
                if (runningTaskInfoList != null) {
                    if (runningTaskInfoList.size() > 0) {

                        ComponentName cn = runningTaskInfoList.get(0).topActivity;
                        return className.equals(cn.getPackageName()) || className.equals(cn.getClassName());

                    }
                }
            } catch (Exception e) {
                LogUtils2.info(TAG, "isBreathModeTopInstance" + e.getLocalizedMessage());
            }
        }

        return false;
    }

    /**
     * Returns 0 when the cursor is null or empty, or on any error, including a missing open_type
     * column, for which getColumnIndexOrThrow throws.
     */
    public static int getGestureOpenState(Context context) {
        StringBuilder selection = new StringBuilder().append("id").append(" = ").append("1");

        int gestureState = 0;

        try {
            try (Cursor cursor = context.getContentResolver().query(GESTURE_GUIDE_URI, null, selection.toString(), null, null)) {
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    gestureState = cursor.getInt(cursor.getColumnIndexOrThrow("open_type"));
                }
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, "isGestureOpen Exception " + e);
        }

        return gestureState;
    }

    /**
     * A missing setting reads as 0, which counts as off; only the value STATE_ON counts as on.
     */
    public static boolean isBreathModeOn(Context context) {
        return android.provider.Settings.Secure.getInt(
                context.getContentResolver(), BREATH_MODE_STATUS_KEY, 0) == STATE_ON
                ||
                android.provider.Settings.Secure.getInt(
                        context.getContentResolver(), BREATH_MODE_STATUS_SECURE_KEY, 0) == STATE_ON;
    }

    /**
     * Only the value STATE_ON counts as car mode; a SettingNotFoundException is logged and treated
     * as off.
     */
    private static boolean isCarModeOn(Context context) {
        try {
            int globalSmartDriveOn = com.oplus.providers.a_2.g_2.f(context.getContentResolver(),
                    SMART_DRIVE_SETTINGS_PREFIX + SMART_DRIVE_SWITCH_KEY);
            if (globalSmartDriveOn == STATE_ON) {
                return true;
            }
        } catch (android.provider.Settings.SettingNotFoundException e) {
            LogUtils2.error("check carmode error", e.getMessage());
        }

        return false;
    }

    /**
     * User 0 is checked through the package manager, and ids that OplusMultiAppManager reports as
     * multi-app users are checked through LauncherApps for that user. Every other user id returns
     * false, and so does a lookup failure on the multi-app path.
     */
    public static boolean isPackageInstalledForUser(Context context, String packageName, int userId) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageManager pm = context.getPackageManager();

        if (userId == 0) {
            try {
                PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return pi != null;
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils2.debug(TAG, "isPackageInstalled, " + packageName + "is not installed");
                return false;
            }
        } else if (OplusMultiAppManager.getInstance().isMultiAppUserId(userId)) {
            try {
                LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                ApplicationInfo aInfo = launcherApps.getApplicationInfo(packageName, 0,
                        com.oplus.compat.os.u_2.a(userId));
                return aInfo != null;
            } catch (PackageManager.NameNotFoundException | ApiException ignored) {
            }
        }
        return false;
    }

    public static boolean isRingerNotNormal(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes both count as not normal.
        return audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }
}
