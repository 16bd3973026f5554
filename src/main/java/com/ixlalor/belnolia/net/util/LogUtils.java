/*
 * Wraps android.util.Log so every message goes under one fixed tag, or under that tag plus "/" and
 * a caller tag. Messages with arguments are built through String.format before logging. Because
 * DEBUG is a constant true, every method logs whatever isLoggable reported.
 */
package com.ixlalor.belnolia.net.util;

import android.util.Log;

public final class LogUtils {
    /**
     * The tag identifier of the log, useful for filter the log message in logcat
     */
    private static final String TAG = "ZenMode_net_module";

    /**
     * Evaluated once when the class loads, so a later change to the log level property has no
     * effect on this value.
     */
    private static final boolean LOGGABLE = Log.isLoggable(TAG, Log.VERBOSE);

    /**
     * While this is true, the LOGGABLE check never decides anything, since each guard is already
     * true.
     */
    private static final boolean DEBUG = true;

    private LogUtils() {}

    public static void v(String message, Object... args) {
        if (DEBUG || LOGGABLE) {
            Log.v(TAG, makeLogTag(message, args));
        }
    }

    public static void v(String tag, String message, Object... args) {
        if (DEBUG || LOGGABLE) {
            // The caller tag is appended to the module tag, so a logcat filter on the module tag
            // alone does not match these lines exactly.
            Log.v(TAG + "/" + tag, makeLogTag(message, args));
        }
    }

    public static void d(String message, Object... args) {
        if (DEBUG || LOGGABLE) {
            Log.d(TAG, makeLogTag(message, args));
        }
    }

    public static void i(String message, Object... args) {
        if (DEBUG || LOGGABLE) {
            Log.i(TAG, makeLogTag(message, args));
        }
    }

    public static void i(String tag, String message, Object... args) {
        if (DEBUG || LOGGABLE) {
            Log.i(TAG + "/" + tag, makeLogTag(message, args));
        }
    }

    public static void w(String message, Object... args) {
        if (DEBUG || LOGGABLE) {
            Log.w(TAG, makeLogTag(message, args));
        }
    }

    public static void w(String tag, String message, Object... args) {
        if (DEBUG || LOGGABLE) {
            Log.w(TAG + "/" + tag, makeLogTag(message, args));
        }
    }

    public static void e(String message, Object... args) {
        if (DEBUG || LOGGABLE) {
            Log.e(TAG, makeLogTag(message, args));
        }
    }

    public static void e(String tag, String message, Object... args) {
        if (DEBUG || LOGGABLE) {
            Log.e(TAG + "/" + tag, makeLogTag(message, args));
        }
    }

    /**
     * The exception overloads pass the message unformatted, and Log prints the exception's stack
     * trace after it.
     */
    public static void e(String message, Exception exception) {
        if (DEBUG || LOGGABLE) {
            Log.e(TAG, message, exception);
        }
    }

    public static void e(String tag, String message, Exception exception) {
        if (DEBUG || LOGGABLE) {
            Log.e(TAG + "/" + tag, message, exception);
        }
    }

    public static void wtf(String message, Object... args) {
        if (DEBUG || LOGGABLE) {
            Log.wtf(TAG, makeLogTag(message, args));
        }
    }

    public static void wtf(String tag, String message, Object... args) {
        if (DEBUG || LOGGABLE) {
            Log.wtf(TAG + "/" + tag, makeLogTag(message, args));
        }
    }

    /**
     * Create a log message with arguments
     *
     * @param message original log message
     * @param args the arguments of the placeholder in the original log message
     *
     * @return the combined log message
     */
    private static String makeLogTag(String message, Object... args) {
        // A call with no extra arguments passes an empty array, not null, so the message still
        // goes through String.format. For example, "count %d" with 3 gives "count 3", and a
        // message that contains a percent sign is read as a format pattern.
        return args == null ? message : String.format(message, args);
    }
}
