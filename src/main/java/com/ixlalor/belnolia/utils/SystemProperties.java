/*
 * Reads an Android system property by reflection on the hidden android.os.SystemProperties class.
 * The looked-up get method is cached in a static field, so later calls skip the lookup. Returns
 * null when the class or method cannot be found or the call fails.
 */
package com.ixlalor.belnolia.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemProperties {
    private static Method sSystemPropertiesGetMethod;

    public static String get(String key) {
        if (sSystemPropertiesGetMethod == null) {
            try {
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                if (clazz != null) {
                    sSystemPropertiesGetMethod = clazz.getMethod("get", String.class);
                }
            } catch (ClassNotFoundException ignored) {
            } catch (NoSuchMethodException ignored) {
            }
        }
        String value = null;
        if (sSystemPropertiesGetMethod != null) {
            try {
                value = (String) sSystemPropertiesGetMethod.invoke(null, key);
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
        }
        // Null here means the lookup or the call failed, not that the property is empty.
        return value;
    }
}
