/*
 * Static helpers used around the update flow. They map the device locale to one of the CN, TW or
 * EN tags, which match the three note keys kept by UpdatePrefs, and read the installed version
 * code and name from PackageManager. They also call a method by reflection, test connectivity and
 * query one platform feature flag. Lookup failures are logged and returned as -1 or null instead
 * of being thrown.
 */
package com.ixlalor.belnolia.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.OpFeatures;

import com.ixlalor.belnolia.utils.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class UpdateUtil {
    public static final String TAG = "UpdateUtil";
    public static final String INSTALL_EVENT_ACTION = "com.ixlalor.belnolia.ACTION_APP_AUTO_UPDATE";
    /**
     * getAppName returns this fixed string; it is not read from the package label.
     */
    private static final String APP_NAME = "ZenMode";

    /**
     * Works from language plus "_" plus country. en_US gives "EN", zh_CN gives "CN", and zh_TW or
     * zh_HK give "TW". A bare zh locale becomes "zh_" and also gives "TW".
     */
    public static String getSystemLanguage() {
        String language = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
        LogUtil.i(TAG, "getSystemLanguage = " + language);
        if (language.equals("zh_CN")) {
            return "CN";
        } else if (language.startsWith("zh")) {
            return "TW";
        } else {
            return "EN";
        }
    }

    /**
     * Returns -1 when the package lookup throws NameNotFoundException.
     */
    public static int getCurrentVersion(Context context) {
        int version = -1;
        try {
            String pkName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkName, 0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.d(TAG, "Get app version code failed! " + e.toString());
        }

        return version;
    }

    /**
     * Returns null when the lookup fails, so callers must handle null.
     */
    public static String getCurrentVersionName(Context context) {
        String versionName = null;
        try {
            String pkName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.d(TAG, "Get app version name failed! " + e.toString());
        }

        return versionName;
    }

    public static String getAppName() {
        return APP_NAME;
    }

    /**
     * getMethod finds only public methods, inherited ones included; pass null as obj for a static
     * method. Every exception is logged and swallowed, so a null result can mean failure, a void
     * method or a method that returned null.
     */
    public static Object invokeMethodWithParams(Object obj, String classFullName, String methodName, Class<?>[] paramsClass, Object[] params) {
        Object result = null;
        try {
            Class<?> destClass = Class.forName(classFullName);
            Method method = destClass.getMethod(methodName, paramsClass);
            method.setAccessible(true);
            result = method.invoke(obj, params);
        } catch (NoSuchMethodException e) {
            LogUtil.d(TAG, "invokeMethodWithParams NoSuchMethodException");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            LogUtil.d(TAG, "invokeMethodWithParams IllegalArgumentException");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            LogUtil.d(TAG, "invokeMethodWithParams IllegalAccessException");
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            LogUtil.d(TAG, "invokeMethodWithParams InvocationTargetException");
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            LogUtil.d(TAG, "invokeMethodWithParams ClassNotFoundException");
            e.printStackTrace();
        } catch (Exception e) {
            LogUtil.d(TAG, "invokeMethodWithParams Exception");
            e.printStackTrace();
        }

        return result;
    }

    // Always reports true; the SDK level is only logged.
    public static boolean isAboveAndroidP() {
        LogUtil.d(TAG, "Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
        LogUtil.d(TAG, "Build.VERSION.Build.VERSION_CODES=" + Build.VERSION_CODES.P);
        return true;
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network. The result is true only
     * when one exists and reports connected.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() ? true : false;
    }

    /**
     * Returns the negation of OpFeatures.isSupport for the single-element id array.
     */
    public static boolean isOversea() {
        return !OpFeatures.isSupport(new int[]{0});
    }
}
