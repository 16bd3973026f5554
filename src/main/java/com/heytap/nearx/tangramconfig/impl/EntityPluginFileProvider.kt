/*
 * Serves TapManifest entities for a single config trace. queryEntities first checks the trace's
 * current step, and certain failure steps produce one placeholder manifest instead of reading
 * disk. Otherwise, if configPath is a directory, it decodes the TapManifest file there and
 * attaches to each listed plugin the path of a sibling file whose name contains the plugin name.
 * If neither applies, it returns one default manifest. A single file listener is notified when it
 * is registered in an existing or failed state and when a matching config change finds the file
 * present.
 */
package com.heytap.nearx.tangramconfig.impl

import com.heytap.nearx.tangramconfig.api.EntityProvider
import com.heytap.nearx.tangramconfig.bean.ConfigTrace
import com.heytap.nearx.tangramconfig.bean.EntityQueryParams
import com.heytap.nearx.tangramconfig.bean.PluginInfo
import com.heytap.nearx.tangramconfig.bean.TapManifest
import com.heytap.nearx.tangramconfig.bean.isExist
import com.heytap.nearx.tangramconfig.bean.isFailed
import com.heytap.nearx.tangramconfig.statistic.Statistics
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 此类持有一个单独的 ModuleFile,拥有 configTrace 持有者的所有 status
 */
internal class EntityPluginFileProvider(
    private val configTrace: ConfigTrace
) : EntityProvider<TapManifest> {

    private val configId = configTrace.configId

    /**
     * Reassigned in onConfigChanged with a File rebuilt from the trace's current configPath.
     */
    private var configFile: File = File(configTrace.configPath)

    /**
     * Holds only one listener; registering another replaces it.
     */
    private var fileListener: ((String, File) -> Unit)? = null

    private fun notifyFileChanged() {
        fileListener?.invoke(configId, configFile)
    }

    // maps failed steps of the current trace to a placeholder manifest
    private fun downloadExceptionHandle(manifestList: MutableList<TapManifest>) {
        // Steps -8, -3, -2 and -1 each add exactly one placeholder, with an empty plugin list and
        // isConfigResExist false. Steps -8 and -1 keep the trace's version; -3 and -2 use fixed
        // values. Any other step adds nothing, so the directory is read instead.
        when (configTrace.currStep) {
            -8 -> {
                manifestList.add(
                    TapManifest(
                        configId,
                        configTrace.configVersion,
                        emptyList(),
                        null,
                        false,
                        1
                    )
                )
            }
            -3 -> {
                manifestList.add(
                    TapManifest(
                        configId,
                        -2,
                        emptyList(),
                        null,
                        false,
                        1
                    )
                )
            }
            -2 -> {
                manifestList.add(
                    TapManifest(
                        configId,
                        -3,
                        emptyList(),
                        null,
                        false,
                        2
                    )
                )
            }
            -1 -> {
                manifestList.add(
                    TapManifest(
                        configId,
                        configTrace.configVersion,
                        emptyList(),
                        null,
                        false,
                        1
                    )
                )
            }
        }
    }

    /**
     * 监听此configId的file 改变
     */
    fun observeFileChanged(fileListener: (String, File) -> Unit) {
        // Registering the same listener again neither replaces it nor triggers another
        // notification.
        if (this.fileListener != fileListener) {
            this.fileListener = fileListener

            // A listener that registers late still receives the current file right away when the
            // state is existing or failed.
            if (configTrace.state.isExist() || configTrace.state.isFailed()) {
                notifyFileChanged()
            }
        }
    }

    /**
     * 此provider也对这些configId负责
     */
    override fun onConfigChanged(configId: String, version: Int, moduleName: String) {

        // The path is re-read from the trace, so a path updated there is picked up. Notification
        // happens only for this trace's id and only when the file exists.
        File(configTrace.configPath).let {
            if (configTrace.configId == configId && it.exists()) {
                configFile = it
                notifyFileChanged()
            }
        }

    }

    /**
     * Reports initialized once the config path exists on disk, whether it is a file or a
     * directory.
     */
    override fun hasInit() = configFile.exists()

    @Throws(IOException::class)
    override fun queryEntities(
        queryParams: EntityQueryParams
    ): List<TapManifest> {

        /**
         * manifest既有法人信息 又有子文件信息 目前插件只会有一个manifest缓存文件【现将插件和主文件毁为一体 便于内容对应】，以后可能存在多个manifest问题
         */

        val manifestList = CopyOnWriteArrayList<TapManifest>()

        // Maps the name of every file other than TapManifest to its absolute path, for matching
        // against plugin names.
        val pluginFileMap = ConcurrentHashMap<String, String>()

        val manifestTemp = CopyOnWriteArrayList<PluginInfo>()

        // Placeholders take precedence: when one is added, the first when branch returns it
        // without touching disk.
        downloadExceptionHandle(manifestList)

        val result =
            when {
                manifestList.isNotEmpty() -> {
                    manifestList
                }

                configFile.exists() && configFile.isDirectory -> {


                    configFile.listFiles()?.forEach {
                        // Only a file named exactly TapManifest is decoded, and empty or
                        // unreadable ones are skipped.
                        if ((it.name) == "TapManifest") {
                            val byte = it.readBytes()
                            if (it.canRead() && byte.isNotEmpty()) {
                                manifestList.add(
                                    TapManifest.ADAPTER.decode(byte)
                                )
                            }
                        } else {
                            pluginFileMap[it.name] = it.absolutePath
                        }

                    }

                    // Assumes at least one manifest was decoded, since index 0 is read directly.
                    // Only the first manifest's plugins are resolved.
                    manifestList[0].pluginList.forEachIndexed { index, pluginInfo ->

                        val pluginInfoMap = LinkedHashMap<String, String>()

                        // Matching is by substring and pluginName must be non-null. For example,
                        // plugin core matches the file core.apk, and that file's path becomes
                        // pluginPath. When several files match, the first one in map iteration
                        // order is used.
                        pluginFileMap.forEach { entry ->
                            if (entry.key.contains(pluginInfo.pluginName!!)) {
                                pluginInfoMap[entry.key] = entry.value
                            }
                        }

                        manifestTemp.add(
                            pluginInfo.copy(
                                pluginName = pluginInfo.pluginName,
                                md5 = pluginInfo.md5,
                                size = pluginInfo.size,
                                pluginPath = if (pluginInfoMap.isNullOrEmpty()) null else pluginInfoMap.values.first()

                            )
                        )
                    }
                    // Replaces the decoded manifest with a copy that has the resolved plugin
                    // paths, isConfigResExist set to true and manifestStep 0.
                    manifestList[0] =
                        manifestList[0].copy(
                            artifactId = manifestList[0].artifactId,
                            artifactVersion = manifestList[0].artifactVersion,
                            pluginList = manifestTemp,
                            extInfo = manifestList[0].extInfo,
                            isConfigResExist = true,
                            manifestStep = 0
                        )

                    manifestList
                }
                else -> {
                    // Neither a placeholder nor a directory is available, so a default-constructed
                    // manifest is returned rather than an empty list.
                    listOf(TapManifest())
                }
            }
        // Every branch that returns yields a non-empty list, so the recorded flag is the string
        // true on each return.
        Statistics.recordQueryStatistic(configTrace,result.isNotEmpty().toString())
        return result
    }
}
