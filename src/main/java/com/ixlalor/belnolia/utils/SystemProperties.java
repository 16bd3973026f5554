package com.ixlalor.belnolia.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemProperties {
    private static Method sSystemPropertiesGetMethod;

    /**
     * android.os.SystemProperties is not in the public SDK, so it is reached through reflection.
     * Returns null whenever the class, method or call fails. A failed lookup is tried again on the
     * next call.
     */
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
        return value;
    }

    /**
     * The value, or def when the property is unset or cannot be read.
     */
    public static String get(String key, String def) {
        String value = get(key);
        return value == null || value.isEmpty() ? def : value;
    }

    /**
     * "1", "y", "yes", "on" and "true" read as true, "0", "n", "no", "off" and "false" as false;
     * anything else gives def.
     */
    public static boolean getBoolean(String key, boolean def) {
        String value = get(key, "");
        if (value.equals("1") || value.equals("y") || value.equals("yes") || value.equals("on") || value.equals("true")) {
            return true;
        }
        if (value.equals("0") || value.equals("n") || value.equals("no") || value.equals("off") || value.equals("false")) {
            return false;
        }
        return def;
    }
}
