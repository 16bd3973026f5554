// Stand-in for the OEM statistics SDK (obfuscated name kept from the callers): events are kept in memory and handed to
// the track code, which stores and uploads them.
package com.oplus.statistics;

import android.content.Context;

import com.oplus.nearx.track.TrackSdk;
import com.oplus.nearx.track.internal.common.TrackEventType;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class m0_2 {

    /** The track module this SDK records under. */
    public static final long TRACK_APP_ID = 20001L;
    /** The config given at init, or null. */
    public static d_2 sConfig;
    /** Events recorded, each as its log tag, event id and values ("logTag", "eventId" plus the map). */
    public static final List<Map<String, String>> EVENTS = new ArrayList<>();

    /** Init: the track module is keyed by the app's package, which the upload server is given as its secret too. */
    public static void H(Context context, d_2 config) {
        sConfig = config;
        TrackSdk.init(context, TRACK_APP_ID, config.packageName, config.packageName);
    }

    /** Records one event. */
    public static void q0(Context context, String logTag, String eventId, Map<String, String> values) {
        Map<String, String> event = new HashMap<>(values);
        event.put("logTag", logTag);
        event.put("eventId", eventId);
        EVENTS.add(event);
        TrackSdk.getInstance(TRACK_APP_ID).track(TrackEventType.BIZ, new JSONObject(event));
    }
}
