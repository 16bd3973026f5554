package com.ixlalor.belnolia.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.ixlalor.belnolia.BuildConfig;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.zen21.NetProgressDialog;

import java.util.Locale;
import java.util.UUID;

/**
 * Helpers of the room ("We" mode) and older zen screens: starting a session, the room user id,
 * the loading spinner, toasts and status tips, and small view and text helpers.
 */
public class RoomUtil {
    private static final String TAG = "RoomUtil";
    private static final String ROOM_UID_KEY = "room_uid_key";
    private static final int STATUS_NETWORK_ERROR = 2400;
    private static final int STATUS_SOCKET_ERROR = 2500;
    private static final int STATUS_ROOM_OVER = 8;

    private static NetProgressDialog sLoadingDialog;

    /**
     * Starts a zen session of the given kind (1 confirm, 2 target input, 3 21-day notice, 4 room
     * owner, 5 room guest), passing on the finished-session count and interrupts.
     */
    public static void startRoom(Context context, int fromWhere, int totalTimes, int interrupts) {
        Util.startBreathMode(context, fromWhere, totalTimes, interrupts);
    }

    public static void startZen(Context context, int fromWhere, int totalTimes, int interrupts) {
        startRoom(context, fromWhere, totalTimes, interrupts);
    }

    public static void startChallenge(Context context, int fromWhere, int totalTimes, int interrupts) {
        startRoom(context, fromWhere, totalTimes, interrupts);
    }

    /**
     * A solo session started from a home screen.
     */
    public static void startZenMode(Context context) {
        startRoom(context, Util.FROM_CONFIRM, 0, 0);
    }

    public static void startBreathMode(Context context) {
        startZenMode(context);
    }

    /**
     * Opens the app's launcher screen.
     */
    public static void launch(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the launcher screen as a new task and closes this one.
     */
    public static void backToHome(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    public static void handleBackPressed(Activity activity) {
        EventTracker.track(activity, "page_home", "home_click", "back");
    }

    public static void onActivityResume(Activity activity) {
        AppLog.d(TAG, "resume " + activity.getLocalClassName());
    }

    public static void onActivityStop(Activity activity) {
        AppLog.d(TAG, "stop " + activity.getLocalClassName());
    }

    /**
     * Gives the music stream back the volume saved when the session muted it, so white noise is
     * heard.
     */
    public static void prepareWhiteNoise(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, PreferencesUtil.getMusicVolume(context), 0);
    }

    public static boolean isInZenMode(Context context) {
        return Util.isInBreathMode(context);
    }

    /**
     * Builds other than export ones ask the user before using the network.
     */
    public static boolean needsNetworkPermission() {
        return !"export".equals(BuildConfig.FLAVOR_REGION);
    }

    /**
     * The rating prompt opens the Play store, so it shows only in Play builds.
     */
    public static boolean isRateDialogDisabled() {
        return !BuildConfig.IS_PLAY_BUILD;
    }

    public static boolean isTargetInputEnabled(Context context) {
        return Util.isNeedInput(context);
    }

    public static boolean isH2() {
        return Util.isH2OS();
    }

    public static void openRating(Activity activity) {
        Util.launchGPRatePage(activity);
    }

    public static void openFeedback(Activity activity) {
        Util.sendEmail(activity);
    }

    /**
     * [0] the lightest and [1] the darkest sky colour of this time of day.
     */
    public static int[] getCardBgColors() {
        return Util.getCurColor();
    }

    public static int[] getRandomCardColors() {
        return getCardBgColors();
    }

    /**
     * Creates this install's room user id once.
     */
    public static void initUid(Context context) {
        if (TextUtils.isEmpty(PrefsUtil.getString(context, ROOM_UID_KEY))) {
            PrefsUtil.putString(context, ROOM_UID_KEY, UUID.randomUUID().toString());
        }
    }

    public static String getUid(Context context) {
        initUid(context);
        return PrefsUtil.getString(context, ROOM_UID_KEY);
    }

    public static String getUserId(Context context) {
        return getUid(context);
    }

    public static String getCurrentUid(Context context) {
        return getUid(context);
    }

    public static void showLoading(Activity activity) {
        hideLoading();
        sLoadingDialog = new NetProgressDialog();
        sLoadingDialog.show(activity.getFragmentManager(), NetProgressDialog.TAG);
    }

    public static void hideLoading() {
        if (sLoadingDialog != null) {
            sLoadingDialog.dismissAllowingStateLoss();
            sLoadingDialog = null;
        }
    }

    public static void dismissLoading() {
        hideLoading();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    /**
     * Tells the user what a room status code means, and closes the screen when asked to.
     */
    public static void handleStatusCode(Activity activity, int statusCode, boolean finish) {
        int message;
        if (statusCode == STATUS_NETWORK_ERROR || statusCode == STATUS_SOCKET_ERROR) {
            message = R.string.room_network_error_tips;
        } else if (statusCode == STATUS_ROOM_OVER) {
            message = R.string.room_has_disbanded;
        } else {
            message = R.string.get_room_data_error;
        }
        AppLog.d(TAG, "statusCode:" + statusCode);
        showToast(activity, activity.getString(message));
        if (finish) {
            activity.finish();
        }
    }

    public static void showRoomError(Activity activity, int statusCode, boolean finish) {
        handleStatusCode(activity, statusCode, finish);
    }

    public static void showStatusTip(Activity activity, int statusCode, boolean finish) {
        handleStatusCode(activity, statusCode, finish);
    }

    /**
     * A snackbar on the view; a non-empty action opens the network settings.
     */
    public static void showSnackbar(Activity activity, View view, String text, String action, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        if (!TextUtils.isEmpty(action)) {
            snackbar.setAction(action, v -> activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)));
        }
        snackbar.show();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(TAG, text));
    }

    public static boolean isChineseLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage());
    }

    public static String substring(String text, int start, int end) {
        return text.substring(start, Math.min(end, text.length()));
    }

    public static int dpToPx(int dp) {
        return BreathModeUtil.dpToPx(dp);
    }
}
