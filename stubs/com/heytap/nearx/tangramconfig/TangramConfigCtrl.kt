// Stand-in for the vendor cloud-config controller: no cloud here, nothing is downloaded, queries read an empty local store.
package com.heytap.nearx.tangramconfig

import android.content.Context
import android.net.ConnectivityManager
import com.heytap.common.LogLevel
import com.heytap.common.Logger
import com.heytap.nearx.tangramconfig.anotation.AnnotationParser
import com.heytap.nearx.tangramconfig.api.AreaHost
import com.heytap.nearx.tangramconfig.api.EntityAdapter
import com.heytap.nearx.tangramconfig.api.EntityConverter
import com.heytap.nearx.tangramconfig.api.EntityProvider
import com.heytap.nearx.tangramconfig.bean.ConfigTrace
import com.heytap.nearx.tangramconfig.datasource.DirConfig
import com.heytap.nearx.tangramconfig.device.ApkBuildInfo
import com.heytap.nearx.tangramconfig.device.BuildKey
import com.heytap.nearx.tangramconfig.impl.EntitiesAdapterImpl
import com.heytap.nearx.tangramconfig.impl.EntityConverterImpl
import com.heytap.nearx.tangramconfig.impl.EntityDBProvider
import com.heytap.nearx.tangramconfig.impl.EntityFileProvider
import com.heytap.nearx.tangramconfig.impl.EntityPluginFileProvider
import com.heytap.nearx.tangramconfig.proxy.ParameterHandler
import com.heytap.nearx.tangramconfig.proxy.ProxyManager
import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class TangramConfigCtrl private constructor(
    private val context: Context,
    val productId: String,
    val buildInfo: ApkBuildInfo?,
    val logger: Logger,
    defaultConfigs: List<String>,
    areaHost: AreaHost?
) {
    private val proxyManager = ProxyManager(this)
    private val adapterFactories = CopyOnWriteArrayList<EntityAdapter.Factory>(listOf(EntitiesAdapterImpl.FACTORY))
    private val traces = ConcurrentHashMap<String, ConfigTrace>()
    val dirConfig = DirConfig()

    init {
        defaultConfigs.forEach { trace(it) }
        areaHost?.onAttach(this)
    }

    /** A proxy of [service] whose methods query the config [configId] of type [configType]. */
    fun <T> create(service: Class<T>, configId: String, configType: Int): T {
        proxyManager.registerConfigInfo(service, configId, configType)
        return proxyManager.newProxy(service, configId, configType)
    }

    fun registerAnnotationParser(annotationParser: AnnotationParser) {
        proxyManager.registerAnnotationParser(annotationParser)
    }

    fun appendEntityAdapter(index: Int, factory: EntityAdapter.Factory) {
        adapterFactories.add(index, factory)
    }

    /** The first adapter that a factory gives for [returnType], in factory order. */
    fun entityAdapter(returnType: Type, annotations: Array<Annotation>): EntityAdapter<*, *> {
        for (factory in adapterFactories) {
            factory.get(returnType, annotations, this)?.let { return it }
        }
        throw IllegalArgumentException("no EntityAdapter for $returnType")
    }

    @Suppress("UNCHECKED_CAST")
    fun <In> entityConverter(inType: Class<In>, outType: Type): EntityConverter<In, Any>? =
        EntityConverterImpl.CoreEntityFactory.createConverter<Any, Any>(this, inType, outType)
                as EntityConverter<In, Any>?

    fun getConfigsCodeType(configCode: String): Int = trace(configCode).configType

    /** Type 2 is a file config, 3 a plugin config, any other a database config. */
    fun newEntityProvider(configCode: String, configType: Int): EntityProvider<*> {
        val trace = trace(configCode)
        return when (configType) {
            2 -> EntityFileProvider(trace)
            3 -> EntityPluginFileProvider(trace)
            else -> EntityDBProvider(trace)
        }
    }

    fun trace(configId: String): ConfigTrace = traces.getOrPut(configId) {
        ConfigTrace(configId, File(context.filesDir, "tangram_config/$productId/$configId").absolutePath)
    }

    fun innerConfigInfo(service: Class<*>): Pair<String, Int> = proxyManager.configInfo(service)

    fun parseParamsHandler(
        method: Method,
        p: Int,
        type: Type,
        annotations: Array<Annotation>,
        annotation: Annotation
    ): ParameterHandler<Any>? = proxyManager.parseParamsHandler(method, p, type, annotations, annotation)

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        return manager?.activeNetworkInfo?.isConnected == true
    }

    class Builder {
        private var productId = ""
        private var defaultConfigs: List<String> = emptyList()
        private var apiEnv = Env.RELEASE
        private var areaHost: AreaHost? = null
        private var buildInfo: ApkBuildInfo? = null
        private var logLevel = LogLevel.LEVEL_WARNING

        fun productId(productId: String) = apply { this.productId = productId }

        fun setDefaultConfigs(configs: List<String>) = apply { defaultConfigs = configs }

        fun apiEnv(env: Env) = apply { apiEnv = env }

        fun areaHost(areaHost: AreaHost) = apply { this.areaHost = areaHost }

        fun setBuildInfo(buildInfo: ApkBuildInfo) = apply { this.buildInfo = buildInfo }

        fun logLevel(level: LogLevel) = apply { logLevel = level }

        /** One controller per product and environment while it is in use. */
        fun build(context: Context): TangramConfigCtrl {
            val key = BuildKey(productId, apiEnv)
            controllers[key]?.get()?.let { return it }
            return TangramConfigCtrl(
                context.applicationContext ?: context, productId, buildInfo, Logger(logLevel),
                defaultConfigs, areaHost
            ).also { controllers[key] = WeakReference(it) }
        }
    }

    companion object {
        private val controllers = CcMapInitializer()
    }
}
