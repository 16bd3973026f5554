/*
 * Sends a removeActiveAdmin call for a given component to the platform device policy manager as an
 * Epona request, after a version check.
 */
package devicepolicy;

import android.content.ComponentName;
import android.util.Log;

import com.oplus.epona.Request;
import com.oplus.epona.f_2;

import app.annotation.SinceVersion;
import app.compat2.OplusVersionGuard;
import app.exception.EponaException;

public class DevicePolicyNative {
    private static final String TAG = "DevicePolicyManagerNative";
    private static final String DEVICE_POLICY_CLASS = "android.app.admin.DevicePolicyManager";

    private DevicePolicyNative() {
    }

    /**
     * @param component 激活的componentName
     */
    @SinceVersion
    public static void removeActiveAdmin(ComponentName component) throws EponaException {
        // The check runs before any request is built.
        OplusVersionGuard.requireVersionAtLeast(22);

        final Request.b_2 requestBuilder = new Request.b_2();
        final Request request = requestBuilder.c(DEVICE_POLICY_CLASS).b("removeActiveAdmin")
                .x("component", component)
                .a();
        // A failed response is only logged; the method returns normally, so callers get no failure
        // signal.
        if (!f_2.s(request).execute().l()) {
            Log.e(TAG, "removeActiveAdmin: response failed");
        }
    }
}
