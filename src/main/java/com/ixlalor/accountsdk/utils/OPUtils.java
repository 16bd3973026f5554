/*
 * Static helpers about the device and the host app. They detect the vendor OS through system
 * feature flags, check that the account app package is installed, enabled and at least version
 * code 1002, and read device IDs, locale, model and the app label. useAccountApp combines those
 * checks with the DEFAULT login mode to decide whether to hand off to the account app. Most
 * lookups use the config proxy's context. Failures are swallowed and reported as false, -1, null
 * or an empty string.
 */
package com.ixlalor.accountsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.ixlalor.accountsdk.config.LoginMode;
import com.ixlalor.accountsdk.config.OPAccountConfigProxy;

import java.util.Locale;

public class OPUtils {

    private static final String ONEPLUS_SECURITY_URI = "content://com.ixlalor.security.database.SafeProvider";
    private static final String METHOD_QUERY_ONEPLUS_SECURITY_UUID = "query_oneplus_security_uuid";
    private static final String KEY_ONEPLUS_SECURITY_UUID = "op_security_uuid";

    /**
     * 一加系统判断
     */
    public static boolean isOnePlusOS() {
        PackageManager pm = OPAccountConfigProxy.context().getPackageManager();
        // Either feature flag is enough.
        return pm.hasSystemFeature("com.ixlalor.mobilephone") || pm.hasSystemFeature("com.ixlalor.software.overseas");
    }

    /**
     * 是否已安装账号App
     */
    public static boolean existAccountApp() {
        PackageManager pm = OPAccountConfigProxy.context().getPackageManager();
        try {
            // A package that is not installed throws NameNotFoundException and falls through to
            // false. A disabled package also returns false.
            ApplicationInfo info = pm.getApplicationInfo("com.ixlalor.account", 0);
            return info != null&&info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static final int ACCOUNT_APP_ENABLE_VERSION = 1002;
    /**
     * 账号App是否依赖能力
     */
    public static boolean dependableAccountApp() {
        // An absent or disabled app reports -1, which is below the threshold.
        return getAccountVersionCode() >= ACCOUNT_APP_ENABLE_VERSION;
    }


    public static int getAccountVersionCode() {
        // -1 is returned when the app is missing or disabled, or when any lookup throws.
        int APP_UNINSTALL = -1;
        int code = APP_UNINSTALL;
        try {
            PackageManager pm = OPAccountConfigProxy.context().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo("com.ixlalor.account", 0);
            if (info != null&&info.enabled) {
                PackageInfo pi = pm.getPackageInfo("com.ixlalor.account", 0);
                // This reads the legacy int versionCode field.
                code = pi.versionCode;
            }
        }catch (Exception ex){}
        return code;
    }


    /**
     * 当前App App名字
     */
    public static String getCurrentAppName(Context context) {
        // Returns null for a null context, an empty package name or a failed lookup.
        if (null != context) {
            if (!TextUtils.isEmpty(context.getPackageName())) {
                PackageManager pm = context.getPackageManager();
                try {
                    PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                    return pi.applicationInfo.loadLabel(pm).toString();
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        }
        return null;
    }

    public static String getSDKVersion(){
        return "3.1.5";
    }

    public static String getDeviceId(Context context) {
        String deviceID = "";
        try {
            // Overseas builds use the security provider UUID. Others read "mdm_uuid" from system
            // settings, which yields null when unset. An exception keeps the empty string.
            deviceID = OPAccountConfigProxy.isOverSea() ? getOPSafeUUID(context)
                    : Settings.System.getString(context.getContentResolver(), "mdm_uuid");
        } catch (Exception e) {
            // @ignore
        }
        return deviceID;
    }
    private static String getOPSafeUUID(Context context) {
        String opSafeUUID = "", terminalDeviceInfoUUID = "";
        try {
            // Asks the security provider through ContentResolver.call and reads the UUID key from
            // the returned bundle.
            BaseBundle getResult = context.getContentResolver().call(Uri.parse(ONEPLUS_SECURITY_URI), METHOD_QUERY_ONEPLUS_SECURITY_UUID, null, null);
            if (getResult != null) {
                opSafeUUID = getResult.getString(KEY_ONEPLUS_SECURITY_UUID);
            }
            if (TextUtils.isEmpty(opSafeUUID)) {
                // When the provider gives nothing, the global setting with the same key is used.
                opSafeUUID = Settings.Global.getString(context.getContentResolver(), KEY_ONEPLUS_SECURITY_UUID);
            }
        } catch (Exception e) {
            // @ignore
        }
        // The fallback is always the empty string.
        return !TextUtils.isEmpty(opSafeUUID) ? opSafeUUID : terminalDeviceInfoUUID;
    }

    /**
     * 国家地区
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static String getRegion() {
        // Uses the first locale in the user's list. For example, en-US gives "US", and a locale
        // without a country gives "".
        LocaleList locales = LocaleList.getDefault();
        Locale locale = locales.get(0);
        return locale.getCountry();
    }

    /**
     * 语言
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static String getLanguage() {
        LocaleList locales = LocaleList.getDefault();
        Locale locale = locales.get(0);
        // Returns a BCP 47 tag such as "en-US".
        return locale.toLanguageTag();
    }


    /**
     * 系统型号
     */

    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Activity
     */

    public static boolean isActivity(Context context) {
        // An application or service context gives false.
        return context instanceof Activity;
    }


    public static boolean useAccountApp() {
        boolean useApp = false;

        // && stops at the first false, so the package lookups are skipped on a non-vendor OS.
        useApp = isOnePlusOS() && existAccountApp() && dependableAccountApp() &&
                OPAccountConfigProxy.loginMode() == LoginMode.DEFAULT;

        return useApp;
    }
}
