/*
 * Static wrappers that pass the network helpers' log calls on to LogUtils2; the private
 * constructor keeps the class from being instantiated. errorFormat does the same as the
 * three-argument error and passes the message on unformatted.
 */
package com.ixlalor.belnolia.net.util;

import com.ixlalor.belnolia.utils.LogUtils2;

/**
 * Log calls of the network and system helpers, written through LogUtils2.
 */
public final class NetLog {

    private NetLog() {
    }

    public static void debug(String tag, String msg) {
        LogUtils2.debug(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtils2.error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        LogUtils2.errorWithThrowable(tag, msg, e);
    }

    public static void errorFormat(String tag, String msg, Throwable e) {
        LogUtils2.errorWithThrowable(tag, msg, e);
    }
}
