/*
 * Reports whether the screen is on through PowerManager, looked up by the service name "power".
 */
package com.ixlalor.belnolia.utils;

import android.os.PowerManager;

import com.ixlalor.belnolia.application.BreathApplication;

public class ScreenStateUtil {

    public static boolean isScreenOn() {
        return ((PowerManager) BreathApplication.getContext().getSystemService("power")).isScreenOn();
    }
}
