// Stand-in for the maker's UI library event tracker (no registry serves it); events stay on the device.
package com.ixlalor.lib.util;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Sends nothing anywhere: each event is logged and kept in {@link #SENT_EVENTS} (appId, label, value, note). */
public class AppTrackerUtils {
    private static final String TAG = "AppTrackerUtils";
    public static final List<String[]> SENT_EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void sendAppTracker(Context context, String appId, String label, String value, String note) {
        Log.d(TAG, "event " + appId + " " + label + " " + value + " " + note);
        SENT_EVENTS.add(new String[]{appId, label, value, note});
    }
}
