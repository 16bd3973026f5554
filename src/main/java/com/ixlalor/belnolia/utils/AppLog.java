package com.ixlalor.belnolia.utils;

/**
 * The log helper under the name the older screens import: LogUtils2 with the short names they call.
 */
public class AppLog extends LogUtils2 {

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
