/*
 * Forces the density of one display for one user by sending a remote request to the window manager
 * service.
 */
package app.display;

import com.oplus.epona.Request;
import com.oplus.epona.f_2;

import app.annotation.SinceVersion;
import app.compat2.OplusVersionGuard;
import app.exception.EponaException;

public class WindowManagerDensity {
    private static final String windowManagerClassName = "android.view.IWindowManager";

    private WindowManagerDensity() {}

    /**
     * set display density for specific display
     *
     * @param displayId display id
     * @param density   density(dpi) to set
     * @param userId    user id
     */
    @SinceVersion
    public static void setForcedDisplayDensity(int displayId, int density, int userId)
            throws EponaException {
        OplusVersionGuard.requireVersionAtLeast(22);

        // The three ints are sent under keys matching their parameter names; for example,
        // displayId 0, density 420 and userId 0 become three entries.
        Request request = new Request.b_2()
                .c(windowManagerClassName)
                .b("setForcedDisplayDensityForUser")
                .s("displayId", displayId)
                .s("density", density)
                .s("userId", userId)
                .a();

        // The response is discarded, so the caller sees a failure only through an exception from
        // the call.
        f_2.s(request).execute();
    }
}
