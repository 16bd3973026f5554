// Stand-in for the vendor cloud-config handlers that put a method argument into the query.
package com.heytap.nearx.tangramconfig.proxy

import com.heytap.nearx.tangramconfig.bean.EntityQueryParams
import java.lang.reflect.Method

abstract class ParameterHandler<T> {
    abstract fun apply(queryParams: EntityQueryParams, value: T?)

    class DefaultValue(private val method: Method, private val p: Int) : ParameterHandler<Any>() {
        override fun apply(queryParams: EntityQueryParams, value: Any?) {
            queryParams.defaultValue = value
        }
    }

    class QueryName(private val method: Method, private val p: Int, private val fieldName: String) :
        ParameterHandler<Any>() {
        override fun apply(queryParams: EntityQueryParams, value: Any?) {
            value?.let { queryParams.getQueryMap()[fieldName] = it.toString() }
        }
    }

    class QueryMap(private val method: Method, private val p: Int) : ParameterHandler<Any>() {
        override fun apply(queryParams: EntityQueryParams, value: Any?) {
            (value as? Map<*, *>)?.forEach { (k, v) ->
                if (k != null && v != null) queryParams.getQueryMap()[k.toString()] = v.toString()
            }
        }
    }

    class QueryLike(private val method: Method, private val p: Int) : ParameterHandler<Any>() {
        override fun apply(queryParams: EntityQueryParams, value: Any?) {
            (value as? Map<*, *>)?.forEach { (k, v) ->
                if (k != null && v != null) queryParams.getQueryLike()[k.toString()] = v.toString()
            }
        }
    }
}
