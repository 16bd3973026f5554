/*
 * Turns annotated service interfaces into dynamic proxies. Each call is parsed once into a
 * ServiceMethod and then run with the proxy's config id. The class also holds the registries those
 * parses read: parameter annotation parsers, per-class config parsers and cached (config id,
 * config type) pairs per service. Register parsers and config info before the first call on a
 * service, because configInfo and loadServiceMethod cache their results and later registrations no
 * longer change them. Interfaces extending FileService skip the proxy and share one lazily created
 * FileServiceImpl.
 */
package com.heytap.nearx.tangramconfig.proxy

import com.heytap.common.Logger
import com.heytap.nearx.tangramconfig.Env
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.anotation.AnnotationParser
import com.heytap.nearx.tangramconfig.api.ConfigParser
import com.heytap.nearx.tangramconfig.api.FileService
import com.heytap.nearx.tangramconfig.api.IConfigParserRegister
import com.heytap.nearx.tangramconfig.impl.FileServiceImpl
import com.heytap.nearx.tangramconfig.util.configError
import com.heytap.nearx.tangramconfig.util.validateServiceInterface

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class ProxyManager(private val cloudConfigCtrl: TangramConfigCtrl) : ConfigParser,
    IConfigParserRegister {

    /**
     * Keyed by the interface Method, so each method is parsed at most once until clear() empties
     * the cache.
     */
    private val serviceMethodCache: ConcurrentHashMap<Method, ServiceMethod<Any>> =
        ConcurrentHashMap()
    private val parameterAnnotationHandlers: CopyOnWriteArrayList<AnnotationParser> =
        CopyOnWriteArrayList()
    private val configParserMap: ConcurrentHashMap<Class<*>, ConfigParser> = ConcurrentHashMap()
    /**
     * Holds both explicit registrations and computed results; clear() leaves this cache untouched,
     * so config info survives a clear.
     */
    private val configServiceCache: ConcurrentHashMap<Class<*>, Pair<String, Int>> =
        ConcurrentHashMap()

    internal val fileService by lazy {
        FileServiceImpl(cloudConfigCtrl, cloudConfigCtrl.logger)
    }

    /**
     * Synchronized so that two threads reaching the same uncached method do not both parse it,
     * since the check and the store happen under the same lock.
     */
    @Synchronized
    private fun loadServiceMethod(method: Method): ServiceMethod<*> {
        return serviceMethodCache[method] ?: ServiceMethod.parseAnnotations<Any>(cloudConfigCtrl, method)
            .also { serviceMethodCache[method] = it }
    }

    fun clear() {
        serviceMethodCache.clear()
        parameterAnnotationHandlers.clear()
        configParserMap.clear()
    }

    /**
     * Registered or already computed info wins. Otherwise the class's registered parser, or
     * ConfigParser.DEFAULT when there is none, supplies the pair, which is then cached. A parser
     * registered after the first lookup for a class therefore has no effect on it.
     */
    override fun configInfo(service: Class<*>): Pair<String, Int> {
        return if (configServiceCache.containsKey(service)) {
            configServiceCache[service]!!
        } else {
            val pair = (configParserMap[service] ?: ConfigParser.DEFAULT).configInfo(service)
            configServiceCache[service] = pair
            pair
        }
    }

    /**
     * Creates a dynamic proxy for [service]; file services are served by [fileService] directly.
     */
    internal fun <T> newProxy(
        service: Class<T>,
        configId: String? = null,
        configType: Int = 1
    ): T {
        validateServiceInterface(service)
        // Any interface extending FileService receives the shared fileService instance, cast to T,
        // instead of a proxy.
        if (FileService::class.java.isAssignableFrom(service)) {
            return fileService as T
        }
        return Proxy.newProxyInstance(
            service.classLoader,
            arrayOf<Class<*>>(service),
            object : InvocationHandler {

                private val emptyArgs: Array<Any> = arrayOf()

                override fun invoke(proxy: Any, method: Method, args: Array<Any>?): Any? {
                    // Methods declared on Any, such as toString or hashCode, run on the handler
                    // object itself rather than through a ServiceMethod.
                    return if (method.declaringClass == Any::class.java) {
                        method.invoke(this, *(args ?: emptyArgs))
                    } else loadServiceMethod(
                        method
                    ).invoke(configId, args ?: emptyArgs)
                }
            }) as T
    }

    fun <H> parseParamsHandler(
        method: Method,
        p: Int,
        type: Type,
        annotations: Array<Annotation>,
        annotation: Annotation
    ): ParameterHandler<H>? {
        var annotationParser: AnnotationParser? = null
        // The first registered parser that supports the annotation is used, so registration order
        // decides between overlapping parsers; with no match the result is null.
        for (parser in parameterAnnotationHandlers) {
            if (parser.isSupport(annotation)) {
                annotationParser = parser
                break
            }
        }
        return annotationParser?.parseParamAnnotationHandler(
            cloudConfigCtrl, method, p, type, annotations, annotation
        )
    }

    fun registerAnnotationParser(annotationParser: AnnotationParser) {
        if (!parameterAnnotationHandlers.contains(annotationParser)) {
            parameterAnnotationHandlers.add(annotationParser)
        }
    }

    fun registerConfigInfo(
        service: Class<*>,
        configId: String,
        configType: Int = 0
    ) {
        // The first registration wins; a later one for the same class only logs the pair already
        // stored.
        if (!configServiceCache.containsKey(service)) {
            configServiceCache[service] = Pair(configId, configType)
        } else cloudConfigCtrl.logger.n(
            "ProxyManager",
            "you have already registered $service, ${configServiceCache[service]}"
        )
    }

    override fun registerConfigParser(
        configParser: ConfigParser?,
        apiEnv: Env,
        logger: Logger,
        vararg clazz: Class<*>
    ) {
        configParser?.apply {
            // Inside apply, configInfo resolves to the custom parser, so that parser is what must
            // yield a non-empty config id for each class.
            for (serviceClass in clazz) {
                if (configInfo(serviceClass).first.isNullOrEmpty()) {
                    configError(
                        "custom configParser ${serviceClass.name} configCode must not be null or empty !!!",
                        apiEnv,
                        logger
                    )
                }
            }
        }
        // Classes that are already mapped keep their parser; a null configParser maps the
        // remaining classes to ConfigParser.DEFAULT.
        clazz.filter { !configParserMap.containsKey(it) }
            .forEach { configParserMap[it] = configParser ?: ConfigParser.DEFAULT }
    }

}
