// Stand-in for the vendor cloud-config wrapper that turns the queried list into the method's result.
package com.heytap.nearx.tangramconfig.impl

import com.heytap.nearx.tangramconfig.bean.EntityQueryParams

interface IDataWrapper {
    fun <ResultT, ReturnT> wrap(queryParams: EntityQueryParams, list: List<ResultT>?): ReturnT?

    companion object {
        /** A List result gets the list, any other the first entity; both fall back to the default value. */
        @get:JvmName("defaultWrapper")
        val default: IDataWrapper = object : IDataWrapper {
            @Suppress("UNCHECKED_CAST")
            override fun <ResultT, ReturnT> wrap(queryParams: EntityQueryParams, list: List<ResultT>?): ReturnT? {
                val container = queryParams.queryType.getOrNull(1)
                val result = if (container is Class<*> && List::class.java.isAssignableFrom(container)) {
                    list
                } else {
                    list?.firstOrNull()
                }
                return (result ?: queryParams.defaultValue) as ReturnT?
            }
        }

        fun getDefault(): IDataWrapper = default
    }
}
