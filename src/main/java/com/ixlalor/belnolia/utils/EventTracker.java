package com.ixlalor.belnolia.utils;

import android.content.Context;

/**
 * The event helper under the name the older screens import: StatEventUtils with the names they call.
 * An event name goes to trackEventWithLabel; a page number (fromWhere) goes to trackEventFromPage.
 */
public class EventTracker extends StatEventUtils {

    public static void track(Context context, String event, String label, String value) {
        trackEventWithLabel(context, event, label, value);
    }

    public static void track(Context context, int fromWhere, String label, String value) {
        trackEventFromPage(context, fromWhere, label, value);
    }

    public static void trackEvent(Context context, int fromWhere, String label, String value) {
        trackEventFromPage(context, fromWhere, label, value);
    }

    public static void report(Context context, int fromWhere, String label, String value) {
        trackEventFromPage(context, fromWhere, label, value);
    }

    public static void reportEvent(Context context, String event, String label, String value) {
        trackEventWithLabel(context, event, label, value);
    }
}
