<<<<<<< HEAD
// Stand-in for the OEM statistics SDK (obfuscated name kept from the callers): there is no upload server, so events are
// kept in memory.
=======
// Stand-in for the vendor statistics SDK entry point (obfuscated name kept as the callers use it).
>>>>>>> data
package com.oplus.statistics;

import android.content.Context;

import java.util.ArrayList;
<<<<<<< HEAD
=======
import java.util.Collections;
>>>>>>> data
import java.util.HashMap;
import java.util.List;
import java.util.Map;

<<<<<<< HEAD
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
=======
/**
 * Records each common event instead of uploading it, so code and tests can see what was sent.
 */
public final class m0_2 {
    /** One recorded event: log tag, event id and its parameters. */
    public static final class Event {
        public final String logTag;
        public final String eventId;
        public final Map<String, String> params;

        Event(String logTag, String eventId, Map<String, String> params) {
            this.logTag = logTag;
            this.eventId = eventId;
            this.params = params;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private m0_2() {
    }

    /** onCommon(context, logTag, eventId, params): records the event. */
    public static void q0(Context context, String logTag, String eventId, Map<String, String> params) {
        EVENTS.add(new Event(logTag, eventId, params == null ? new HashMap<>() : new HashMap<>(params)));
    }

    public static List<Event> recordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
>>>>>>> data
    }
}
