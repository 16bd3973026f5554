// Stand-in for the vendor UI kit's vibration helper (no registry serves it).
package com.garberex.appcompat.vibrateutil;

import android.content.Context;

public class VibrateUtils {
    /** Whether the device has the vendor's linear vibration motor. Default answer: false (no such motor). */
    public static boolean isLinearMotorVersion(Context context) {
        return false;
    }
}
