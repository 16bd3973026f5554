/*
 * Handles the system bars: bar heights read from framework dimension resources, transparent bars
 * with content laid out behind them, light or dark bar icons, and a status bar disable mask.
 * disableStatusBarAll sets a mask chosen by navigation mode and restoreStatusBar clears it to
 * DISABLE_NONE. Both choose their call path from DeviceUtils.isOs15 and use the application
 * context, so no activity is needed.
 */
package com.ixlalor.belnolia.utils;

import android.app.Activity;
import android.app.OplusStatusBarManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garberex.appcompat.darkmode.COUIDarkModeUtil;
import com.ixlalor.belnolia.application.BreathApplication;

import x6.a_2;

public class StatusBarUtils {

    private static final String TAG = "SystemStatusBarUtil";

    /**
     * Raw bit masks that are ORed together for the disable calls; for example, 0x01000000 |
     * 0x00200000 gives 0x01200000.
     */
    private static final int DISABLE_KEY_FLAG = 0x01000000;
    private static final int DISABLE_SECONDARY_FLAG = 0x00200000;
    private static final int DISABLE_NONE = 0x0;
    /**
     * Built once at class load and shared by every disable call on the isOs15 path.
     */
    private static final OplusStatusBarManager statusBarManager = new OplusStatusBarManager();


    public static void logDisableStatusManager() {
        LogUtils2.info(TAG, "disableStatusManager");
    }


    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when no dimension of that name exists in the android package,
        // and the height then stays 0.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = 0;
        if (resourceId > 0) {
            navigationBarHeight = res.getDimensionPixelSize(resourceId);
        }
        Log.d(TAG, "getNavigationBarHeight: navigationBarHeight = " + navigationBarHeight);
        return navigationBarHeight;
    }


    public static int getStatusBarHeight(Context activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Same lookup as the navigation bar height, but without the check for a missing id.
        return activity.getResources().getDimensionPixelSize(resourceId);
    }

    public static void setNavigationBarPadding(View mMainLayout, Activity context) {
        int height = getNavigationBarHeight(context);
        // Replaces all four paddings, so any existing left, top or right padding becomes 0.
        mMainLayout.setPadding(0, 0, 0, height);
    }

    /**
     * Set the status bar transparent
     */

    public static void setTransparentStatusBar(Activity context) {
        Window window = context.getWindow();
        // The translucent flags are cleared because the bar colors set below have no effect while
        // they are on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Content is laid out behind both bars with stable insets, so the transparent bars show it
        // through.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }


    public static void setStatusBarLightMode(Activity activity, boolean isLight) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Window window = activity.getWindow();

        window.setStatusBarColor(Color.TRANSPARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();


        // Starting from the current flags keeps bits set elsewhere, such as the layout flags from
        // setTransparentStatusBar.
        int newUiFlag = decorView.getSystemUiVisibility();

        // Dark icons are used only when light mode is asked for and the theme is not in night
        // mode; a night theme clears the light bits even when isLight is true.
        if (isLight && !COUIDarkModeUtil.isNightMode(activity)) {
            newUiFlag |= (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);//light mode
        } else {//dark mode
            newUiFlag &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        newUiFlag |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        decorView.setSystemUiVisibility(newUiFlag);
    }


    public static void saveStatusBarSettings() {
    }


    public static void disableStatusBarAll() {
        if (DeviceUtils.isOs15()) {
            if (ScreenUtils.isGestureNavigationEnabled(BreathApplication.getAppContext())) {
                LogUtils2.debug(TAG, "statusManagerDisableAll OS15, gesture");
                // With gesture navigation DISABLE_SECONDARY_FLAG is added to the key flag; with
                // key navigation the key flag is set alone.
                statusBarManager.disable(BreathApplication.getAppContext(), (DISABLE_KEY_FLAG | DISABLE_SECONDARY_FLAG));
            } else {
                statusBarManager.disable(BreathApplication.getAppContext(), DISABLE_KEY_FLAG);
                LogUtils2.debug(TAG, "statusManagerDisableAll OS15, key");
            }
        } else {
            try {
                if (ScreenUtils.isGestureNavigationEnabled(BreathApplication.getAppContext())) {
                    LogUtils2.debug(TAG, "statusManagerDisableAll, gesture");
                    // The other path sends the same masks through k_2.b, and its a_2 exception is
                    // logged but not rethrown.
                    com.briberen.sysapi.app.k_2.b(DISABLE_KEY_FLAG | DISABLE_SECONDARY_FLAG);
                } else {
                    com.briberen.sysapi.app.k_2.b(DISABLE_KEY_FLAG);
                    LogUtils2.debug(TAG, "statusManagerDisableAll, key");

                }
            } catch (a_2 e) {
                LogUtils2.errorWithThrowable(TAG, "statusManagerDisableAll, disable error", e);
            }
        }
    }


    public static void restoreStatusBar() {
        LogUtils2.debug(TAG, "statusManagerDisableNone");
        if (DeviceUtils.isOs15()) {
            // DISABLE_NONE is 0, which clears the mask that disableStatusBarAll set on the same
            // path.
            statusBarManager.disable(BreathApplication.getAppContext(), DISABLE_NONE);
        } else {
            try {
                com.briberen.sysapi.app.k_2.b(DISABLE_NONE);
            } catch (a_2 e) {
                LogUtils2.errorWithThrowable(TAG, "statusManagerDisableNone, disable error", e);
            }
        }

    }


    public static void restoreStatusBarSettings() {
    }

    /**
     * An allowed app opened from the session gets the status bar back.
     */
    public static void prepareAppLaunch() {
        restoreStatusBar();
    }


}
