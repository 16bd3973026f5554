/*
 * Answers device capability questions for the app. The three feature properties query the
 * OplusFeatureConfigManager singleton on every access, with no caching. isFoldScreen asks b_2.t
 * through the content resolver. isOs14 decides which reader getFeatureProperty uses. Failures in
 * isFoldScreen and getFeatureProperty are logged and returned as false or the caller's default
 * rather than thrown.
 */
package com.ixlalor.belnolia.utils

import android.content.Context
import android.os.Build
import com.oplus.compat.os.q_2
import com.oplus.content.OplusFeatureConfigManager
import com.oplus.coreapp.appfeature.b_2
import com.oplus.os.OplusBuild
import com.oplus.wrapper.os.SystemProperties

object FeatureOptionUtils : b_2() {

    private const val TAG = "FeatureOption"

    /**
     * Compared with OplusBuild.VERSION.SDK_VERSION in isOs14, and any higher version also counts.
     */
    private const val OS_14 = 30

    private const val OS_14_SUB_V = 0

    private const val FEATURE_PMS_APP_FROZEN = "oplus.software.pms_app_frozen"
    private const val FEATURE_AOD_SUPPORT = "oplus.software.display.aod_support"
    private const val FEATURE_FOLD_DEVICE = "oplus.hardware.type.fold"
    private const val FEATURE_FOLD_SCREEN = "com.oplus.scenemode.fold_screen"

    /**
     * 是否支持应用冻结功能
     */
    @JvmStatic
    val isSupportAppFrozen: Boolean
        get() {
            return OplusFeatureConfigManager.getInstance()
                .hasFeature(FEATURE_PMS_APP_FROZEN)
        }

    @JvmStatic
    val isSupportAodDisPlay: Boolean
        get() {
            return OplusFeatureConfigManager.getInstance()
                .hasFeature(FEATURE_AOD_SUPPORT)
        }

    @JvmStatic
    val isFoldDevice: Boolean
        get() {
            return OplusFeatureConfigManager.getInstance().hasFeature(FEATURE_FOLD_DEVICE)
        }

    /**
     * 是否是折叠屏形态（面板类产品）
     */
    @JvmStatic
    fun isFoldScreen(context: Context?): Boolean {
        // Stays false when b_2.t throws, so a failure reads as "not a fold screen".
        var foldScreen = false
        try {
            foldScreen = b_2.t(
                context?.contentResolver,
                FEATURE_FOLD_SCREEN
            )
            LogUtils2.d(TAG, " isFoldScreen $foldScreen")
        } catch (e: Exception) {
            LogUtils2.e(TAG, " isFoldScreen", e)
        }
        return foldScreen
    }

    /**
     * ColorOS os14
     */
    @JvmStatic
    fun isOs14(): Boolean {
        // The Android level is checked first, so an older Android build returns false whatever its
        // OplusBuild version is. Example: SDK_VERSION 31 returns true. SDK_VERSION 30 returns true
        // for any sub-version of 0 or above, because OS_14_SUB_V is 0. SDK_VERSION 29 returns
        // false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false
        }
        if (OplusBuild.VERSION.SDK_VERSION > OS_14) {
            return true
        }
        if (OplusBuild.VERSION.SDK_VERSION == OS_14 && OplusBuild.VERSION.SDK_SUB_VERSION >= OS_14_SUB_V) {
            return true
        }
        return false
    }

    @JvmStatic
    fun getFeatureProperty(key: String, default: String = ""): String {
        // Any Throwable from either reader is logged at info level and the default is returned, so
        // callers never see an exception.
        return try {
            if (isOs14()) {
                SystemProperties.get(key, default)
            } else {
                q_2.b(key, default)
            }
        } catch (e: Throwable) {
            LogUtils2.i(TAG, "getFeatureProperty error: " + e.message)
            default
        }
    }
}
