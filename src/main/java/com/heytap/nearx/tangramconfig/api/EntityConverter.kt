/*
 * Declares converters from one value type to another, plus two open factory bases whose methods
 * return null by default so that subclasses can supply converters.
 */
package com.heytap.nearx.tangramconfig.api

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.bean.CoreEntity
import java.io.IOException
import java.lang.reflect.Type

interface EntityConverter<F, T> {
    /**
     * May throw IOException or return null instead of a result.
     */
    @Throws(IOException::class)
    fun convert(value: F) : T?

    @Suppress("UNUSED_PARAMETER")
    open class ConverterFactory  {
        // A null return means this factory offers no converter for the given in/out type pair.
        open fun <In, Out> createConverter(
            retrofit: TangramConfigCtrl,
            inType: Type,
            outType: Type
        ): EntityConverter<In, Out>? {
            return null
        }
    }

    @Suppress("UNUSED_PARAMETER")
    open class Factory {
        /**
         * Overrides may choose a CoreEntity-to-T converter using the target type and its
         * annotations; null declines.
         */
        open fun <T> entityConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: TangramConfigCtrl
        ): EntityConverter<CoreEntity, T>? {
            return null
        }
    }
}
