// Stand-in for the maker's UI library app helper (no registry serves it).
package com.ixlalor.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /** The app's versionName from its package info; "" when it has none. */
    public static String getCurrentVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
