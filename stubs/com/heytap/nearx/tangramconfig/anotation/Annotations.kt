// Stand-in for the vendor cloud-config annotations of config service methods and their parameters.
package com.heytap.nearx.tangramconfig.anotation

/** The config a method queries; with [nonull] a parameter must give a @Default value. */
@Target(AnnotationTarget.FUNCTION)
annotation class Key(val configId: String, val nonull: Boolean = false)

/** The parameter is the default value of the query. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Default

/** The parameter is the value that the field [fieldName] must equal. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class QueryName(val fieldName: String)

/** The parameter is a map of field to value that the entities must equal. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class QueryMap

/** The parameter is a map of field to value that the entities must contain. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class QueryLike

/** The database column data<index> of the field. */
@Target(AnnotationTarget.FIELD)
annotation class FieldIndex(val index: Int)
