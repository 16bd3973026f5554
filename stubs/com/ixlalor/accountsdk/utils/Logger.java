// Stand-in for the account SDK's logger: writes to logcat under the tag "AccountSDK".
package com.ixlalor.accountsdk.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "AccountSDK";

    public static void d(String... msgs) {
        Log.d(TAG, String.join(" ", msgs));
    }

    public static void e(String... msgs) {
        Log.e(TAG, String.join(" ", msgs));
    }
}
