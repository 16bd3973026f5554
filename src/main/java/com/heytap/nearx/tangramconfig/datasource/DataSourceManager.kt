/*
 * Coordinates one product's cloud configuration. It collects config ids from the caller, from the
 * state listener's checking list and from the default list, and hands them to a lazily built
 * ConfigsUpdateLogic, which requests updates. At startup, validateLocalConfigs copies hardcoded
 * sources into dirConfig through per-type tasks, reads the stored configs back, and passes them to
 * a callback. The manager also serves as the Callback and ILogic of the update logic, so loaded
 * items, statistics and events flow back through it to the controller. dirConfig is shared state:
 * versions, the dimension and stored files are read and written there.
 */
package com.heytap.nearx.tangramconfig.datasource

import android.content.Context
import android.text.TextUtils
import com.heytap.env.TestEnv
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.api.AreaHost
import com.heytap.nearx.tangramconfig.api.Callback
import com.heytap.nearx.tangramconfig.api.IHardcodeSources
import com.heytap.nearx.tangramconfig.bean.ConfigData
import com.heytap.nearx.tangramconfig.bean.ConfigTrace
import com.heytap.nearx.tangramconfig.bean.UpdateConfigItem
import com.heytap.nearx.tangramconfig.datasource.task.DatabaseHandleCloudTask
import com.heytap.nearx.tangramconfig.datasource.task.FileHandleCloudTask
import com.heytap.nearx.tangramconfig.datasource.task.LocalSourceCloudTask
import com.heytap.nearx.tangramconfig.datasource.task.LogicDispatcher
import com.heytap.nearx.tangramconfig.datasource.task.PluginFileHandlerCloudTask
import com.heytap.nearx.tangramconfig.device.MatchConditions
import com.heytap.nearx.tangramconfig.impl.CloudConfigStateListener
import com.heytap.nearx.tangramconfig.net.ICloudHttpClient
import com.heytap.nearx.tangramconfig.retry.DefaultRetryPolicy
import com.heytap.nearx.tangramconfig.retry.IRetryPolicy
import com.heytap.nearx.tangramconfig.stat.TaskStat
import com.heytap.nearx.tangramconfig.util.LogUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Instances come only from create. defaultConfigs is a var because mergeConfigList replaces it
 * with a longer list.
 */
