/*
 * Builds an Epona Request that names the AudioManager class and its setRingerModeInternal method,
 * with the mode stored under the ringerMode key, and then executes it after a version check. The
 * response is only checked and logged, not returned.
 */
package com.briberen.sysapi.media;

import android.util.Log;

import app.annotation.SinceVersion;
import com.oplus.epona.Request;
import com.oplus.epona.f_2;
import com.oplus.epona.n_2;
import app.compat2.OplusVersionGuard;
import app.exception.EponaException;

public class AudioManagerNative {
    private static final String TAG = "AudioManagerNative";
    private static final String AUDIO_MANAGER_CLASS = "android.media.AudioManager";
    private static final String SET_RINGER_MODE_METHOD = "setRingerModeInternal";
    private static final String RINGER_MODE_KEY = "ringerMode";

    private AudioManagerNative() {
    }

    /**
     * 见 {@link android.media.AudioManager#setRingerModeInternal(int)}
     *
     * @param mode see {@link android.media.AudioManager#setRingerModeInternal(int)}
     * @throws EponaException
     */
    @SinceVersion
    public static void setRingerMode(int mode) throws EponaException {
        // The version check runs before the request is built, so it gates the whole call.
        OplusVersionGuard.requireVersionAtLeast(22);
        Request request = new Request.b_2().c(AUDIO_MANAGER_CLASS).b(SET_RINGER_MODE_METHOD)
                .s(RINGER_MODE_KEY, mode).a();
        n_2 response = f_2.s(request).execute();
        // A false l() is only logged together with i(), and the method still returns normally.
        if (!response.l()) {
            Log.e(TAG, "response code error:" + response.i());
        }
    }
}
