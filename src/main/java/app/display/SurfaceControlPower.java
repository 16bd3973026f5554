/*
 * Forwards a display power mode to the platform surface-control class through a remote request and
 * logs when the request did not go through.
 */
package app.display;

import android.util.Log;

import com.oplus.epona.Request;
import com.oplus.epona.f_2;
import com.oplus.epona.n_2;

import app.annotation.SinceVersion;
import app.compat2.OplusVersionGuard;
import app.exception.EponaException;

public class SurfaceControlPower {
    private static final String surfaceControlClassName = "android.view.SurfaceControl";

    private SurfaceControlPower() {}

    private static final String logTag = "SurfaceControlNative";

    /**
     * set display power mode for surface control
     *
     * @param mode display power mode
     */
    @SinceVersion
    public static void setDisplayPowerMode(int mode) throws EponaException {
        OplusVersionGuard.requireVersionAtLeast(22);
        Request request = new Request.b_2()
                .c(surfaceControlClassName)
                .b("setDisplayPowerMode")
                .s("mode", mode)
                .a();

        n_2 response = f_2.s(request)
                .execute();
        // When l() fails on the response, only a debug log is written; the method returns no
        // status, so callers cannot tell the outcome from its return.
        if (!response.l()) {
            Log.d(logTag, "setDisplayPowerMode not connect with AppPlatform");
        }
    }
}
