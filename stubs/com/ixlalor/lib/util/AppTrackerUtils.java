// Stand-in for the maker's UI library event tracker (no registry serves it): events go to the track code under the
// statistics module.
package com.ixlalor.lib.util;

import android.content.Context;
import android.util.Log;

import com.oplus.nearx.track.TrackSdk;
import com.oplus.nearx.track.internal.common.TrackEventType;
import com.oplus.statistics.m0_2;

import org.json.JSONException;
import org.json.JSONObject;

/** Each event is logged and handed to the track code. */
public class AppTrackerUtils {
    private static final String TAG = "AppTrackerUtils";

    public static void sendAppTracker(Context context, String appId, String label, String value, String note) {
        Log.d(TAG, "event " + appId + " " + label + " " + value + " " + note);
        try {
            TrackSdk.getInstance(m0_2.TRACK_APP_ID).track(TrackEventType.BIZ, new JSONObject()
                    .put("appId", appId).put("label", label).put("value", value).put("note", note));
        } catch (JSONException e) {
            Log.w(TAG, "event not tracked", e);
        }
    }
}
