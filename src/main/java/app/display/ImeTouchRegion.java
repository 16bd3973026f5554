/*
 * Asks the window manager service, through a remote request, for the current input-method touch
 * region and returns it as a Region.
 */
package app.display;

import android.graphics.Region;

import com.oplus.epona.Request;
import com.oplus.epona.f_2;
import com.oplus.epona.n_2;

import app.annotation.SinceVersion;
import app.compat2.OplusVersionGuard;
import app.exception.EponaException;

public class ImeTouchRegion {
    private static final String windowManagerClassName = "android.view.IWindowManager";

    private ImeTouchRegion() {}

    /**
     * get current ime touch region
     *
     * @return current ime touch region, {@code null} if the call failed
     */
    @SinceVersion
    public static Region getImeTouchRegion() throws EponaException {
        OplusVersionGuard.requireVersionAtLeast(22);
        Request request = new Request.b_2()
                .c(windowManagerClassName)
                .b("getCurrentImeTouchRegion")
                .a();

        n_2 response;
        response = f_2.s(request).execute();
        // The bundle is read only when l() holds on the response; the region is its "result"
        // parcelable, which is null if the key is absent.
        if (response.l()) {
            return response.h().getParcelable("result");
        }

        return null;
    }
}
