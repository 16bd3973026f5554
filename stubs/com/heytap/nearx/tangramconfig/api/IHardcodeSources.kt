// Stand-in for the vendor cloud-config source of built-in config bytes.
package com.heytap.nearx.tangramconfig.api

interface IHardcodeSources {
    fun sourceBytes(): ByteArray
}
