// Stand-in for the vendor cloud-config parser of further parameter annotations.
package com.heytap.nearx.tangramconfig.anotation

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.proxy.ParameterHandler
import java.lang.reflect.Method
import java.lang.reflect.Type

interface AnnotationParser {
    fun isSupport(annotation: Annotation): Boolean

    fun <H> parseParamAnnotationHandler(
        cloudConfig: TangramConfigCtrl,
        method: Method,
        p: Int,
        type: Type,
        annotations: Array<Annotation>,
        annotation: Annotation
    ): ParameterHandler<H>?
}
