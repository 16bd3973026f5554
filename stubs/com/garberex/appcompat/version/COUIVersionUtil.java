// Stand-in for the vendor UI kit's version helper (no registry serves it).
package com.garberex.appcompat.version;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class COUIVersionUtil {
    /** The name the user gave the device (Settings.Global.DEVICE_NAME), else the model name. */
    public static String getDeviceName(Context context) {
        String name = context == null ? null
                : Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        return name == null || name.isEmpty() ? Build.MODEL : name;
    }
}
