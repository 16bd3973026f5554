/*
 * Reaches android.os.Vibrator through Epona requests: one synchronous query of the vibrating
 * state, plus asynchronous calls that add or remove a state listener. Each public method first
 * calls the version guard with 22, then builds a request naming the Vibrator class and one of its
 * methods. Registration routes its response to dispatchVibratingState, which reads the isVibrating
 * flag from the response bundle and hands it to the listener. Removal routes its response to a
 * method that does nothing.
 */
package app.hiddenapi;

import android.os.BaseBundle;

import com.oplus.epona.Call;
import com.oplus.epona.Request;
import com.oplus.epona.n_2;

import app.annotation.SinceVersion;
import app.exception.EponaException;
import app.compat2.OplusVersionGuard;

public class VibratorProxy {
    private VibratorProxy() {
    }

    private static final String VIBRATOR_CLASS = "android.os.Vibrator";

    @SinceVersion
    public static void registerVibratorStateListener(VibratorStateListener listener) throws EponaException {
        OplusVersionGuard.requireVersionAtLeast(22);
        Request request = new Request.b_2().c(VIBRATOR_CLASS).b("addVibratorStateListener").a();
        // The lambda captures the listener, so a null listener is accepted here and is only
        // skipped later, when a response arrives.
        Call.Callback callback = response -> VibratorProxy.dispatchVibratingState(listener, response);
        com.oplus.epona.f_2.s(request).a(callback);
    }

    @SinceVersion
    public static boolean isVibrating() throws EponaException {
        OplusVersionGuard.requireVersionAtLeast(22);
        n_2 response = com.oplus.epona.f_2.s(new Request.b_2()
                .c(VIBRATOR_CLASS).b("isVibrating").a()).execute();
        return response.l() ? response.h().getBoolean("isVibrating") : false;
    }

    private static void dispatchVibratingState(VibratorStateListener listener, n_2 response) {
        if (response.l()) {
            BaseBundle baseBundle = response.h();
            if (listener != null) {
                listener.onVibratorStateChanged(baseBundle.getBoolean("isVibrating"));
            }
        }
    }

    private static void ignoreCallbackResult(n_2 response) {
    }

    @SinceVersion
    public static void unregisterVibratorStateListener() throws EponaException {
        OplusVersionGuard.requireVersionAtLeast(22);
        Request request = new Request.b_2().c(VIBRATOR_CLASS).b("removeVibratorStateListener").a();
        Call.Callback callback = response -> ignoreCallbackResult(response);
        com.oplus.epona.f_2.s(request).a(callback);
    }
}
