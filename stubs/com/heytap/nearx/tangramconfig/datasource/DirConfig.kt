// Stand-in for the vendor cloud-config store of local config versions: nothing is downloaded here, so every version is 0.
package com.heytap.nearx.tangramconfig.datasource

class DirConfig {
    fun configVersion(configCode: String): Int = 0

    fun configMaxVersion(configCode: String): Int = configVersion(configCode)

    fun productVersion(): Int = 0
}
