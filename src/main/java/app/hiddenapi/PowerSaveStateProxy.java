/*
 * Asks, through a synchronous Epona request, whether battery saver is enabled for a given
 * PowerSaveState, sending the state object as a request parameter named powerSaveState.
 */
package app.hiddenapi;

import android.os.PowerSaveState;

import com.oplus.epona.Request;
import com.oplus.epona.n_2;

import app.annotation.SinceVersion;
import app.exception.EponaException;
import app.compat2.OplusVersionGuard;

public class PowerSaveStateProxy {
    private static final String RESULT_KEY = "result";

    private static final String POWER_SAVE_STATE_CLASS = "android.os.PowerSaveState";

    private PowerSaveStateProxy() {
    }

    @SinceVersion(deprecated = 23)
    @Deprecated
    public static boolean isBatterySaverEnabled(PowerSaveState state) throws EponaException {
        // The guard runs before any request is built, so if it throws, nothing is sent.
        OplusVersionGuard.rejectVersionRange(22, 23);
        n_2 response = com.oplus.epona.f_2.s(new Request.b_2()
                .c(POWER_SAVE_STATE_CLASS)
                .b("batterySaverEnabled")
                .x("powerSaveState", state).a()).execute();
        // Yields false both when the response check fails and when the returned flag is false.
        return response.l() && response.h().getBoolean(RESULT_KEY);
    }

}
