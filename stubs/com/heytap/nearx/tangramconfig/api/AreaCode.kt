// Stand-in for the vendor cloud-config area of the update server: no server here, so the host is empty.
package com.heytap.nearx.tangramconfig.api

enum class AreaCode {
    DEFAULT;

    fun host(): String = ""
}
