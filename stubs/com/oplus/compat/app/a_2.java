// Stand-in for the OEM activity-manager compat wrapper (obfuscated name kept from the callers).
package com.oplus.compat.app;

public class a_2 {

    /** The current user id; a device with one user has only user 0. */
    public static int e() {
        return 0;
    }
}
