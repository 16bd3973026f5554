package com.ixlalor.belnolia.utils;

/**
 * The log helper under the name the older screens import: LogUtils2, where log is debug.
 */
public class AppLog extends LogUtils2 {

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }
}
