// Stand-in for the OEM user-handle compat wrapper (obfuscated name kept from the callers).
package com.oplus.compat.os;

import android.os.UserHandle;

import app.common.ApiException;

public class u_2 {

    public static UserHandle a(int userId) throws ApiException {
        return UserHandle.of(userId);
    }

    /** The current user id; a device with one user has only user 0. */
    public static int l() throws ApiException {
        return 0;
    }
}
