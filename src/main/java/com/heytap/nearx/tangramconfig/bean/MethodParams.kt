/*
 * Turns one reflected interface method into a MethodParams record: a config key (moduleId) plus
 * one ParameterHandler per parameter, chosen from that parameter's annotations. Builder.build runs
 * two passes in a fixed order. First the method-level @Key, or the declaring class's info from
 * TangramConfigCtrl, gives the key and nonull flag, and the config type is reconciled with the
 * trace stored for that key. Then every parameter is parsed, and the nonull flag from the first
 * pass decides whether a @Default parameter is required. The companion parseAnnotations is the
 * one-call entry point.
 */
package com.heytap.nearx.tangramconfig.bean

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.anotation.Default
import com.heytap.nearx.tangramconfig.anotation.Key
import com.heytap.nearx.tangramconfig.anotation.QueryLike
import com.heytap.nearx.tangramconfig.anotation.QueryMap
import com.heytap.nearx.tangramconfig.anotation.QueryName
import com.heytap.nearx.tangramconfig.proxy.ParameterHandler
import com.heytap.nearx.tangramconfig.util.getParameterUpperBound
import com.heytap.nearx.tangramconfig.util.hasUnresolvableType
import com.heytap.nearx.tangramconfig.util.methodError
import com.heytap.nearx.tangramconfig.util.parameterError
import com.heytap.nearx.tangramconfig.util.rawType
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class MethodParams private constructor(
        internal val moduleId: String,
        internal val method: Method,
        internal val parameterHandlers: Array<ParameterHandler<Any>?>?) {


    class Builder(
            private val ccfit: TangramConfigCtrl,
            private val method: Method
    ) {
        private val methodAnnotations: Array<out Annotation> = method.annotations
        /**
         * If reading generic parameter types throws, this falls back to an empty array, and the
         * parameter pass then leaves every handler slot null.
         */
        private val parameterTypes: Array<Type> = try {
            method.genericParameterTypes
        } catch (e: Exception) {
            arrayOf()
        }
        private val parameterAnnotationsArray: Array<Array<Annotation>> =
                method.parameterAnnotations
        private var parameterHandlers: Array<ParameterHandler<Any>?>? = null

        private fun checkAnnotationParamenter(p: Int, iType: Type) {
            validateResolvableType(p, iType)
            //必须是Map类型
            if (!Map::class.java.isAssignableFrom(iType.rawType)) {
                throw method.parameterError(
                        p,
                        "@QueryMap or @QueryLike parameter type must be Map."
                )
            }
            // A raw Map has no ParameterizedType Map supertype, so it fails here with the
            // generic-types error.
            val mapType = (Util.getSupertype(
                    iType,
                    iType.rawType,
                    Map::class.java
            ) as? ParameterizedType)
                    ?: throw method.parameterError(
                            p,
                            "Map must include generic types (e.g., Map<String, String>)"
                    )
            val keyType = getParameterUpperBound(0, mapType)
            // The comparison is exact, so Map<String, Int> passes while Map<Int, String> or
            // Map<CharSequence, X> fails.
            if (String::class.java != keyType) {
                throw method.parameterError(
                        p,
                        "@QueryMap or @QueryLike keys must be of type String: $keyType"
                )
            }
        }

        /**
         * Returns the config key and the nonull flag, and as a side effect sets or checks the
         * configType of the key's trace.
         */
        private fun parseMethodAnnotation(): Pair<String, Boolean> {
            var key = ""
            var nonull = false
            var type = -1
            for (annotation in methodAnnotations) {
                when (annotation) {
                    is Key -> {
                        if (key.isNotBlank()) {
                            method.methodError("unsupport duplicate Key annotation")
                        }
                        key = annotation.configId
                        nonull = annotation.nonull
                        type = 0
                    }
                }
            }
            // Without a @Key, the key comes from the first value of the declaring class's config
            // info; a blank result then fails the require below.
            if (key.isBlank()) key = ccfit.innerConfigInfo(this.method.declaringClass).first
            require(key.isNotBlank()) { "Key method annotation is required." }
            val trace = ccfit.trace(key)
            if (type == -1) type = ccfit.innerConfigInfo(this.method.declaringClass).second

            // Example: with no @Key, class type 2 and a trace configType of 0, the trace becomes
            // 2. With a @Key, type stays 0, so a fresh trace is set to 1 and a warning is logged.
            // A trace already holding 3 only logs a mismatch and keeps 3.
            when {
                trace.configType == 0 -> {
                    if (type > 0) {
                        trace.configType = type
                    } else {
                        trace.configType = 1
                        ccfit.logger.n(
                                "MethodParams",
                                "ConfigType类型未设置!....请检查Type类型参数设置! "
                        )
                    }
                }
                trace.configType != type -> ccfit.logger.n(
                        "MethodParams",
                        "@Config注解设置Type与Trace中的type类型不一致." +
                                "ConfigTrace configType：${trace.configType}  Config configType：$type"
                )
            }
            return Pair(key, nonull)
        }

        /**
         * At most one annotation per parameter may yield a handler; annotations whose parse
         * returns null are skipped and do not count toward the limit.
         */
        private fun parseParameter(
                p: Int,
                iType: Type,
                annotations: Array<Annotation>?
        ): ParameterHandler<Any>? {
            var result: ParameterHandler<Any>? = null
            annotations?.takeIf { it.isNotEmpty() }?.forEach { annotation ->
                val annotationAction = parseParameterAnnotation(p, iType, annotations, annotation)
                        ?: return@forEach
                if (result != null) {
                    throw method.parameterError(
                            p,
                            "Multiple annotations found, only one allowed."
                    )
                }
                result = annotationAction
            }
            return result
        }


        private fun parseParameterAnnotation(
                p: Int,
                iType: Type,
                annotations: Array<Annotation>,
                annotation: Annotation
        ): ParameterHandler<Any>? {
            return when (annotation) {
                is Default -> {
                    validateResolvableType(p, iType)
                    ParameterHandler.DefaultValue(method, p)
                }
                is QueryName -> {
                    validateResolvableType(p, iType)
                    ParameterHandler.QueryName(method, p, annotation.fieldName)
                }
                is QueryMap -> {
                    checkAnnotationParamenter(p, iType)
                    ParameterHandler.QueryMap(method, p)
                }
                is QueryLike -> {
                    checkAnnotationParamenter(p, iType)
                    ParameterHandler.QueryLike(method, p)
                }
                else -> {
                    // Annotations not handled here are passed to TangramConfigCtrl, whose result
                    // may be null.
                    ccfit.parseParamsHandler(method, p, iType, annotations, annotation)
                }
            }
        }

        private fun parseParameterHandlerAnnotation(nonull: Boolean) {
            val parameterCount = parameterAnnotationsArray.size
            parameterHandlers = arrayOfNulls(parameterCount)
            var defaultParameterHandler: ParameterHandler<Any>? = null
            for (p in 0 until parameterCount) {
                // When parameterTypes is empty because reflection failed above, parsing is skipped
                // and the slots stay null.
                parameterHandlers?.takeIf { parameterTypes.isNotEmpty() }?.let {
                    it[p] = parseParameter(p, parameterTypes[p], parameterAnnotationsArray[p])
                    // Only one parameter may carry @Default; a second one is reported through
                    // methodError.
                    if (it[p] is ParameterHandler.DefaultValue) {
                        if (defaultParameterHandler != null) {
                            method.methodError("unspport duplicate default annotation")
                        }
                        defaultParameterHandler = it[p]
                    }
                }
            }

            // A @Key with nonull set needs a @Default parameter to supply the fallback value.
            if (nonull && defaultParameterHandler == null) {
                method.methodError("you must annotate at least one param with @Default if you want a default value")
            }
        }


        private fun validateResolvableType(p: Int, iType: Type) {
            if (iType.hasUnresolvableType) {
                throw method.parameterError(
                        p,
                        "Parameter type must not include a type variable or wildcard: %s",
                        iType
                )
            }
        }

        fun build(): MethodParams {
            val annotationInfoPair = parseMethodAnnotation()
            val moduleId: String = annotationInfoPair.first
            parseParameterHandlerAnnotation(nonull = annotationInfoPair.second)
            return MethodParams(moduleId, method, parameterHandlers)
        }
    }

    companion object {
        fun parseAnnotations(
                ccfit: TangramConfigCtrl,
                method: Method
        ): MethodParams = Builder(ccfit, method).build()
    }
}