class DataSourceManager private constructor(
    private val controller: TangramConfigCtrl,
    private val productId: String,
    private val sampleRatio: Int = 0,
    private val dirConfig: DirConfig,
    private val matchConditions: MatchConditions,
    private var defaultConfigs: List<String>
) : Callback<ConfigData>, ILogic {
    /**
     * Starts as a CopyOnWriteArrayList, but checkUpdate replaces it with the plain list built by
     * concatenation. configIsNotAllExist reads it.
     */
    var allKeyList: List<String> = CopyOnWriteArrayList()

    companion object {
        internal fun create(
            controller: TangramConfigCtrl,
            productId: String,
            sampleRatio: Int = 0,
            dirConfig: DirConfig,
            matchConditions: MatchConditions,
            defaultConfigs: List<String>
        ): DataSourceManager {
            return DataSourceManager(
                controller, productId, sampleRatio, dirConfig, matchConditions, defaultConfigs
            )
        }
    }

    /**
     * Property initializers run in declaration order, so this listener already exists when the
     * lazy configsLogic below first reads it.
     */
    internal val stateListener =
        CloudConfigStateListener(this, dirConfig, controller.logger)
    private var dimen: Int = 0

    /**
     * Reports every id in the checking list as failed with code -4, for the case where an update
     * check cannot run.
     */
    @Synchronized
    internal fun callOnCheckFailed() {
        stateListener.checkingList().forEach {
            stateListener.onConfigLoadFailed(
                0,
                it,
                -4,
                IllegalStateException(
                    "request configs failed [timeInterval or network Useless] when checking update.."
                )
            )
        }
    }

    internal fun callOnConfigChecked(configId: String, configType: Int, version: Int) {
        controller.onConfigItemChecked(configType, configId, version)
    }

    /**
     * Reloads the stored dimension first and writes only on a change. With stored 1 and argument
     * 2, dimen becomes 2 and updateDimen(2) runs. With argument 1, nothing is written.
     */
    internal fun changeConditions(dimen: Int) {
        this.dimen = dirConfig.dimen()
        if (this.dimen != dimen) {
            this.dimen = dimen
            dirConfig.updateDimen(dimen)
        }
    }

    /**
     * The concatenation keeps duplicates: keyList [a], checking [a, b] and defaults [c] give [a,
     * a, b, c]. The result is false when configsLogic is null (no AreaHost component). An empty
     * list returns false after setting progress to 100, so progress still completes.
     */
    fun checkUpdate(context: Context, keyList: List<String>,sync:Boolean=true): Boolean {
        val allList = keyList + stateListener.checkingList() + defaultConfigs
        allKeyList = allList
        if (allList.isNotEmpty()) {
         return  configsLogic?.requestUpdateConfigs(context, productId, allList.toList(), sync)?: false
        } else {
            controller.updateProgress(100)
            return false
        }
    }

    /**
     * Returns true at the first non-empty id that dirConfig has no version for. Any Throwable
     * makes the answer false.
     */
    fun configIsNotAllExist(): Boolean {
        try {
            val checkList =  (allKeyList+stateListener.checkingList()+ defaultConfigs).toList()
            print("检查的配置列表 : $checkList")
            if (checkList.isNotEmpty()){
                checkList.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        // Int.MIN_VALUE serves as the default so that a config that was never
                        // fetched can be told apart from any real stored version.
                        val version = dirConfig.configMaxVersion(it, Int.MIN_VALUE)
                        if (version == Int.MIN_VALUE){
                            print("说明存在未拉取过的配置,满足立即请求, 120s限制将不会阻塞")
                            return true
                        }
                    }
                }
            }
        }catch (t:Throwable){
            return false
        }
       return false
    }

    internal fun destroy() {
        configsLogic?.clear()
    }

    fun getStateListener(): CloudConfigStateListener {
        return stateListener
    }

    internal fun matchConditionsMap(): Map<String, String> {
        return matchConditions.toMap()
    }

    /**
     * Appends the whole keyList unless every id in it is already present. Defaults [a] with [b]
     * become [a, b]. With [a], they stay as they are.
     */
    fun mergeConfigList(keyList: List<String>) {
        if (keyList.isEmpty()) return
        if (defaultConfigs.containsAll(keyList)) return
        defaultConfigs = defaultConfigs + keyList
    }

    /**
     * The !! operators throw if the item's code, type or version is null. The stat logs through
     * print under the tag TASK.
     */
    override fun newStat(configItem: UpdateConfigItem): TaskStat {
        return TaskStat.newStat(
            sampleRatio = sampleRatio,
            productId = productId,
            configCode = configItem.config_code!!,
            configType = configItem.type!!,
            configVersion = configItem.version!!,
            packageName = matchConditions.package_name,
            matchConditions = matchConditions.toMap(),
            controller = controller,
            stateListener = stateListener,
            logger = { print(it, "TASK") }
        )
    }

    internal fun onConfigBuild(configList: List<String>) {
        stateListener.onConfigBuild(configList)
    }

    override fun onFailure(t: Throwable) {
        print("on config Data loaded failure: $t")
    }

    /**
     * Forwards the loaded config's id, type and version to the update logic. Nothing happens when
     * configsLogic is null.
     */
    override fun onResult(result: ConfigData) {
        configsLogic?.callConfigItemLoaded(
            result.configId, result.configType, result.configVersion
        )
    }

    override fun onUnexpectedException(msg: String, throwable: Throwable) {
        controller.onUnexpectedException(msg, throwable)
    }

    /**
     * Acts only when the stored version is at most 0 and no logic is running for this id. With the
     * network enabled, the request is skipped during a gateway update once productVersion is
     * nonzero; otherwise a forced update runs for just this id. Without the network, the listener
     * gets the -4 failure instead.
     */
    internal fun preloadIfConfigUnExists(context: Context, configId: String,
                                         networkEnable: Boolean=true
    ) {
        if (dirConfig.configVersion(configId) <= 0
            && !LogicDispatcher.instance.existRunningLogic(configId)
        ) {
            if (networkEnable){
                if (controller.isGatewayUpdate&& dirConfig.productVersion()!=0){
                    LogUtils.d("preloadIfConfigUnExists","不进行请求更新")
                }else{
                    controller.innerForceUpdate(false, listOf(configId))
                }
            }else{
                stateListener.onConfigLoadFailed(0, configId, -4, IllegalStateException(
                    "request configs failed [timeInterval or network Useless] when checking update.."
                ))
            }

        }
    }

    override fun recordCustomEvent(
        context: Context,
        categoryId: String,
        eventId: String,
        map: Map<String, String>
    ) {
        controller.recordCustomEvent(context, categoryId, eventId, map)

    }

    /**
     * Builds the same id list as checkUpdate but only in kit mode, and passes an extra false to
     * the request. Unlike checkUpdate, it leaves allKeyList and progress untouched.
     */
    fun syncKitConfigs(context: Context, keyList: List<String>,sync: Boolean=true): Boolean {
        if (controller.kitHelper.canUseKitMode()){
            val allList = keyList + stateListener.checkingList() + defaultConfigs
            if (allList.isNotEmpty()) {
              return  configsLogic?.requestUpdateConfigs(context, productId, allList.toList(), sync,false)?: false
            } else {
                return false
            }
        }
        return false;
    }

    fun validateLocalConfigs(): List<ConfigData> {
        print("start checkout local configFiles and do merge when duplicated.")
        // Any Exception from dirConfig is logged and reported to the controller, then replaced by
        // an empty list, so callers always receive a list.
        val newConfigs = try {
            dirConfig.validateLocalConfigs()
        } catch (e: Exception) {
            print("checkUpdateRequest failed, reason is $e", "Request")
            controller.onUnexpectedException(e.message.orEmpty(), e)
            CopyOnWriteArrayList<ConfigData>()
        }
        print("refresh local configs and newConfigList is $newConfigs")
        return newConfigs
    }

    /**
     * Order matters: the build notification goes out first, then the hardcoded sources are copied
     * and reported, then the stored configs are read. The callback receives those configs together
     * with a lambda that fires the cache-loaded notification, so the caller decides when that
     * happens.
     */
    internal fun validateLocalConfigs(
        context: Context,
        localConfigs: List<IHardcodeSources>,
        defaultConfigs: List<String>,
        callback: (List<ConfigData>, callLoad: () -> Unit) -> Unit
    ) {
        stateListener.onConfigBuild(defaultConfigs)
        val copyConfigs = copyAssetsConfigs(context, localConfigs)
        stateListener.onHardCodeLoaded(copyConfigs)
        val newConfigs = validateLocalConfigs()
        callback(newConfigs) { stateListener.onCacheConfigLoaded(newConfigs) }
    }

    private fun copyAssetsConfigs(
        context: Context, localSources: List<IHardcodeSources>
    ): List<ConfigData> {
        val copyConfigs = CopyOnWriteArrayList<ConfigData>()
        // Each source is handled on its own. An exception is logged and reported, and the loop
        // moves on to the next source.
        localSources.forEach { source ->
            try {
                val localResult = LocalSourceCloudTask(dirConfig, source.sourceBytes().inputStream(),
                        signatureKey(), ::trace).execute()
                // Only results that pass the local check are written and collected; failed ones
                // are just logged.
                if (localResult.isDataValid) {
                    // config types: 1 database, 2 file, 3 zip plugin
                    when (localResult.updateConfig!!.configType) {
                        1 -> {
                            print(
                                "Local unzip ConfigItem[${localResult.updateConfig?.configId}] and copy to database dir: $localResult",
                                "Asset"
                            )
                            DatabaseHandleCloudTask(dirConfig, localResult, null).execute()
                        }

                        2 -> {
                            print(
                                "Local unzip ConfigItem[${localResult.updateConfig?.configId}] and copy to file dir: $localResult",
                                "Asset"
                            )
                            FileHandleCloudTask(dirConfig, localResult, null).execute()
                        }

                        3 -> {
                            print(
                                "Local unzip ConfigItem[${localResult.updateConfig?.configId}] and copy to ZipFile dir: $localResult",
                                "Asset"
                            )
                            PluginFileHandlerCloudTask(dirConfig, localResult, null).execute()
                        }
                    }
                    copyConfigs.add(localResult.updateConfig!!)
                } else {
                    print("Local ConfigItem[${localResult.updateConfig?.configId}] ," + "$localResult taskName:LocalSourceCloudTask checkFileFailed",
                        "Asset")
                }
            } catch (e: Exception) {
                print("copy default assetConfigs failed: $e", "Asset")
                controller.onUnexpectedException(e.message ?: "copy default assetConfigs failed: ", e)
            }
        }
        return copyConfigs
    }

    /**
     * Built on first access. When the controller has no AreaHost component, this stays null, and
     * every configsLogic?. call in this class is skipped or yields false. The HTTP client and the
     * retry policy fall back to defaults when absent.
     */
    private val configsLogic: ConfigsUpdateLogic? by lazy {
        val client = controller.getComponent(ICloudHttpClient::class.java) ?: ICloudHttpClient.DEFAULT
        val host = controller.getComponent(AreaHost::class.java)
        val retryPolicy = controller.getComponent(IRetryPolicy::class.java) ?: DefaultRetryPolicy()
        host?.let {
            ConfigsUpdateLogic(
                CheckUpdateRequestV5(client, controller, productId, matchConditions),
                dirConfig,
                controller,
                stateListener,
                client,
                it,
                retryPolicy,
                signatureKey(),
                this,
            )
        }
    }

    // Debug builds use the test environment key.
    private fun signatureKey() = if (controller.debuggable()) {
        TestEnv.cloudConfigSignatureKey()
    } else {
        "3059301306072a8648ce3d020106082a8648ce3d0301070342" +
                "000458cb8f2f16eb356643b9bc7b7251091dc62d40bebe6dae" +
                "dc0572f93faaeeaa30d0972756dae4e181a450e195e3c41aec" +
                "dafdcb9bfef9739427edeb5eec8d39da"
    }

    /**
     * Sends messages to the controller's logger under the tag DataSource unless a tag is given.
     * Inside this class, it shadows Kotlin's top-level print.
     */
    private fun print(msg: Any?, tag: String = "DataSource") {
        controller.logger.b(tag, "$msg")
    }

    /**
     * Passed to LocalSourceCloudTask as a function reference so the task can fetch the listener's
     * trace for a config id.
     */
    private fun trace(configId: String): ConfigTrace {
        return stateListener.trace(configId)
    }

}
