/*
 * Reads three Intent constants once, during class initialization, by sending one request per field
 * that names only the Intent class and pulling one key from each response. Each getter falls back
 * to an empty string or -1 when response.l() is false, so callers compare against those values
 * instead of catching errors.
 */
package ipc.intent;

import android.os.Build;
import app.annotation.SinceVersion;
import com.oplus.epona.Request;
import com.oplus.epona.f_2;
import com.oplus.epona.n_2;

/**
 * 通过代理读取的 {@link android.content.Intent} 常量
 */
public class IntentConstants {
    private IntentConstants() {
    }

    /**
     * All three getters send the same request built from this class name alone, with no method
     * name; the three keys below pick which value is read from each response.
     */
    private static final String intentClassName = "android.content.Intent";
    private static final String extraUserIdKey = "EXTRA_USER_ID";
    private static final String flagIncludeBackgroundKey = "FLAG_RECEIVER_INCLUDE_BACKGROUND";
    private static final String actionCallPrivilegedKey = "ACTION_CALL_PRIVILEGED";

    /**
     * android.content.Intent#EXTRA_USER_ID，读取失败时为空字符串
     */
    @Deprecated
    @SinceVersion(deprecated = Build.VERSION_CODES.M)
    public static final String extraUserId = getExtraUserId();

    /**
     * android.content.Intent#FLAG_RECEIVER_INCLUDE_BACKGROUND，读取失败时为-1
     */
    @Deprecated
    @SinceVersion(deprecated = Build.VERSION_CODES.M)
    public static final int flagReceiverIncludeBackground = getFlagReceiverIncludeBackground();

    /**
     * android.content.Intent#ACTION_CALL_PRIVILEGED，读取失败时为空字符串
     */
    @Deprecated
    @SinceVersion(deprecated = Build.VERSION_CODES.M)
    public static final String actionCallPrivileged = getActionCallPrivileged();

    /**
     * Runs during static initialization in textual order, after the other two getters. Because the
     * field is set by a method call rather than a literal, it is not a compile-time constant, so
     * callers read it at run time instead of having it inlined.
     */
    private static String getActionCallPrivileged() {
        Request request = new Request.b_2()
                .c(intentClassName)
                .a();
        n_2 response = f_2.s(request).execute();
        if (response.l()) {
            return response.h().getString(actionCallPrivilegedKey);
        }
        return "";
    }

    private static String getExtraUserId() {
        Request request = new Request.b_2()
                .c(intentClassName)
                .a();
        // Any unchecked exception thrown here during class initialization would surface as
        // ExceptionInInitializerError and leave the whole class unusable.
        n_2 response = f_2.s(request).execute();
        if (response.l()) {
            return response.h().getString(extraUserIdKey);
        }
        return "";
    }


    /**
     * Falls back to -1 rather than 0 on failure, so a zero read from the response stays
     * distinguishable from a failed read.
     */
    private static int getFlagReceiverIncludeBackground() {
        Request request = new Request.b_2()
                .c(intentClassName)
                .a();
        n_2 response = f_2.s(request).execute();
        if (response.l()) {
            return response.h().getInt(flagIncludeBackgroundKey);
        }
        return -1;
    }
}
