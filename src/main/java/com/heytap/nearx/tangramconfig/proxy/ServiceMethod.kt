/*
 * Checks a service method's generic return type, then hands construction of the runnable
 * ServiceMethod to ServiceMethodInvoker, along with the parameter metadata parsed by MethodParams.
 */
package com.heytap.nearx.tangramconfig.proxy

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.bean.MethodParams
import com.heytap.nearx.tangramconfig.util.hasUnresolvableType

import java.io.IOException
import java.lang.reflect.Method

internal abstract class ServiceMethod<T> {

    @Throws(IOException::class)
    internal abstract fun invoke(configId: String?, args: Array<Any>): T?

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> parseAnnotations(cloudConfigCtrl: TangramConfigCtrl, method: Method): ServiceMethod<T> {
            // Return types containing type variables or wildcards are rejected with
            // IllegalArgumentException, as is void, so every accepted method has a concrete result
            // type.
            val returnType = method.genericReturnType
            if (hasUnresolvableType(returnType)) {
                throw IllegalArgumentException(
                        "Method " + method + " return type must not include a type variable or wildcard: " + returnType)
            }
            if (returnType == Void.TYPE) {
                throw IllegalArgumentException("$method : Service methods cannot return void.")
            }
            // The invoker is built with Any as its first type argument and then cast unchecked to
            // ServiceMethod<T>, which is why the annotation above suppresses the warning.
            return ServiceMethodInvoker.parseAnnotations<Any, T>(
                cloudConfigCtrl,
                method,
                MethodParams.parseAnnotations(cloudConfigCtrl, method)
            ) as ServiceMethod<T>
        }

    }
}
