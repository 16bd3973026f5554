/*
 * Reads an Android system property by reflection on SystemProperties.get, and returns null
 * whenever the class, the method or the call is unavailable or fails.
 */
package com.ixlalor.belnolia.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemPropertyUtils {
    /**
     * Cached after the first successful lookup; if the lookup fails it stays null and is retried
     * on every call.
     */
    private static Method GET_METHOD;

    public static String getSystemProperty(final String key) {
        if (GET_METHOD == null) {
            try {
                GET_METHOD = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // do nothing
            }
        }
        if (GET_METHOD != null) {
            try {
                return (String) GET_METHOD.invoke(null, key);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                // do nothing
            }
        }
        return null;
    }
}
