// Stand-in for the vendor cloud-config reflection helpers of config service methods.
package com.heytap.nearx.tangramconfig.util

import com.google.gson.reflect.TypeToken
import com.heytap.common.Logger
import com.heytap.nearx.tangramconfig.Env
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

fun getRawType(type: Type): Class<*> = TypeToken.get(type).rawType

@JvmName("rawTypeOf")
fun Type.getRawType(): Class<*> = getRawType(this)

val Type.rawType: Class<*>
    @JvmName("rawTypeProperty") get() = getRawType(this)

/** The upper bound of the type argument [index] of [type]. */
fun getParameterUpperBound(index: Int, type: ParameterizedType): Type {
    val types = type.actualTypeArguments
    require(index in types.indices) { "Index $index not in range [0,${types.size}) for $type" }
    val paramType = types[index]
    return if (paramType is WildcardType) paramType.upperBounds[0] else paramType
}

fun hasUnresolvableType(type: Type?): Boolean = when (type) {
    is Class<*> -> false
    is ParameterizedType -> type.actualTypeArguments.any { hasUnresolvableType(it) }
    is GenericArrayType -> hasUnresolvableType(type.genericComponentType)
    else -> true
}

val Type.hasUnresolvableType: Boolean
    @JvmName("hasUnresolvableTypeProperty") get() = hasUnresolvableType(this)

/** Throws: the method is not a valid config method. */
fun Method.methodError(message: String, vararg args: Any?): Nothing =
    throw methodError(this, null, message, *args)

fun methodError(method: Method, cause: Throwable?, message: String, vararg args: Any?): RuntimeException =
    IllegalArgumentException(
        String.format(message, *args) + "\n    for method " + method.declaringClass.simpleName + "." + method.name,
        cause
    )

fun Method.parameterError(p: Int, message: String, vararg args: Any?): RuntimeException =
    methodError(this, null, "$message (parameter #${p + 1})", *args)

/** A bad config setup is logged. */
fun configError(message: String, apiEnv: Env, logger: Logger) {
    logger.n("ConfigError", "[$apiEnv] $message")
}

/** Config services must be interfaces without type parameters. */
fun validateServiceInterface(service: Class<*>) {
    require(service.isInterface) { "API declarations must be interfaces." }
    require(service.typeParameters.isEmpty()) { "Type parameters are unsupported on ${service.name}" }
}
