/*
 * Keeps a concurrent map from class names to service instances; registerService stores an instance
 * under its class's name, and containService and getService look up that same name.
 */
package com.heytap.nearx.tangramconfig

import com.heytap.nearx.tangramconfig.api.ServiceProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * inner service
 * @see ServiceProvider
 */
internal class NearXServiceManager : ServiceProvider {
    private val serviceMap: MutableMap<String, Any> = ConcurrentHashMap()

    override fun <T> containService(clazz: Class<T>): Boolean {
        return serviceMap.containsKey(clazz.name)
    }

    override fun <T> getService(clazz: Class<T>): T? {
        // Returns null when nothing is registered under this name.
        return serviceMap[clazz.name] as T?
    }

    /**
     * A null service is silently ignored, so it never clears an entry; registering the same class
     * again replaces the earlier instance.
     */
    override fun <T> registerService(clazz: Class<T>, o: T?) {
        if (o == null) {
            return
        }
        if (!clazz.isInstance(o)) {
            throw IllegalArgumentException("make sure you have correct service, current $o is not instance of $clazz")
        }
        serviceMap[clazz.name] = o
    }
}
