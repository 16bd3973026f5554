/*
 * Keeps a satellite proxy once connect succeeds. connect runs in GlobalScope on the main
 * dispatcher. It first checks the device and OplusBuild versions, then checks the two satellite
 * features on the IO dispatcher, and finally asks EvolutionConnector to connect. The connector's
 * callback stores the proxy in mProxy. isSatelliteConnected reads that field, so it returns false
 * until connect has been called and its callback has run.
 */
package com.ixlalor.belnolia.utils

import android.content.Context
import android.os.Build
import com.oplus.content.OplusFeatureConfigManager
import com.oplus.evolution.EvolutionConnector
import com.oplus.evolution.SatelliteProxy
import com.oplus.os.OplusBuild
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SatelliteUtils {

    private const val TAG = "SatelliteUtils"

    /**
     * Null until the connect callback runs, and each later successful connect overwrites it.
     */
    private var mProxy: SatelliteProxy? = null
    private const val FEATURE_TT_SATELLITE_SUPPORT = "oplus.software.radio.tt_satellite_support"
    private const val FEATURE_BD_SATELLITE_SUPPORT = "oplus.software.radio.bdsatellite_support"

    @JvmStatic
    fun connect(context: Context) {
        LogUtils2.d(TAG, "connecting")
        GlobalScope.launch(Dispatchers.Main) {
            if (!isSatelliteSdkSupported()) {
                LogUtils2.i(TAG, "connect, satellite api is not support")
                return@launch
            }
            // The feature lookup runs off the main thread, and the coroutine resumes on Main with
            // the result.
            val isSupport = withContext(Dispatchers.IO) {
                hasSatelliteFeature()
            }
            if (!isSupport) {
                LogUtils2.i(TAG, "connect, satellite function is not support")
                return@launch
            }
            // Only the connector setup and the connect call are guarded here, not the earlier
            // checks.
            try {
                EvolutionConnector(context).connect { satelliteProxy ->
                    LogUtils2.d(TAG, "connected!")
                    mProxy = satelliteProxy
                }
            } catch (throwable: Throwable) {
                LogUtils2.e(TAG, "connect error = $throwable ")
            }
        }
    }

    @JvmStatic
    private fun isSatelliteSdkSupported(): Boolean {
        val isOnePlus = LaunchUtils.isOnePlusDevice()
        if (!isOnePlus) {
            return false
        }
        // Example: mainV 34 passes. mainV 33 needs a sub-version of 31 or more, and mainV 31 needs
        // 23 or more. mainV 32, or any non-OnePlus device, returns false.
        val mainV = OplusBuild.VERSION.SDK_VERSION
        val subV = OplusBuild.VERSION.SDK_SUB_VERSION
        // 判断SDK版本
        return (mainV > Build.VERSION_CODES.TIRAMISU ||
                (mainV == Build.VERSION_CODES.TIRAMISU && subV >= SUB_API_31) ||
                (mainV == Build.VERSION_CODES.S && subV >= SUB_API_23))
    }

    // isSatelliteConnected
    @JvmStatic
    fun isSatelliteConnected(): Boolean {
        val proxy = mProxy
        val isEnable = proxy?.isSatelliteEnable()
        LogUtils2.d(TAG, "isSatelliteConnected: mProxy=$proxy, isSatelliteEnable=$isEnable")
        // A null proxy, or a null result from it, gives false.
        return mProxy?.isSatelliteEnable() ?: false
    }

    @JvmStatic
    private fun hasSatelliteFeature(): Boolean {
        // True when either satellite feature is present.
        return (OplusFeatureConfigManager.getInstance().hasFeature(FEATURE_TT_SATELLITE_SUPPORT)
                || OplusFeatureConfigManager.getInstance().hasFeature(FEATURE_BD_SATELLITE_SUPPORT))
    }

    /**
     * Sub-version thresholds read by isSatelliteSdkSupported.
     */
    private const val SUB_API_31 = 31
    private const val SUB_API_23 = 23
}
