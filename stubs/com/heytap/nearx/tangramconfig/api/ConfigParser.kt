// Stand-in for the vendor cloud-config parser of a service's config id and type.
package com.heytap.nearx.tangramconfig.api

interface ConfigParser {
    fun configInfo(service: Class<*>): Pair<String, Int>

    companion object {
        /** A service with no registered config has no config id. */
        val DEFAULT: ConfigParser = object : ConfigParser {
            override fun configInfo(service: Class<*>): Pair<String, Int> = Pair("", 0)
        }
    }
}
