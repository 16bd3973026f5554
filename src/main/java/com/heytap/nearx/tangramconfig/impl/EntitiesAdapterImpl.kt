/*
 * Turns a config interface method's return type into an entity adapter and runs its query. When
 * the raw type is not Observable, the adapter is synchronous and the entity type is that raw type.
 * When it is Observable, the adapter is async and the entity type is the raw type of the first
 * type argument's upper bound. adapt builds an EntityQueryParams that carries the type
 * information, lets each parameter handler write its argument into it, and then hands the query to
 * QueryExecutor with this adapter as the result wrapper.
 */
package com.heytap.nearx.tangramconfig.impl

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.api.EntityAdapter
import com.heytap.nearx.tangramconfig.bean.EntityQueryParams
import com.heytap.nearx.tangramconfig.bean.MethodParams
import com.heytap.nearx.tangramconfig.observable.Observable
import com.heytap.nearx.tangramconfig.util.getParameterUpperBound
import com.heytap.nearx.tangramconfig.util.getRawType
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class EntitiesAdapterImpl<T, R> protected constructor(
    private val ccfit: TangramConfigCtrl,
    private val returnType: Type,
    private val entityType: Type,
    private val isAsync: Boolean
) : EntityAdapter<T, R>, IDataWrapper {

    companion object {
        val FACTORY: EntityAdapter.Factory =
            object :
                EntityAdapter.Factory {
                override fun get(
                    returnType: Type,
                    annotations: Array<Annotation>,
                    cloudConfig: TangramConfigCtrl
                ): EntityAdapter<*, *>? {
                    val rawType = returnType.getRawType()
                    return if (rawType != Observable::class.java) {
                        EntitiesAdapterImpl<Any, Observable<Any>>(
                            cloudConfig,
                            returnType,
                            rawType,
                            false
                        )
                    } else {
                        // A raw Observable has no type argument, so the entity type could not be
                        // resolved; check throws IllegalStateException with this message.
                        check(returnType is ParameterizedType) {
                            "Observable" +
                                    " return type must be parameterized as " +
                                    "Observable" +
                                    "<Foo> or " +
                                    "Observable" +
                                    "<? extends Foo>"
                        }
                        val entityType =
                            getParameterUpperBound(0, returnType).getRawType()
                        EntitiesAdapterImpl<Any, Observable<Any>>(
                            cloudConfig,
                            returnType,
                            entityType,
                            true
                        )
                    }
                }
            }
    }

    override fun entityType(): Type {
        // For List entities the element type is unwrapped. Synchronously, List<Foo> gives Foo.
        // Asynchronously, Observable<List<Foo>> first gives List<Foo> and then Foo. returnType
        // must be parameterized here or the cast throws.
        return if (entityType == List::class.java) {
            val it = getParameterUpperBound(0, returnType as ParameterizedType)
            return (if (isAsync) getParameterUpperBound(0, it as ParameterizedType) else it).getRawType()
        } else entityType
    }

    override fun <ResultT, ReturnT> wrap(
        queryParams: EntityQueryParams,
        list: List<ResultT>?
    ): ReturnT? {
        // Delegates unchanged, so this adapter packages results the same way as the default
        // wrapper.
        return IDataWrapper.default.wrap(queryParams, list)
    }

    @Throws(IOException::class)
    override fun adapt(configId: String?, methodParams: MethodParams, args: Array<Any?>): R? {

        // A non-null configId overrides the module id declared on the method; the query below uses
        // the same fallback.
        val moduleId = configId ?: (methodParams.moduleId)
        val entityQueryParams =
            EntityQueryParams(
                moduleId, extTypes = listOf(returnType, entityType, entityType())
            )
        // every handler slot consumes one argument, even when its handler is null
        var argIndex = 0
        methodParams.parameterHandlers?.forEach { parameterHandler ->
            val arg = args[argIndex++]
            parameterHandler?.apply(entityQueryParams, arg)
        }
        // Runs after the handlers, so config_code holds whatever configCode is once all arguments
        // have been applied.
        entityQueryParams.extParam("config_code", entityQueryParams.configCode)
        // Passing this adapter as the second argument lets the executor shape results through
        // wrap.
        return QueryExecutor.newQuery<Any>(
            ccfit,
            configId ?: methodParams.moduleId,
            isAsync
        ).queryEntities(
            entityQueryParams,
            this
        )
    }
}
