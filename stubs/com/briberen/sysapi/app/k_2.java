// Stand-in for the system-API wrapper of the status bar (obfuscated name kept from the callers): the flags land where
// OplusStatusBarManager keeps them.
package com.briberen.sysapi.app;

import android.app.OplusStatusBarManager;

public class k_2 {

    /** Disables the status bar parts in flags (0 re-enables all). */
    public static void b(int flags) throws x6.a_2 {
        new OplusStatusBarManager().disable(null, flags);
    }
}
