/*
 * A chainable query builder: where and whereLike collect conditions, defaultValue stores a
 * fallback, and one of four terminal calls records the target type, checks the default against it
 * and hands everything to QueryExecutor in an EntityQueryParams. The observable calls pass true to
 * newQuery and put Observable.javaClass first in queryType, while query and queryList return the
 * executor's result directly. All state lives in fields that later calls keep seeing;
 * collectionType is only ever set, never cleared.
 */
package com.heytap.nearx.tangramconfig.bean

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.impl.QueryExecutor
import com.heytap.nearx.tangramconfig.observable.Observable
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class QueryBuilder private constructor(
    private val cloudConfig: TangramConfigCtrl,
    private val configCode: String
) {
    /**
     * Exact-match conditions; since putAll is used, a repeated key from a later where call
     * replaces the earlier value.
     */
    private val queryMap: MutableMap<String, String> = ConcurrentHashMap()
    /**
     * Like-match conditions, merged the same way as queryMap.
     */
    private val queryLike: MutableMap<String, String> = ConcurrentHashMap()
    private var defaultValue: Any? = null

    /**
     * Null means a single entity is wanted; the list terminals set it to the MutableList class.
     */
    private var collectionType: Type? = null
    private var entityType: Class<*> = Any::class.java

    companion object {
        internal fun from(
            cloudConfig: TangramConfigCtrl,
            configCode: String
        ): QueryBuilder {
            return QueryBuilder(cloudConfig, configCode)
        }
    }

    /**
     * Nothing is checked here; the value is validated only when a terminal call supplies the
     * entity type.
     */
    fun defaultValue(value: Any): QueryBuilder {
        defaultValue = value
        return this
    }

    fun <T : Any> observable(entityClass: Class<T>): Observable<T> {
        entityType = entityClass
        checkDefaultValue()
        return realObservable()
    }

    fun <T : Any> observableList(entityClass: Class<T>): Observable<List<T>> {
        collectionType = MutableList::class.java
        entityType = entityClass
        checkDefaultValue()
        return realObservable()
    }

    fun <T : Any> query(entityClass: Class<T>): T? {
        entityType = entityClass
        checkDefaultValue()
        return realQuery()
    }

    fun <T : Any> queryList(entityClass: Class<T>): List<T>? {
        collectionType = MutableList::class.java
        entityType = entityClass
        checkDefaultValue()
        return realQuery()
    }

    /**
     * @param condition [Map<String,String>]
     *  where(mapOf(field to value))
     */
    fun where(condition: Map<String, String>): QueryBuilder {
        queryMap.putAll(condition)
        return this
    }


    /**
     * @param condition [Map<String,String>]
     *  whereLike(mapOf(field to value))
     */
    fun whereLike(condition: Map<String, String>): QueryBuilder {
        queryLike.putAll(condition)
        return this
    }

    /**
     * queryType is [Observable.javaClass, container or entity, element]; for example,
     * observableList(Foo) gives [Observable.javaClass, MutableList, Foo]. The non-null assertion
     * throws if the executor returns null.
     */
    private fun <R> realObservable(): Observable<R> {
        return QueryExecutor.newQuery<Any>(cloudConfig, configCode, true)
            .queryEntities<Any>(
                EntityQueryParams(
                    configCode, queryMap, queryLike, defaultValue, queryType = listOf(
                        Observable.javaClass,
                        collectionType ?: entityType,
                        entityType
                    )
                )
            )!! as Observable<R>
    }

    /**
     * queryType repeats the container twice: query(Foo) gives [Foo, Foo, Foo], and queryList(Foo)
     * gives [MutableList, MutableList, Foo].
     */
    private fun <R> realQuery(): R? {
        return QueryExecutor.newQuery<Any>(cloudConfig, configCode)
            .queryEntities<R>(
                EntityQueryParams(
                    configCode, queryMap, queryLike, defaultValue, queryType = listOf(
                        collectionType ?: entityType,
                        collectionType ?: entityType,
                        entityType
                    )
                )
            ) as R
    }


    /**
     * A single entity's default must be an instance of entityType. For lists, the default must be
     * a List, and only its last element is type-checked, so List(Foo, Bar) passes for Foo when Bar
     * is the last element and a subtype of Foo.
     */
    private fun checkDefaultValue() {
        defaultValue?.let {
            if (collectionType == null) {
                require(entityType.isAssignableFrom(it::class.java)) {
                    "QueryParams -> DefaultValue Error: $defaultValue must be typeOf $entityType"
                }
            } else {
                require(it is List<*>) {
                    "QueryParams -> DefaultValue Error: $defaultValue must be typeOf $collectionType"
                }
                if (it.isNotEmpty()) {
                    // A null last element throws NullPointerException through !! before the type
                    // check runs.
                    require(entityType.isAssignableFrom(it.last()!!::class.java)) {
                        "QueryParams -> DefaultValue Error: $defaultValue must be typeOf List<$entityType>"
                    }
                }
            }
        }
    }
}
