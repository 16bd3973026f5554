// Stand-in for the vendor cloud-config version info given to config callbacks.
package com.heytap.nearx.tangramconfig.bean

data class ConfigVersionInfo(
    val configCode: String,
    val configType: Int,
    val configVersion: Int,
    val configMaxVersion: Int,
    val productVersion: Int
)
