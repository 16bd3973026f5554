// Stand-in for the vendor cloud-config file of a file config: the file at the trace's path, if any.
package com.heytap.nearx.tangramconfig.impl

import com.heytap.nearx.tangramconfig.api.EntityProvider
import com.heytap.nearx.tangramconfig.bean.ConfigTrace
import com.heytap.nearx.tangramconfig.bean.EntityQueryParams
import java.io.File

internal class EntityFileProvider(private val configTrace: ConfigTrace) : EntityProvider<File> {

    override fun onConfigChanged(configId: String, configVersion: Int, configPath: String) {
        if (configTrace.configId == configId) {
            configTrace.configPath = configPath
            configTrace.configVersion = configVersion
        }
    }

    override fun hasInit(): Boolean = File(configTrace.configPath).exists()

    override fun queryEntities(queryParams: EntityQueryParams): List<File> =
        File(configTrace.configPath).takeIf { it.exists() }?.let { listOf(it) } ?: emptyList()
}
