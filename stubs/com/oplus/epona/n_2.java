// Stand-in for the Epona IPC response (obfuscated name kept from the callers): a code, a message and a result bundle.
package com.oplus.epona;

import android.os.Bundle;

public class n_2 {

    public static final int CODE_SUCCESS = 1;
    public static final int CODE_NO_PROVIDER = -1;

    private final int code;
    private final String message;
    private final Bundle bundle;

    public n_2(int code, String message, Bundle bundle) {
        this.code = code;
        this.message = message;
        this.bundle = bundle;
    }

    /** Whether the call succeeded. */
    public boolean l() {
        return code == CODE_SUCCESS;
    }

    /** The result bundle. */
    public Bundle h() {
        return bundle;
    }

    /** The code. */
    public int i() {
        return code;
    }

    /** The message. */
    public String k() {
        return message;
    }

    /** Rethrows the remote side's exception of the given type; a response from no remote side carries none. */
    public <T extends Throwable> void a(Class<T> type) throws T {
    }
}
