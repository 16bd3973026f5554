/*
 * Static logging wrapper: debug, i and o write under the fixed tag "UserCenter", while t, warn and
 * error take the caller's tag. Both i and o log at info level.
 */
package support.log;

import com.ixlalor.belnolia.utils.LogUtils2;

/**
 * Log calls of the account and user center helpers, written through LogUtils2.
 */
public final class Logger3 {
    private static final String TAG = "UserCenter";

    private Logger3() {
    }

    public static void debug(String msg) {
        LogUtils2.debug(TAG, msg);
    }

    public static void i(String msg) {
        LogUtils2.info(TAG, msg);
    }

    public static void o(String msg) {
        LogUtils2.info(TAG, msg);
    }

    public static void t(String tag, String msg) {
        LogUtils2.verbose(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogUtils2.warning(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtils2.error(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        // The message is the throwable's toString, or "null" when e is null.
        LogUtils2.errorWithThrowable(tag, String.valueOf(e), e);
    }
}
