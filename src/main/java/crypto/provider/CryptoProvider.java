/*
 * Encrypts a byte array by whichever route VersionCompat allows: an epona Request carrying the
 * provider class name fixed at class load, else encryptLocal, else ApiException.
 */
package crypto.provider;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.oplus.epona.Request;
import com.oplus.epona.n_2;

import api.PublicApi;
import app.common.ApiException;
import app.common.VersionCompat;
import stub.Stub;

public class CryptoProvider {

    private static final String RESULT_KEY = "result";
    private static final String PARAMS_KEY_NAME = "PARAMS_KEY";

    /**
     * Set once in the static block: a fixed class name when isDirectProvider is true, otherwise
     * whatever loadLocalProvider returns, which may be null.
     */
    private static String providerClassName = null;

    static {
        if (VersionCompat.isDirectProvider()) {
            providerClassName = "com.oplus.appplatform.CryptoengProvider";
        } else {
            providerClassName = (String) loadLocalProvider();
        }
    }

    private CryptoProvider() {}

    @Stub
    private static Object loadLocalProvider() {
        return null;
    }

    @Stub
    private static Object encryptLocal(byte[] params) {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @PublicApi
    public static byte[] encrypt(byte[] params) throws ApiException {
        // The epona route is tried first, so when both routes are supported only the request runs.
        if (VersionCompat.isEponaSupported()) {
            n_2 response = com.oplus.epona.f_2.s(new Request.b_2()
                    .c(providerClassName)
                    .i(PARAMS_KEY_NAME, params)
                    .a())
                    .execute();
            // When l() is false the result is null rather than an exception, so callers must
            // handle a null array.
            if (response.l()) {
                return response.h().getByteArray(RESULT_KEY);
            }
            return null;
        } else if (VersionCompat.isLocalSupported()) {
            return (byte[]) encryptLocal(params);
        } else {
            throw new ApiException();
        }
    }
}
