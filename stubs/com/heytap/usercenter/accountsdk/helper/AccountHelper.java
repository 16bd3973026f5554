// Stand-in for the account service's package helper: no account app is installed on this device.
package com.heytap.usercenter.accountsdk.helper;

import android.content.Context;

public class AccountHelper {

    /** Version code of the installed account app; 0 as none is installed. */
    public static int getUserCenterVersionCode(Context context) {
        return 0;
    }

    public static boolean isNewAccountPackage(Context context) {
        return false;
    }

    public static boolean isOPSAccountPackage(Context context) {
        return false;
    }
}
