/*
 * Reads facts about account apps through PackageManager: the account package's version code, kept
 * in a static cache, whether an app is enabled, and whether the provider holds account info for an
 * app id. The installed check passes a package name produced by UcStringCodec to isAppEnabled.
 */
package com.heytap.opnearmesdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.platform.usercenter.tools.algorithm.UcStringCodec;

/**
 * Usercenter helper.
 */
public class UserCenterHelper {
    /**
     * Separate from the cache in OPAccountAgent; -1 means unread or not found, so a failed read is
     * retried.
     */
    private static int cachedVersion = -1;
    public static final int DEFAULT_SIZE = 8;


    public static int getVersionCode(Context context) {
        if (cachedVersion < 0) {
            PackageManager pm = context.getPackageManager();
            int versionCode = -1;
            try {
                PackageInfo packageInfo = pm.getPackageInfo(AccountConstants.ACCOUNT_PACKAGE_NAME, 0);
                versionCode = packageInfo.versionCode;
            } catch (Exception e) {
            }
            cachedVersion = versionCode;
        }
        return cachedVersion;
    }
    /**
     * A package that is absent or cannot be found counts as not enabled.
     */
    private static boolean isAppEnabled(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        boolean enabled = false;
        try {
            ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);

            if (ai != null) {
                enabled = ai.enabled;
            }
        } catch (PackageManager.NameNotFoundException e) {
            enabled = false;
        }

        return enabled;
    }

    /**
     * Throws when context is null; otherwise true only when the provider returns account info for
     * appId.
     */
    public static boolean isAccountPresent(Context context, String appId) {
        if (context == null) {
            throw new NullPointerException("Please check context, it must not be null");
        }

        return AccountProviderHelper.getAccountInfo(context, appId) != null;
    }

    public static boolean isUserCenterInstalled(Context context) {
        return isAppEnabled(context, UcStringCodec.decode("", DEFAULT_SIZE));
    }
}
