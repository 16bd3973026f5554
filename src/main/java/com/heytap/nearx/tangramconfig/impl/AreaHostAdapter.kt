/*
 * Adapts config query results whose entity type is AreaHostEntity, filling in area-specific hosts
 * before handing the list to the base adapter. FACTORY picks this adapter for AreaHostEntity, a
 * List of it, or an Observable of either, and the Observable form is made async. wrap sets state 1
 * on each queried AreaHostEntity. When an entity has an area but no host, or when nothing was
 * queried, spliceAreaHost builds a host by adding "-country" to the first domain label. That host
 * is used only if DNS resolves it.
 */
package com.heytap.nearx.tangramconfig.impl

import android.net.Uri
import com.heytap.common.Logger
import com.heytap.nearx.tangramconfig.AreaHostEntity
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.api.EntityAdapter
import com.heytap.nearx.tangramconfig.bean.EntityQueryParams
import com.heytap.nearx.tangramconfig.observable.Observable
import com.heytap.nearx.tangramconfig.util.getParameterUpperBound
import com.heytap.nearx.tangramconfig.util.getRawType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.InetAddress
import java.util.Locale

/**
 * 动态域名适配器
 */
internal class AreaHostAdapter<T, R>(
    val cloudConfig: TangramConfigCtrl,
    returnType: Type,
    entityType: Type,
    isAsync: Boolean
) : EntitiesAdapterImpl<T, R>(cloudConfig, returnType, entityType, isAsync) {

    /**
     * Log output goes through the controller's logger, so both helpers below log wherever the
     * controller does.
     */
    private val logger: Logger = cloudConfig.logger

    /**
     * Only checks whether currentHost looks like a URL or domain; spliceAreaHost refuses any value
     * that does not fully match.
     */
    private val URL_REGEX = Regex(
        "((http|ftp|https):\\/\\/)?[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?"
    )
    /**
     * Finds the domain part to splice; spliceAreaHost falls back to Uri.parse(...).host when this
     * finds nothing.
     */
    private val HOST_REGEX = Regex("[0-9a-zA-Z]([-.\\\\w]*[0-9a-zA-Z])*(:(0-9)*)*")

    companion object {
        val FACTORY: EntityAdapter.Factory = object : EntityAdapter.Factory {
            // Unwraps List<X> to X, so List<AreaHostEntity> and AreaHostEntity are both accepted;
            // any other raw type is returned unchanged.
            fun entityType(returnType: Type, entityType: Type): Type {
                return when (entityType) {
                    List::class.java -> getRawType(getParameterUpperBound(0, returnType as ParameterizedType))
                    else -> entityType
                }
            }

            override fun get(
                returnType: Type,
                annotations: Array<Annotation>,
                cloudConfig: TangramConfigCtrl
            ): EntityAdapter<*, *>? {
                val rawType = getRawType(returnType)
                val entityType = entityType(returnType, rawType)
                // The direct or List form is synchronous, so isAsync is false.
                if (AreaHostEntity::class.java === entityType) {
                    return AreaHostAdapter<AreaHostEntity, List<AreaHostEntity>>(
                        cloudConfig, returnType, rawType, false
                    )
                }
                // Any other type can only qualify as Observable<...>, which requires a type
                // argument; otherwise this factory declines.
                if (returnType !is ParameterizedType) {
                    return null
                }
                val observableRawType = getParameterUpperBound(0, returnType)
                val rawObservableRawType = getRawType(observableRawType)
                // Observable<AreaHostEntity> or Observable<List<AreaHostEntity>> gives an async
                // adapter keyed on the inner raw type.
                return if (rawType == Observable::class.java && entityType(
                        observableRawType,
                        rawObservableRawType
                    ) === AreaHostEntity::class.java
                ) {
                    AreaHostAdapter<AreaHostEntity, List<AreaHostEntity>>(
                        cloudConfig, returnType, rawObservableRawType, true
                    )
                } else null
            }
        }
    }

    /**
     * Tags carry the config code, so entries from different configs can be told apart; with no
     * code the tag has empty brackets.
     */
    private fun logDebug(msg: String, configCode: String = "") {
        logger.d("DynamicAreaHost[$configCode]", msg)
    }

    private fun logInfo(msg: String, configCode: String = "") {
        logger.i("DynamicAreaHost[$configCode]", msg)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <ResultT, ReturnT> wrap(
        queryParams: EntityQueryParams,
        queryList: List<ResultT>?
    ): ReturnT? {
        val extInfo = queryParams.extInfo
        val entity = queryParams.defaultValue
        // A missing config_code becomes "", which only affects log tags.
        val configCode = extInfo["config_code"]?.toString() ?: ""

        val (matchCountryCode, currentHost) = extInfo.run {
            this["countryCode"] to this["areaHost"]
        }.run {
            Pair(first?.toString(), second?.toString())
        }
        // Fallback country code comes from queryParams.defaultValue if it is an AreaHostEntity; a
        // null countryCode there becomes "".
        val paramCounter = entity.takeIf { it is AreaHostEntity }?.let { obj ->
            (obj as AreaHostEntity).run { Pair(countryCode ?: "", host) }
        } ?: Pair("", "")
        val defaultCountryCode = paramCounter.first
        val defaultAreaHost = paramCounter.second

        val nextList = queryList.takeIf { !it.isNullOrEmpty() }?.let { nonNullList ->
            val mappedList = nonNullList.mapTo(mutableListOf()) {
                if(it is AreaHostEntity) {
                    it.state = 1
                    if (it.host.isNullOrEmpty() && it.area.isNotEmpty()) {
                        // The entity is replaced by the first spliced entity, or by null when
                        // splicing yields nothing.
                        return@mapTo spliceAreaHost(configCode, it.area, currentHost, it.tag)?.firstOrNull()
                    }
                }
                return@mapTo it
            }
            logDebug("①>> 查询匹配的国家或地区码和对应域名为： $nonNullList", configCode)
            mappedList
        } ?: run {
            logDebug("①>> 未查询到匹配的国家或地区码和对应域名", configCode)
            // The countryCode from extInfo wins over the default entity's code.
            spliceAreaHost(configCode, matchCountryCode ?: defaultCountryCode, currentHost)
        }

        return super.wrap<ResultT, ReturnT>(queryParams, nextList as List<ResultT>?)
    }

    private fun spliceAreaHost(configCode: String, countryCode: String, currentHost: String?, desc: String = ""): List<T>? {
        // Returns an empty list, not null, so callers get no entity instead of an error.
        if (!cloudConfig.isNetworkAvailable()) {
            logDebug("②>> 降级拼接域名失败，无可用网络", configCode)
            return emptyList()
        }
        if (currentHost.isNullOrEmpty() || !URL_REGEX.matches(currentHost)) {
            logDebug("②>> 降级拼接域名失败，未知的域名: $currentHost", configCode)
            return emptyList()
        }
        // 准备拼接域名：在首段后追加 "-国家码"
        val currentDomainName = HOST_REGEX.find(currentHost, 0)?.groupValues?.get(0)
            ?: Uri.parse(currentHost).host
        // Example: domain "api.example.com" and code "SG" give "api-sg.example.com". replace swaps
        // every occurrence of the first label.
        return currentDomainName?.let { currentDomainName ->
            val oriDomainName = currentDomainName.split('.')[0]
            val rawAspectDomainName =
                "${oriDomainName}-${countryCode.lowercase(Locale.getDefault())}"
            val aspectDomainName =
                currentDomainName.replace(oriDomainName, rawAspectDomainName)
            // Blocking DNS lookup; any failure counts as unresolvable and yields an empty list.
            var ivs = try {
                InetAddress.getAllByName(aspectDomainName)
            } catch (e: Exception) {
                kotlin.emptyArray<InetAddress>()
            }
            if (ivs.isNullOrEmpty()) {
                logDebug("②>> 降级拼接域名失败，未知的域名: $aspectDomainName", configCode)
                emptyList()
            } else {
                logDebug("②>> 使用域名降级策略, 尝试拼接域名: $aspectDomainName", configCode)
                // The host keeps currentHost's other parts, with the label swapped the same way.
                // The trailing 2 contrasts with the state 1 set in wrap.
                val entities = arrayOf(AreaHostEntity(
                    countryCode,
                    currentHost.replace(oriDomainName, rawAspectDomainName),
                    countryCode, desc, 2
                ))
                entities.toList() as List<T>
            }
        }
    }
}
