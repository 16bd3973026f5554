/*
 * Bridges one config controller to an external kit service, falling back to "not initialized" when
 * the kit cannot be reached. Kit access is checked lazily: any public entry point first calls
 * isInitialized(), which retries init() until the kit is reachable, and only then forwards to
 * StrategyHelper or KitSdk. Outgoing requests are JSON condition documents built from dirConfig's
 * match conditions, the controller's id provider and the host derived from the AreaHost update
 * URL. Incoming kit responses are filtered against the local product id and version and turned
 * into RemoteKitItem objects. Downloaded configs are then applied through the database or file
 * task and recorded as new versions in dirConfig.
 */
package com.heytap.nearx.tangramconfig.strategy

import android.os.Build
import android.text.TextUtils
import com.heytap.common.Logger
import com.heytap.nearx.tangramconfig.CallbackManager
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.api.AreaHost
import com.heytap.nearx.tangramconfig.bean.ConfigData
import com.heytap.nearx.tangramconfig.bean.UpdateConfigItem
import com.heytap.nearx.tangramconfig.datasource.DataSourceManager
import com.heytap.nearx.tangramconfig.datasource.DirConfig
import com.heytap.nearx.tangramconfig.datasource.RemoteKitItem
import com.heytap.nearx.tangramconfig.datasource.task.DatabaseHandleCloudTask
import com.heytap.nearx.tangramconfig.datasource.task.FileHandleCloudTask
import com.heytap.nearx.tangramconfig.datasource.task.SourceDownRet
import com.heytap.nearx.tangramconfig.kit.DataCallback
import com.heytap.nearx.tangramconfig.kit.KitSdk
import com.heytap.nearx.tangramconfig.kit.bean.ConfigIpcResponse
import com.heytap.nearx.tangramconfig.kit.bean.GatewayIpcInfo
import com.heytap.nearx.tangramconfig.stat.TaskStat
import com.heytap.nearx.tangramconfig.util.AppInfoUtil
import com.heytap.nearx.tangramconfig.util.KitSPUtils
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import okio.Buffer
import okio.ByteString
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no config data itself; every read and write of product ids, versions and match conditions
 * goes through [dirConfig].
 */
