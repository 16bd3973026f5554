/*
 * Wraps android.util.Log so that every tag gets the BM- prefix and all the app's messages share
 * one tag prefix; the short aliases d, i and e forward to the long-named methods.
 */
package com.ixlalor.belnolia.utils;

import android.util.Log;

public class LogUtils2 {
    private static final String LOG_PREFIX = "BM-";

    public static void debug(String tag, String msg) {
        // For example, tag CrashHandler becomes BM-CrashHandler.
        String customTag = LOG_PREFIX + tag;
        Log.d(customTag, msg);
    }

    public static void error(String tag, String msg) {
        String customTag = LOG_PREFIX + tag;
        Log.e(customTag, msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable e) {
        String customTag = LOG_PREFIX + tag;
        // Passing the throwable lets Log print its stack trace after the message.
        Log.e(customTag, msg, e);
    }

    public static void info(String tag, String msg) {
        String customTag = LOG_PREFIX + tag;
        Log.i(customTag, msg);
    }

    public static void verbose(String tag, String msg) {
        String customTag = LOG_PREFIX + tag;
        Log.v(customTag, msg);
    }

    public static void warning(String tag, String msg) {
        String customTag = LOG_PREFIX + tag;
        Log.w(customTag, msg);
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

    /**
     * This overload goes to errorWithThrowable, while the two-argument e goes to error without a
     * stack trace.
     */
    public static void e(String tag, String msg, Throwable e) {
        errorWithThrowable(tag, msg, e);
    }

}
