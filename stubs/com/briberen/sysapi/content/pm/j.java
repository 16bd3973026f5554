// Stand-in for the system-API wrapper of the package manager (obfuscated name kept from the callers): the restrictions
// land where OplusPackageManager keeps them.
package com.briberen.sysapi.content.pm;

import android.content.pm.OplusPackageManager;

public class j {

    /** Sets the distracting-package restriction flags; returns the packages that could not be restricted. */
    public static String[] n(String[] packages, int flags) {
        return new OplusPackageManager(null).setDistractingPackageRestrictions(packages, flags);
    }
}