class KitHelper(
    val controller: TangramConfigCtrl,
    val dirConfig: DirConfig
) {
    private val TAG = "CloudConfig-KitHelper"
    private val logger: Logger = controller.logger
    /**
     * Nullable, so the stateListener notification and validateLocalConfigs calls are skipped when
     * the controller has no data source manager, but the no-argument convConditionToJson requires
     * it and throws when it is null.
     */
    private val dataSourceManager: DataSourceManager? = controller.dataSourceManager
    private val context = controller.context
    /**
     * Becomes true only after init() confirms kit access, and never goes back to false in this
     * class.
     */
    private val isInitialized = AtomicBoolean(false)

    /** Builds the condition json for [productId] and the given [configIdList]. */
    fun convConditionToJson(configIdList: List<String>?, productId: String): String? {
        val dirConfig = dirConfig
        // Because dirConfig is a non-null constructor property, this branch does not return in
        // practice; the result is at least the JSON text of an object.
        if (dirConfig == null) {
            return ""
        }
        val matchConditions = dirConfig.getMatchConditions()
        val jobj = JSONObject()
        try {
            jobj.put("ProductId", productId)
            jobj.put("ProductMaxVersion", dirConfig.productVersion())
            jobj.put("spkey", dirConfig.getSharePreferenceKey())

            // ConfigCode is left out entirely for a null or empty list rather than sent as an
            // empty array.
            if (configIdList != null && configIdList.isNotEmpty()) {

                val jconfigs = JSONArray()
                for (pConfig in configIdList) {

                    jconfigs.put(pConfig)

                }
                jobj.put("ConfigCode", jconfigs)
            }

            val mc = JSONObject()
            // getMatchConditions() must return non-null; the !! throws a NullPointerException,
            // which the JSONException handler below does not catch.
            mc.put("processName", matchConditions!!.processName)
            mc.put("regionCode", matchConditions.regionCode)
            mc.put("package_name", matchConditions.package_name)
            mc.put("version_code", matchConditions.version_code)
            mc.put("build_number", matchConditions.build_number)
            mc.put("channel_id", matchConditions.channel_id)
            mc.put("platform_brand", matchConditions.platform_brand)
            mc.put(
                "platform_android_version",
                matchConditions.platform_android_version
            )
            mc.put("platform_os_version", matchConditions.platform_os_version)
            mc.put("model", matchConditions.model)
            mc.put("adg", matchConditions.adg)
            mc.put("preview", matchConditions.preview)
            mc.put("width", matchConditions.resolution_width)
            mc.put("height", matchConditions.resolution_height)
            mc.put("versionName", matchConditions.versionName)

            val customMap = matchConditions.map
            // CustomMap appears only when the custom map has at least one entry; each entry is
            // copied key by key into a nested object.
            if (customMap != null && customMap.isNotEmpty()) {
                val mapJson = JSONObject()
                for (key in customMap.keys) {
                    mapJson.put(key, customMap[key])
                }
                mc.put("CustomMap", mapJson)
            }

            // When idProvider is null each id is null, and org.json drops a key whose value is
            // null instead of writing it, so missing ids are simply absent.
            val commonSystemCondition = JSONObject()
            commonSystemCondition.put(
                "imei",
                controller.idProvider?.imei
            )

            commonSystemCondition.put(
                "ouid",
                controller.idProvider?.ouid
            )

            commonSystemCondition.put(
                "guid",
                controller.idProvider?.guid
            )
            commonSystemCondition.put(
                "duid",
                controller.idProvider?.duid
            )

            commonSystemCondition.put(
                "android_version",
                Build.VERSION.RELEASE
            )

            commonSystemCondition.put(
                "platform_brand",
                matchConditions.platform_brand
            )
            commonSystemCondition.put("model", matchConditions.model)
            commonSystemCondition.put("os_version", controller.oSVersion)
            jobj.put("CommonSystemCondition", commonSystemCondition)

            val extParams = JSONObject()
            // The same SDK version code and host are also sent by notifyProductUpdated, as a
            // string there.
            extParams.put("SdkVersionCode", 1216L)
            extParams.put("hostUrl", getHost())
            jobj.put("ExtraParams", extParams)
            jobj.put("MatchConditions", mc)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jobj.toString()
    }

    @Throws(IOException::class)
    fun loadRemoteConfigs(configData: ConfigData, downloadRet: SourceDownRet?) {
        // Type 1 is applied through the database task and type 2 through the file task; any other
        // type runs no task, yet the versions below are still recorded.
        val configType = configData.configType
        // Listeners hear about the new version before the task runs, so they are told even if
        // execute() then throws IOException.
        dataSourceManager?.stateListener?.onConfigNewVersion(
            configType,
            configData.configId!!,
            configData.configVersion
        )
        when (configType) {
            // downloadRet must be non-null for types 1 and 2, or the !! throws before any version
            // is updated.
            1 ->
                DatabaseHandleCloudTask(dirConfig, downloadRet!!, null).execute()

            2 ->
                FileHandleCloudTask(dirConfig, downloadRet!!, null).execute()
        }

        // Records configVersion first and then configMaxVersion for the same config id, in that
        // order.
        dirConfig.updateConfigVersion(configData.configId, configData.configVersion)
        dirConfig?.updateConfigVersion(configData.configId, configData.configMaxVersion)

        // Runs only after the new version is recorded, so validation sees the updated version
        // state.
        dataSourceManager?.validateLocalConfigs()
        dirConfig.clearOtherConditionsConfig()
    }

    @Throws(IOException::class)
    fun loadRemoteConfigs(configData: ConfigData, downloadRet: SourceDownRet?, stat: TaskStat?) {
        val configType = configData.configType
        when (configType) {
            1 ->
                DatabaseHandleCloudTask(dirConfig, downloadRet!!, stat).execute()

            2 ->
                FileHandleCloudTask(dirConfig, downloadRet!!, stat).execute()
        }

        dirConfig.updateConfigVersion(configData.configId, configData.configVersion)
        dirConfig?.updateConfigVersion(configData.configId, configData.configMaxVersion)

        dirConfig.clearOtherConditionsConfig()
    }

    /**
     * Lazy initialization: while the flag is false every call logs, runs init() again and returns
     * whatever init() managed to set, so callers keep retrying until the kit becomes reachable.
     */
    internal fun isInitialized(): Boolean {
        if (isInitialized.get()) {
            return true
        }
        print("kit mode not initialized !!!", TAG)
        init()
        return isInitialized.get()
    }

    fun isForceKitMode(): Boolean {
        if (isInitialized()) {
            val support = StrategyHelper.isForceKitMode(context)
            print("固定kit模式 : $support", TAG)
            return support
        }
        return false
    }

    /**
     * Kit access needs all three: the kit reports cloud-control support, the device is outside
     * boot time, and the kit version is supported.
     */
    private fun isCanAccessKit(): Boolean {
        return (
                KitSdk.isMspSupportCloudCtrl(context) &&
                        !AppInfoUtil.inBootTime() &&
                        StrategyHelper.mspVersionCanSupport(context)
                )
    }

    /**
     * Unlike isForceKitMode, this returns StrategyHelper's kit-mode support flag without logging
     * it.
     */
    fun canUseKitMode(): Boolean {
        if (isInitialized()) {
            return StrategyHelper.getSupportKitMode(context)
        }
        return false
    }

    /**
     * KitSPUtils is initialized on every call, even when kit access is refused and the flag stays
     * false.
     */
    fun init() {
        KitSPUtils.init(controller.context)
        if (isCanAccessKit()) {
            // compareAndSet only flips false to true; kit-mode setup and callback registration
            // below still run on every call that passes the access check.
            isInitialized.compareAndSet(false, true)
            StrategyHelper.initKitMode(context, controller.productId, getHost())
            // kit register
            CallbackManager.getInstance().register(context, controller.productId, controller)
        }
    }

    fun updateProductVersion(version: Int) {
        dirConfig.updateProductVersion(version)
    }

    fun syncStrategyConfig() {
        // Silently does nothing when the kit is unreachable.
        if (isInitialized().not()) return
        StrategyHelper.syncStrategyConfig(context, controller.productId, getHost())
    }

    /**
     * kit模式下的产品升版检测
     * */
    fun checkUpdate() {
        if (isInitialized().not()) return
        // Uses the checking list from the state listener, so this path requires dataSourceManager
        // to be non-null.
        val conditionJson = convConditionToJson()
        if (TextUtils.isEmpty(conditionJson)) return
        // The callback only logs the kit's Boolean answer; strategy sync is requested right after,
        // without waiting on that callback here.
        KitSdk.checkUpdateConfig(context, conditionJson, object :
            DataCallback<Boolean> {
            override fun callback(result: Boolean?) {
                print("kit侧反馈了checkUpdateConfig result : ${result}", "checkUpdateConfig")
            }
        })
        StrategyHelper.syncStrategyConfig(context, controller.productId, getHost())
    }

    /**
     * Asks the kit side whether a newer product version exists and reports
     * "productId:productMaxVersion" to [dataCallback] when it is newer than the local one.
     * */
    fun notifyProductUpdated(version: Int, dataCallback: DataCallback<String>?) {
        // Returns without calling [dataCallback] when the kit is unreachable, so callers cannot
        // tell that case apart from "no update".
        if (isInitialized().not()) return
        val info = GatewayIpcInfo()
        info.productId = dirConfig.productId
        info.productMaxVersion = version
        print("gateway notifytation : $info", TAG)
        info.extraParmaMap.put("hostUrl", getHost())
        // The extra parameter map carries string values, so the SDK version is passed as text here
        // rather than as the Long used in the condition JSON.
        info.extraParmaMap.put("SdkVersionCode", "1216")
        print("gatewayUpdate gatewayInfo : ${info.extraParmaMap} --- ", TAG)
        KitSdk.gatewayUpdate(context, info, object :
            DataCallback<String> {
            // A null or empty result is ignored without any callback or log.
            override fun callback(result: String?) {
                if (result != null && result.isNotEmpty()) {
                    print("gatewayUpdate result : $result", TAG)
                    val resultJson = JSONObject(result)
                    val productId = resultJson.optString("productId")
                    // optInt yields 0 when the field is missing or not numeric, which the check
                    // below treats as illegal.
                    val productMaxVersion = resultJson.optInt("productMaxVersion")
                    print("gatewayUpdate productId : $productId --- productMaxVersion : $productMaxVersion", TAG)
                    print(
                        "gatewayUpdate productId : $productId --- local productMaxVersion : " +
                                dirConfig.productVersion(), TAG
                    )
                    // Example: local version 3, response productId matching and productMaxVersion
                    // 5 gives callback "id:5"; a response of 3 or lower gives no callback.
                    if (productId != null && productId.isNotEmpty() && productMaxVersion > 0) {
                        if (productId != dirConfig.productId) {
                            print("gatewayUpdate 产品ID不符合当前云控实例对应的产品ID", TAG)
                            return
                        }
                        if (productMaxVersion > dirConfig.productVersion()) {
                            dataCallback?.callback("$productId:$productMaxVersion")
                        }
                        return
                    }
                    print("gatewayUpdate 产品id为空，或者产品最大版本非法", TAG)
                }
            }
        })
    }

    /**
     * 转换并过滤
     * */
    fun convKitItems(
        configIpcResponse: ConfigIpcResponse,
        keyList: List<String>
    ): List<RemoteKitItem>? {
        // Every early return hands back this empty list, never null, despite the nullable return
        // type.
        var mapValues: List<RemoteKitItem> = ArrayList()
        //productid校验
        if (dirConfig.productId.equals(configIpcResponse.productId, true).not()) {
            print("kit侧反馈了不同的productid配置", "convKitItems")
            return mapValues
        }
        // productMaxVersion must be non-null, or the !! throws here.
        if (configIpcResponse.productMaxVersion!!.toInt() == 0) {
            print("kit侧反馈的配置版本为0", "convKitItems")
            return mapValues
        }

        // Only a strictly lower kit version is rejected: local 5 with kit 4 returns empty, while
        // kit 5 or higher continues.
        if (dirConfig.productVersion() > configIpcResponse.productMaxVersion!!) {
            print("kit侧反馈的配置版本低于本地的版本", "convKitItems")
            return mapValues
        }

        val responseDatas = configIpcResponse.configDatas
        if (responseDatas == null) {
            print("kit侧反馈的configDatas配置为null", "convKitItems")
            return mapValues
        }
        responseDatas.forEach { data ->
            val item = RemoteKitItem()
            data.configCode?.let {
                dirConfig.configVersion(it)
            }
            // ConfigData is built only when both configCode and content are non-null; otherwise
            // the SourceDownRet carries a null config.
            item.sourceDownRet = SourceDownRet(
                true,
                data.configUrl,
                data.configCode?.let { configCode ->
                    data.content?.let { content ->
                        ConfigData(
                            configCode,
                            data.fileType,
                            data.versionCode,
                            data.configMaxVersion,
                            content
                        )
                    }
                }
            )

            // The two empty strings and two zeros are fixed values, and the content is stored as
            // UTF-8 bytes, or null when empty.
            item.updateConfigItem = UpdateConfigItem(
                data.configCode,
                data.versionCode,
                "",
                "",
                0,
                data.fileType,
                0,
                data.configMaxVersion,
                data.content?.let { stringToByteString(it) }
            )

            // Only items whose configCode is in [keyList] are kept, so an empty keyList always
            // yields an empty list.
            if (keyList.isNotEmpty() && keyList.contains(data.configCode)) {
                mapValues += item
            }
        }

        return mapValues
    }

    /** Builds the condition json for the current product and the configs being checked. */
    fun convConditionToJson(): String? {
        val dirConfig = dirConfig
        if (dirConfig == null) {
            return ""
        }
        val matchConditions = dirConfig.getMatchConditions()
        val jobj = JSONObject()
        try {
            jobj.put("ProductId", dirConfig.productId)
            jobj.put("ProductMaxVersion", dirConfig.productVersion())
            jobj.put("spkey", dirConfig.getSharePreferenceKey())

            // dataSourceManager must be non-null here, and the !! failure is not covered by the
            // JSONException handler.
            val checkingList = dataSourceManager!!.getStateListener().checkingList()
            if (checkingList != null && checkingList.isNotEmpty()) {

                val jconfigs = JSONArray()
                for (pConfig in checkingList) {

                    jconfigs.put(pConfig)

                }
                jobj.put("ConfigCode", jconfigs)
            }

            val mc = JSONObject()
            mc.put("processName", matchConditions!!.processName)
            mc.put("regionCode", matchConditions.regionCode)
            mc.put("package_name", matchConditions.package_name)
            mc.put("version_code", matchConditions.version_code)
            mc.put("build_number", matchConditions.build_number)
            mc.put("channel_id", matchConditions.channel_id)
            mc.put("platform_brand", matchConditions.platform_brand)
            mc.put("platform_android_version", matchConditions.platform_android_version)
            mc.put("platform_os_version", matchConditions.platform_os_version)
            mc.put("model", matchConditions.model)
            mc.put("adg", matchConditions.adg)
            mc.put("preview", matchConditions.preview)
            mc.put("width", matchConditions.resolution_width)
            mc.put("height", matchConditions.resolution_height)
            mc.put("versionName", matchConditions.versionName)

            val customMap = matchConditions.map
            if (customMap != null && customMap.isNotEmpty()) {
                val mapJson = JSONObject()
                for (key in customMap.keys) {
                    mapJson.put(key, customMap[key])
                }
                mc.put("CustomMap", mapJson)
            }
            // MatchConditions is written before CommonSystemCondition here, the reverse of the
            // other overload; the set of keys is the same.
            jobj.put("MatchConditions", mc)

            val commonSystemCondition = JSONObject()
            commonSystemCondition.put(
                "imei",
                controller.idProvider?.imei
            )

            commonSystemCondition.put(
                "ouid",
                controller.idProvider?.ouid
            )

            commonSystemCondition.put(
                "guid",
                controller.idProvider?.guid
            )
            commonSystemCondition.put(
                "duid",
                controller.idProvider?.duid
            )

            commonSystemCondition.put(
                "android_version",
                Build.VERSION.RELEASE
            )

            commonSystemCondition.put(
                "platform_brand",
                matchConditions.platform_brand
            )
            commonSystemCondition.put(
                "model",
                matchConditions.model
            )

            commonSystemCondition.put(
                "os_version",
                controller.oSVersion
            )

            jobj.put("CommonSystemCondition", commonSystemCondition)

            val extParams = JSONObject()
            extParams.put("SdkVersionCode", 1216L)
            extParams.put("hostUrl", getHost())
            jobj.put("ExtraParams", extParams)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jobj.toString()
    }

    /**
     * Reduces the AreaHost update URL to scheme plus host. The pattern stops at the first slash or
     * colon after "://", so a port and path are dropped. group(0) is the whole match including the
     * scheme, not just the captured host.
     */
    private fun getHost(): String {
        val areaHost = controller.getComponent(AreaHost::class.java)
        if (areaHost != null) {
            val pattern = Pattern.compile("https?://([^/:]*)")
            val matcher = pattern.matcher(areaHost.configUpdateUrl)
            if (matcher.find()) {
                return matcher.group(0)
            }
        }
        // With no AreaHost component, or a URL without an http or https scheme, the host sent
        // everywhere is an empty string.
        return ""
    }

    /**
     * Logs at info level through the controller's logger; the default tag is used when none is
     * given.
     */
    private fun print(any: Any, tag: String = "DataSource") {
        logger.logi(tag, any.toString())
    }

    private fun stringToByteString(
        str: String?
    ): ByteString? {
        // A null or empty string gives null rather than an empty ByteString.
        if (TextUtils.isEmpty(str)) return null
        val buffer = Buffer()
        str?.let { buffer.writeString(it, Charsets.UTF_8) }
        // Reading the ByteString drains the buffer, which is local and discarded afterwards.
        return buffer.readByteString()
    }

}
