/*
 * Forwards activity events to an update helper that is found by class name at runtime, so this
 * code holds no compile-time reference to it. Each method gets the helper through its static
 * getInstance(Activity), then calls one no-argument method on the returned object. Any lookup or
 * invocation failure is logged and swallowed, so callers never see an exception from these paths.
 */
package com.ixlalor.belnolia.utils;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CoverUtil {

    private static final String TAG = "CoverUtil";

    public static void doCreate(Activity activity) {
        LogUtil.i(TAG, "checkPermissionAndUpdate");
        Class clazz = null;
        try {
            clazz = Class.forName("com.ixlalor.belnolia.update.UpdateMainlandUtil");
            Method getInstance = clazz.getMethod("getInstance", Activity.class);
            getInstance.setAccessible(true);
            // The receiver is null because getInstance is invoked as a static method, and the
            // activity is its only argument.
            Object updateMainlandUtil = getInstance.invoke(null, activity);
            Method checkPermissionAndUpdate = clazz.getMethod("checkPermissionAndUpdate");
            checkPermissionAndUpdate.setAccessible(true);
            checkPermissionAndUpdate.invoke(updateMainlandUtil);
        } catch (ClassNotFoundException e) {
            LogUtil.e(TAG, e.toString());
        } catch (NoSuchMethodException e) {
            LogUtil.e(TAG, e.toString());
        } catch (IllegalAccessException e) {
            LogUtil.e(TAG, e.toString());
        } catch (InvocationTargetException e) {
            LogUtil.e(TAG, e.toString());
        }
    }

    /**
     * Does the same lookup as doCreate, but calls activityOnDestroy on the instance.
     */
    public static void doDestroy(Activity activity) {
        Class clazz = null;
        try {
            clazz = Class.forName("com.ixlalor.belnolia.update.UpdateMainlandUtil");
            Method getInstance = clazz.getMethod("getInstance", Activity.class);
            getInstance.setAccessible(true);
            Object updateMainlandUtil = getInstance.invoke(null, activity);
            Method activityOnDestroy = clazz.getMethod("activityOnDestroy");
            activityOnDestroy.setAccessible(true);
            activityOnDestroy.invoke(updateMainlandUtil);
        } catch (ClassNotFoundException e) {
            LogUtil.e(TAG, e.toString());
        } catch (NoSuchMethodException e) {
            LogUtil.e(TAG, e.toString());
        } catch (IllegalAccessException e) {
            LogUtil.e(TAG, e.toString());
        } catch (InvocationTargetException e) {
            LogUtil.e(TAG, e.toString());
        }
    }

}
