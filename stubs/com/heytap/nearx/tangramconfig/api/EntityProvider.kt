// Stand-in for the vendor cloud-config store of one config's entities.
package com.heytap.nearx.tangramconfig.api

import com.heytap.nearx.tangramconfig.bean.EntityQueryParams

interface EntityProvider<T> {
    fun onConfigChanged(configId: String, configVersion: Int, configPath: String)

    fun hasInit(): Boolean

    fun queryEntities(queryParams: EntityQueryParams): List<T>
}
