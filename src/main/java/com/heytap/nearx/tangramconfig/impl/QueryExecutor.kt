/*
 * Runs a query for one config code against the entity provider that the controller builds for that
 * code's type, then hands the results to an IDataWrapper. The provider is created once per
 * executor, at construction. newQuery returns an ObservableQueryExecutor when async is requested
 * and this plain class otherwise. For database providers, the query maps may first be rewritten by
 * a QueryConverter, and each CoreEntity is mapped through an EntityConverter. File providers
 * return their results unchanged. Any exception during the query is logged and turned into a
 * wrapped empty list.
 */
package com.heytap.nearx.tangramconfig.impl

import com.heytap.common.Logger
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.api.EntityConverter
import com.heytap.nearx.tangramconfig.api.EntityProvider
import com.heytap.nearx.tangramconfig.api.QueryConverter
import com.heytap.nearx.tangramconfig.bean.CoreEntity
import com.heytap.nearx.tangramconfig.bean.EntityQueryParams
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [EntityProvider]查询的执行者
 */
internal open class QueryExecutor<T> protected constructor(
    private val cloudConfig: TangramConfigCtrl,
    val configCode: String
) {

    protected val TAG = "Observable[${configCode}]"

    /**
     * Set after the first params with non-empty queries are rewritten; from then on,
     * entityConverter passes query maps through unchanged for this executor.
     */
    private val isQueryConverted = AtomicBoolean(false)

    @Suppress("UNCHECKED_CAST")
    private val entityProvider: EntityProvider<*> = cloudConfig
        .newEntityProvider(configCode, cloudConfig.getConfigsCodeType(configCode)) as EntityProvider<Any>

    companion object {

        fun <T> newQuery(
            cloudConfig: TangramConfigCtrl,
            configCode: String,
            async: Boolean = false
        ): QueryExecutor<T> {
            return if (async) {
                ObservableQueryExecutor(cloudConfig, configCode)
            } else {
                QueryExecutor(cloudConfig, configCode)
            }
        }
    }

    /**
     * Rewrites the map in place with clear then putAll, so the caller's EntityQueryParams holds
     * the converted entries. Nothing happens for a null or empty map, or for a converter that is
     * not a QueryConverter.
     */
    private fun convertQueryParams(originInst: Any?, queries: MutableMap<String, String>?) {
        if (!queries.isNullOrEmpty() && originInst is QueryConverter<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val newMap = (originInst as QueryConverter<Map<String, String>, Map<String, String>>).convertQuery(queries)
            queries.clear()
            queries.putAll(newMap)
        }
    }

    private fun <T> entityConverter(
        params: EntityQueryParams,
        c: Class<T>
    ): EntityConverter<T, Any>? {
        val converter = cloudConfig.entityConverter(c, params.entityType())
        // With neither a query map nor a query-like map there is nothing to rewrite, so the
        // converter is returned and the flag stays false.
        if (params.getQueryMap().isNullOrEmpty() && params.getQueryLike().isNullOrEmpty()) {
            return converter
        }

        if (!isQueryConverted.get()) {
            convertQueryParams(converter, params.getQueryMap())
            convertQueryParams(converter, params.getQueryLike())
            isQueryConverted.set(true)
        }
        return converter
    }

    @Suppress("UNCHECKED_CAST")
    open fun <R> queryEntities(
        queryParams: EntityQueryParams,
        adapter: IDataWrapper = IDataWrapper.getDefault()
    ): R? {
        return realQuery(queryParams, adapter)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <R> realQuery(queryParams: EntityQueryParams, adapter: IDataWrapper): R? {
        return try {
            when (entityProvider) {
                is EntityDBProvider -> {
                    val converter =
                        entityConverter(queryParams, CoreEntity::class.java)
                    // Each row becomes the converter's output, or stays the raw CoreEntity when
                    // there is no converter or the converter returns null.
                    entityProvider.queryEntities(queryParams).toList().map { coreEntity ->
                        converter?.convert(coreEntity) ?: coreEntity
                    }
                }
                is EntityPluginFileProvider -> {
                    entityProvider.queryEntities(queryParams)
                }
                is EntityFileProvider -> {
                    entityProvider.queryEntities(queryParams)
                }
                else -> {
                    emptyList<Any>()
                }
            }.apply {
                Logger.h(
                    cloudConfig.logger,
                    "Query[$configCode]",
                    "\n$queryParams, \nEntityProvider：${entityProvider::class.java.simpleName}, \nQueryResult：$this"
                )
            }.let {
                adapter.wrap(queryParams, it)
            }
        } catch (e: Exception) {
            Logger.d(
                cloudConfig.logger, "Query[$configCode]",
                "query entities failed , reason is $e"
            )
            // Provider exceptions still yield a wrapped empty list instead of propagating to the
            // caller.
            adapter.wrap(queryParams, emptyList<Any>())
        }
    }
}
