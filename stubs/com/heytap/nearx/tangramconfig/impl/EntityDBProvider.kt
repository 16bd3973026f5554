// Stand-in for the vendor cloud-config database of a config's rows: no config is downloaded here, so it has none.
package com.heytap.nearx.tangramconfig.impl

import com.heytap.nearx.tangramconfig.api.EntityProvider
import com.heytap.nearx.tangramconfig.bean.ConfigTrace
import com.heytap.nearx.tangramconfig.bean.CoreEntity
import com.heytap.nearx.tangramconfig.bean.EntityQueryParams

internal class EntityDBProvider(private val configTrace: ConfigTrace) : EntityProvider<CoreEntity> {

    override fun onConfigChanged(configId: String, configVersion: Int, configPath: String) {
        // No rows arrive: nothing is downloaded.
    }

    override fun hasInit(): Boolean = false

    override fun queryEntities(queryParams: EntityQueryParams): List<CoreEntity> = emptyList()
}
