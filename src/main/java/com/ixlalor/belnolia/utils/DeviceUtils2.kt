/*
 * Reports device details: the model from Build, the device name from COUIVersionUtil, and the ROM
 * version from system properties. getSystemProperty loads android.os.SystemProperties through the
 * context's class loader and calls its get(String) by reflection through invokeStringMethod. That
 * helper logs the four checked reflection errors and returns an empty string instead of throwing.
 * getRomVersion reads its two keys through SystemPropertyUtils, not through this reflective path.
 */
package com.ixlalor.belnolia.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.garberex.appcompat.version.COUIVersionUtil
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object DeviceUtils2 {
    const val TAG = "DeviceUtils"

    /**
     * 反射获取SystemProperty
     */
    @JvmStatic
    fun getSystemProperty(context: Context, key: String?): String {
        // Passes the key as the single argument to get(String), so an unreadable property or a
        // failed lookup gives an empty string.
        return invokeStringMethod(context, "android.os.SystemProperties", "get", arrayOf(String::class.java), arrayOf(key))
    }

    /**
     * 获取设备型号
     */
    @JvmStatic
    fun getModel(): String? {
        return Build.MODEL
    }

    /**
     * 获取设备名称
     */
    @JvmStatic
    fun getDeviceName(context: Context?): String {
        return COUIVersionUtil.getDeviceName(context)
    }

    /**
     * 获取rom版本号
     */
    @JvmStatic
    fun getRomVersion(context: Context?): String {
        // Returned only when context is null; with a non-null context the result is whatever the
        // lookups give, even if both are empty.
        var version = "V1.0.0"
        if (context != null) {
            version = SystemPropertyUtils.getSystemProperty("ro.build.version.oplusrom")
            // The second key is read only when the first comes back null or empty, as
            // TextUtils.isEmpty treats both alike.
            if (TextUtils.isEmpty(version)) {
                version = SystemPropertyUtils.getSystemProperty("ro.build.version.opporom")
            }
        }
        return version
    }

    /**
     * 反射调用返回字符串的方法，失败返回空字符串
     */
    @JvmStatic
    private fun invokeStringMethod(context: Context, className: String, methodName: String?, paramTypes: Array<Class<*>?>, params: Array<Any?>): String {
        val classLoader = context.classLoader
        try {
            val cls = classLoader.loadClass(className)
            var method: Method? = null
            if (methodName != null) {
                method = cls.getDeclaredMethod(methodName, *paramTypes)
            }
            // Allows the call even when the declared method is not public.
            method?.isAccessible = true
            // The target is static, so the receiver argument is ignored and passing the Class
            // object works.
            return method?.invoke(cls, *params) as String
        } catch (e: ClassNotFoundException) {
            LogUtils2.errorWithThrowable(TAG, "getStringInvokeMethod error", e)
        } catch (e: NoSuchMethodException) {
            LogUtils2.errorWithThrowable(TAG, "getStringInvokeMethod error", e)
        } catch (e: IllegalAccessException) {
            LogUtils2.errorWithThrowable(TAG, "getStringInvokeMethod error", e)
        } catch (e: InvocationTargetException) {
            LogUtils2.errorWithThrowable(TAG, "getStringInvokeMethod error", e)
        }
        // Reached only after one of the four caught exceptions has been logged.
        return ""
    }


}
