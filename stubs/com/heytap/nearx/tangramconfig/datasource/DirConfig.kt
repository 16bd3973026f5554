// Stand-in for the vendor cloud-config store of local config versions: nothing is downloaded here, so every version is 0.
package com.heytap.nearx.tangramconfig.datasource

import java.util.concurrent.ConcurrentHashMap

class DirConfig {
    private val versions = ConcurrentHashMap<String, Int>()

    fun configVersion(configCode: String): Int = versions[configCode] ?: 0

    fun configMaxVersion(configCode: String): Int = configVersion(configCode)

    fun productVersion(): Int = versions.values.maxOrNull() ?: 0
}
