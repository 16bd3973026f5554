// Stand-in for the vendor statistics SDK entry point (obfuscated name kept as the callers use it).
package com.oplus.statistics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    }
}
