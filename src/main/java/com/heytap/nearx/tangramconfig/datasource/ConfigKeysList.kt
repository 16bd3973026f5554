/*
 * Keeps a shared list of ConfigKeys entries, one per batch of keys accepted by filterConfigKey, so
 * that a batch matching a stored entry is refused with null. Each accepted batch is followed by
 * filterTimeout, which drops entries older than the timeout. clearConfigKey removes entries that
 * match a given batch.
 */
package com.heytap.nearx.tangramconfig.datasource

import com.heytap.common.Logger
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks the config key requests in progress so that the same keys are not
 * requested twice; entries expire after [INTERVAL_TIMEOUT] milliseconds.
 */
class ConfigKeysList(controller: TangramConfigCtrl) {

    private val logger: Logger = controller.logger

    /**
     * Age limit in milliseconds: an entry 5001 ms past its startTime is removed, while one exactly
     * 5000 ms old is kept.
     */
    private val INTERVAL_TIMEOUT = 5000

    /**
     * Copy-on-write, so the loops below iterate a snapshot and can call remove mid-loop without a
     * ConcurrentModificationException.
     */
    private val configKeyLists: MutableList<ConfigKeys> = CopyOnWriteArrayList()

    private fun Any.print(
            tag: String = "DataSource"
    ) =
            logger.d(tag, this.toString())

    fun clearConfigKey(keys: List<String>) {
        try {
            configKeyLists?.apply {
                if (size > 0) {
                    val list = CopyOnWriteArrayList<String>()
                    list.addAll(keys)
                    for (keysConfig in this) {
                        // Every matching entry is removed, not only the first one.
                        if (keysConfig.equalList(list)) {
                            "清除 $keys 任务".print()
                            remove(keysConfig)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns null for a null, empty or already stored batch. Otherwise it stores the batch and
     * returns its non-empty keys, so ["a", "", "b"] gives ["a", "b"]. On any Throwable it returns
     * the input keys unchanged.
     */
    @Synchronized
    fun filterConfigKey(keys: List<String>): List<String>? {

        if (keys.isNullOrEmpty()) return null
        try {
            "开始过滤 $keys 信息".print()

            // Drop null or empty keys
            val list = CopyOnWriteArrayList<String>()
            keys.filter { !it.isNullOrEmpty() }.forEach { list.add(it) }

            configKeyLists.apply {
                // This branch only runs when entries already exist. Both paths store the batch and
                // return the cleaned keys.
                if (size > 0) {
                    for (keysConfig in this) {
                        if (keysConfig.equalList(list)) {
                            "已经存在 $keys 任务".print()
                            return null
                        }
                    }
                    "新增加筛选 $list 任务".print()
                    add(ConfigKeys(list))
                    filterTimeout()
                    return list.toList()
                }
            }

            val config = ConfigKeys(list)
            configKeyLists.add(config)
            "新增加 $keys 任务".print()

            filterTimeout()

            val filterList = CopyOnWriteArrayList<String>()
            keys.filter { !it.isNullOrEmpty() }.forEach { filterList.add(it) }
            val filetrConfig = filterList.toList()
            "新增加过滤 $filetrConfig 任务".print()
            return filetrConfig
        } catch (e: Throwable) {

            "未处理 $e 任务".print()

            "未处理 $keys 任务".print()
        }
        return keys
    }

    fun filterTimeout() {
        try {
            configKeyLists?.apply {
                if (size > 0) {
                    for (keys in this) {
                        if (System.currentTimeMillis() - keys.startTime > INTERVAL_TIMEOUT) {
                            "清除超时 $keys 任务".print()
                            remove(keys)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
