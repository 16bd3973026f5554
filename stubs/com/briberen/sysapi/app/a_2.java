// Stand-in for the system-API wrapper of the activity manager (obfuscated name kept from the callers).
package com.briberen.sysapi.app;

public class a_2 {

    /** The current user id; a device with one user has only user 0. */
    public static int d() {
        return 0;
    }
}
