// Stand-in for the vendor UI kit's version helper: the device name is the phone's model name.
package com.garberex.appcompat.version;

import android.content.Context;
import android.os.Build;

public class COUIVersionUtil {
    public static String getDeviceName(Context context) {
        return Build.MODEL;
    }
}
