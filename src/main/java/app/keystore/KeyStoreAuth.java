/*
 * Exposes one static call that builds a Request naming the android.security.KeyStore class and the
 * getGateKeeperAuthToken method, executes it through f_2, and returns the byte array found under
 * the result key, or null when response.l() is false.
 */
package app.keystore;

import app.annotation.SinceVersion;
import com.oplus.epona.Request;
import com.oplus.epona.f_2;
import com.oplus.epona.n_2;
import app.compat2.OplusVersionGuard;
import app.exception.EponaException;

/**
 * android.security.KeyStore 的代理
 */
public class KeyStoreAuth {
    private KeyStoreAuth() {
    }

    private static final String keyStoreClassName = "android.security.KeyStore";
    private static final String gateKeeperTokenMethod = "getGateKeeperAuthToken";
    private static final String resultKey = "result";

    /**
     * 获取GK authToken
     *
     * @return GK authToken，调用失败时为null
     * @throws EponaException
     */
    @SinceVersion
    public static byte[] getGateKeeperAuthToken() throws EponaException {
        // The version guard runs before the request is built, so if it throws, nothing is sent.
        OplusVersionGuard.requireVersionAtLeast(22);
        Request request = new Request.b_2()
                .c(keyStoreClassName)
                .b(gateKeeperTokenMethod)
                .a();
        n_2 response = f_2.s(request).execute();
        if (response.l()) {
            return response.h().getByteArray(resultKey);
        }
        return null;
    }
}
