// Stand-in for the vendor cloud-config handler of a @CountryCode parameter: the country whose host is queried.
package com.heytap.nearx.tangramconfig.impl

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.anotation.AnnotationParser
import com.heytap.nearx.tangramconfig.bean.EntityQueryParams
import com.heytap.nearx.tangramconfig.proxy.ParameterHandler
import java.lang.reflect.Method
import java.lang.reflect.Type

/** The parameter is the country code that AreaHostAdapter matches. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class CountryCode

internal class CountryCodeHandler : ParameterHandler<Any>() {

    override fun apply(queryParams: EntityQueryParams, value: Any?) {
        queryParams.extParam("countryCode", value)
    }

    companion object {
        val DEFAULT_PARSER: AnnotationParser = object : AnnotationParser {
            override fun isSupport(annotation: Annotation): Boolean = annotation is CountryCode

            @Suppress("UNCHECKED_CAST")
            override fun <H> parseParamAnnotationHandler(
                cloudConfig: TangramConfigCtrl,
                method: Method,
                p: Int,
                type: Type,
                annotations: Array<Annotation>,
                annotation: Annotation
            ): ParameterHandler<H>? = CountryCodeHandler() as ParameterHandler<H>
        }
    }
}
