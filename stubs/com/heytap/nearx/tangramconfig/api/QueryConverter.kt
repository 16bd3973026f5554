// Stand-in for the vendor cloud-config converter of query conditions.
package com.heytap.nearx.tangramconfig.api

interface QueryConverter<F, T> {
    fun convertQuery(value: F): T
}
