/*
 * Forwards a value to setWipeProperty of android.os.RecoverySystem through a synchronous Epona
 * request, behind the same version guard and range that PowerSaveStateProxy uses.
 */
package app.hiddenapi;

import androidx.annotation.NonNull;

import com.oplus.epona.Request;

import app.annotation.SinceVersion;
import app.exception.EponaException;
import app.compat2.OplusVersionGuard;

public class RecoverySystemProxy {

    public static final String RECOVERY_SYSTEM_CLASS = "android.os.RecoverySystem";

    private RecoverySystemProxy() {
    }

    @SinceVersion(deprecated = 23)
    @Deprecated
    static public void setWipeProperty(@NonNull String value) throws EponaException {
        OplusVersionGuard.rejectVersionRange(22, 23);
        // The result of execute is discarded, so the caller gets no signal of whether the property
        // was set.
        com.oplus.epona.f_2.s(new Request.b_2()
                .c(RECOVERY_SYSTEM_CLASS)
                .b("setWipeProperty")
                .F("value", value)
                .a()).execute();
    }

}
