/*
 * Reads the secure navigation_mode setting to detect gesture navigation, and combines a feature
 * check with a main-user check.
 */
package com.ixlalor.belnolia.utils;

import android.content.Context;
import android.provider.Settings;

import app.common.ApiException;

public class ScreenUtils {

    private static final float HALF_SCALE = 0.5f;

    private static final String NAVIGATION_MODE_KEY = "navigation_mode";

    private static final int NAV_MODE_BUTTONS = 0;
    private static final int NAV_MODE_GESTURE = 2;

    /**
     * A missing setting defaults to 0, so it counts as button navigation and yields false.
     */
    public static boolean isGestureNavigationEnabled(Context context) {
        return  Settings.Secure.getInt(context.getContentResolver(),
                NAVIGATION_MODE_KEY, NAV_MODE_BUTTONS) == NAV_MODE_GESTURE;
    }

    /**
     * Starts true and stays true when the call throws ApiException, so a failed lookup counts as
     * the main user.
     */
    private static boolean isMainUser() {
        boolean isMainUser = true;
        try {
            int currentUser = com.oplus.compat.os.u_2.l();
            // user 0 is the device owner
            isMainUser = currentUser == 0;
        } catch (ApiException e) {
            LogUtils2.error("ScreenUtils", "isMainUser exception: " + e.getMessage());
        }

        return isMainUser;
    }

    public static boolean isGestureNavigationForMainUser() {
        return FeatureOptionUtils.isSupportAodDisPlay() && isMainUser();
    }
}
