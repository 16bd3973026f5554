// Stand-in for the vendor cloud-config database of a config's rows: nothing is downloaded; with the setting "belnolia.server" given, the host config is a local one pointing at that server.
package com.heytap.nearx.tangramconfig.impl

import com.heytap.nearx.tangramconfig.AreaHostEntity
import com.heytap.nearx.tangramconfig.api.EntityProvider
import com.heytap.nearx.tangramconfig.bean.ConfigTrace
import com.heytap.nearx.tangramconfig.bean.CoreEntity
import com.heytap.nearx.tangramconfig.bean.EntityQueryParams
import java.net.URI

internal class EntityDBProvider(private val configTrace: ConfigTrace) : EntityProvider<CoreEntity> {

    override fun onConfigChanged(configId: String, configVersion: Int, configPath: String) {
        // No rows arrive: nothing is downloaded.
    }

    override fun hasInit(): Boolean = localHost() != null

    /**
     * The local config: one host row (data1 country code, data2 host) for each region that the
     * server on this machine stands for; none when the setting is not given.
     */
    override fun queryEntities(queryParams: EntityQueryParams): List<CoreEntity> {
        val host = localHost() ?: return emptyList()
        if (queryParams.entityType() != AreaHostEntity::class.java) {
            return emptyList()
        }
        return LOCAL_REGIONS.map { region ->
            CoreEntity().apply {
                data1 = region
                data2 = host
            }
        }
    }

    /** Host and port of the server that the setting "belnolia.server" points at. */
    private fun localHost(): String? {
        val server = System.getProperty(SERVER_PROPERTY)
        if (server.isNullOrEmpty()) {
            return null
        }
        return runCatching { URI(server).rawAuthority }.getOrNull()
    }

    companion object {
        private const val SERVER_PROPERTY = "belnolia.server"
        private val LOCAL_REGIONS = listOf("SG", "IN", "US", "EUEX")
    }
}
