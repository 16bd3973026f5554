// Stand-in for the vendor cloud-config registry of inner services.
package com.heytap.nearx.tangramconfig.api

interface ServiceProvider {
    fun <T> containService(clazz: Class<T>): Boolean

    fun <T> getService(clazz: Class<T>): T?

    fun <T> registerService(clazz: Class<T>, o: T?)
}
