// Stand-in for the vendor cloud-config type helper.
package com.heytap.nearx.tangramconfig.bean

import com.heytap.nearx.tangramconfig.util.rawType
import java.lang.reflect.Type

internal object Util {
    /**
     * The generic supertype [toResolve] of [context] (whose raw class is [rawType]), as declared
     * along the class hierarchy; type variables of subclasses are not substituted.
     */
    fun getSupertype(context: Type, rawType: Class<*>, toResolve: Class<*>): Type {
        if (toResolve == rawType) {
            return context
        }
        val supertypes = rawType.genericInterfaces.toList() + listOfNotNull(rawType.genericSuperclass)
        for (supertype in supertypes) {
            val supertypeRaw = supertype.rawType
            if (toResolve.isAssignableFrom(supertypeRaw)) {
                return getSupertype(supertype, supertypeRaw, toResolve)
            }
        }
        return toResolve
    }
}
