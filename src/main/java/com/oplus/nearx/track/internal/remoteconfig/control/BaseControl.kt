/*
 * Wraps one product's cloud configuration controller. Subclasses supply the parser and entity
 * classes. The lazy `control` is built on first access, and it folds in the environment, region,
 * OS version, bundled asset defaults, retry policy and Wi-Fi check. checkUpdate limits requests to
 * one attempt per 30 seconds per instance, and productVersion, onProductUpdated and destroy
 * forward to the same controller. getConfigParser and getEntityClasses run inside that
 * initializer, so they must be ready before `control` is first read.
 */
package com.oplus.nearx.track.internal.remoteconfig.control

import android.content.Context
import com.heytap.common.LogLevel
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.DynamicAreaHost
import com.heytap.nearx.cloudconfig.Env
import com.heytap.nearx.cloudconfig.api.ConfigParser
import com.heytap.nearx.cloudconfig.device.ApkBuildInfo
import com.heytap.nearx.cloudconfig.retry.CustomRetryPolicy
import com.heytap.nearx.net.INetworkCallback
import com.oplus.nearx.track.internal.common.EnvType
import com.oplus.nearx.track.internal.common.content.ContentConfig
import com.oplus.nearx.track.internal.remoteconfig.CloudHttpClient
import com.oplus.nearx.track.internal.remoteconfig.LogHook
import com.oplus.nearx.track.internal.utils.ContextHolder
import com.oplus.nearx.track.internal.utils.RuntimeInfo
import java.io.File
import kotlin.math.abs

abstract class BaseControl(
    appId: Long,
    private val productId: String,
    private val enableRandomTimeRequest: Boolean = false) {

    companion object {
        private const val TAG = "BaseControl"

        /**
         * check config is need update time interval.
         */
        private const val CHECK_UPDATE_TIME_INTERVAL = 30 * 1000L

        /**
         * path to the assets directory for configurations.
         */
        private const val LOCAL_ASSETS_CONFIG_DIR_PATH = "track_default"
    }

    /**
     * Wall-clock millis of the last attempt that passed the throttle. Starting at 0 lets the first
     * checkUpdate call pass.
     */
    private var lastCheckTime = 0L

    abstract fun getConfigParser(): ConfigParser

    abstract fun getEntityClasses(): List<Class<*>>

    /**
     * PUBLICATION mode lets racing first readers each run the initializer, but only the first
     * stored controller is kept and returned to all of them.
     */
    protected val control: CloudConfigCtrl by lazy(LazyThreadSafetyMode.PUBLICATION) {
        newCloudConfigCtrl(
            productId = productId,
            httpClient = CloudHttpClient(appId),
            configParser = getConfigParser(),
            clazz = *getEntityClasses().toTypedArray()
        )
    }

    /**
     * Any environment type other than TEST maps to the release environment.
     */
    private fun getEnv() = when (ContentConfig.getEnvType()) {
        EnvType.TEST -> Env.TEST
        else -> Env.RELEASE
    }

    /**
     * Lists the bundled files under track_default, prefixes each with the directory, and keeps
     * paths containing productId minus a leading "compass_". For example, "compass_abc" keeps
     * "track_default/abc.json". Returns null when the asset listing is null.
     */
    private fun getLocalAssets(context: Context, productId: String): Array<String>? {
        return context.assets.list(LOCAL_ASSETS_CONFIG_DIR_PATH)?.map {
            "$LOCAL_ASSETS_CONFIG_DIR_PATH${File.separator}$it"
        }?.toTypedArray()?.filter {
            it.contains(productId.removePrefix("compass_"))
        }?.toTypedArray()
    }

    private fun newCloudConfigCtrl(context: Context = ContentConfig.getContext(),
                                   productId: String,
                                   httpClient: CloudHttpClient,
                                   configParser: ConfigParser,
                                   vararg clazz: Class<*>): CloudConfigCtrl {

        // A null OS version is sent as an empty string so the custom parameter is always present.
        val buildInfo = ApkBuildInfo(
            region = ContentConfig.getRegion(),
            customParams = mapOf("C_OS_VERSION" to (RuntimeInfo.getOSVersion() ?: ""))
        )

        val cloudConfigBuilder = CloudConfigCtrl.Builder()
            .apiEnv(getEnv())
            .logLevel(LogLevel.LEVEL_VERBOSE)
            .logHook(LogHook())
            .productId(productId)
            .areaHost(DynamicAreaHost())
            .defaultConfigs(configParser, *clazz)
            .setBuildInfo(buildInfo)

        // Local asset defaults are registered only when at least one file matched the product.
        getLocalAssets(context, productId)?.run {
            if (isNotEmpty()) {
                ContextHolder.get().d(
                    TAG, "productId of [$productId], localAssets is [${contentToString()}]!")
                cloudConfigBuilder.localAssetConfigs(*this)
            }
        }


        val cloudConfigCtrl = cloudConfigBuilder
            .setRetryPolicy(CustomRetryPolicy(3, 30L))
            .networkCallback(object : INetworkCallback {
                override fun a(): Boolean {
                    return ContentConfig.isNetworkWifi()
                }
            })
            .enableRandomTimeRequest(enableRandomTimeRequest)
            .apply {
                // The gateway update mode is enabled only for GA versions.
                if (ContentConfig.isGAVersion()) {
                    setGatewayUpdate()
                }
            }
            .setHttpClient(httpClient).build(context)
        return cloudConfigCtrl
    }

    /**
     * Check the configuration and initiate an update request if necessary.
     *
     * @return whether there is an update, true available，false unavailable.
     */
    fun checkUpdate(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // abs means a clock that moved backwards by more than 30 s also allows a check. For
        // example, lastCheckTime 10_000 and now 35_000 give 25_000, so no request is made.
        val isTimeToUpdate = abs(currentTimeMillis - lastCheckTime) > CHECK_UPDATE_TIME_INTERVAL
        ContextHolder.get().d(
            TAG,
            "[${productId}] [${javaClass.simpleName}] checkUpdate lastCheckTime=$lastCheckTime, interval =${abs(currentTimeMillis - lastCheckTime)}, isTimeToUpdate=${isTimeToUpdate}"
        )
        if (isTimeToUpdate) {
            // The time is stored before the request, so a failed attempt still blocks retries for
            // the next 30 s.
            lastCheckTime = currentTimeMillis
            if (control.checkUpdate()) {
                ContextHolder.get().d(
                    TAG,
                    "[${productId}] [${javaClass.simpleName}] checkUpdate productId of [${productId}]" + ", checkUpdate success!")
                return true
            }
            ContextHolder.get().d(
                TAG,
                "[${productId}] [${javaClass.simpleName}] checkUpdate productId of [${productId}]" + ", checkUpdate fail!")
        }
        // Returns false both when the call was throttled and when the controller reported no
        // update.
        return false
    }

    fun productVersion(): Pair<String, Int> {
        return control.productVersion()
    }

    fun onProductUpdated(productId: String, version: Int) {
        // Notifications for other products are ignored.
        if (this.productId == productId) {
            control.notifyProductUpdated(version)
        }
    }

    open fun destroy() {
        // Reading `control` here builds the controller first if it was never created.
        control.destroy()
    }

}
