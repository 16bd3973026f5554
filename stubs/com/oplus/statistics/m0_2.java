// Stand-in for the OEM statistics SDK (obfuscated name kept from the callers): there is no upload server, so events are
// kept in memory.
package com.oplus.statistics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class m0_2 {

    /** The config given at init, or null. */
    public static d_2 sConfig;
    /** Events recorded, each as its log tag, event id and values ("logTag", "eventId" plus the map). */
    public static final List<Map<String, String>> EVENTS = new ArrayList<>();

    /** Init. */
    public static void H(Context context, d_2 config) {
        sConfig = config;
    }

    /** Records one event. */
    public static void q0(Context context, String logTag, String eventId, Map<String, String> values) {
        Map<String, String> event = new HashMap<>(values);
        event.put("logTag", logTag);
        event.put("eventId", eventId);
        EVENTS.add(event);
    }
}
