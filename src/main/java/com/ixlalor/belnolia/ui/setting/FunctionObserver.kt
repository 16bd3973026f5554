/*
 * Adapts a Kotlin function into a lifecycle Observer that passes each changed value to it.
 * Equality and hashing follow the wrapped function, so two wrappers of one function match.
 */
package com.ixlalor.belnolia.ui.setting

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, Unit>): Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisFunction = getFunctionDelegate()
        // Any object that is not both an Observer and a FunctionAdapter counts as unequal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            thisFunction == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
