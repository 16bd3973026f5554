package com.ixlalor.belnolia.ui.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ZenThemeActivity {

    // Observer that forwards each value to the wrapped function
    private class FunctionObserver<T> internal constructor(private val function: kotlin.jvm.functions.Function1<in T, Unit>) : Observer<T>, FunctionAdapter {
        override val functionDelegate: Function<*>
            get() = function

        /**
         * Two wrappers around the same function compare equal, so a fresh wrapper matches one
         * registered earlier.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                functionDelegate == other.functionDelegate
            } else {
                false
            }
        }

        /**
         * Hashes the wrapped function to stay consistent with equals.
         */
        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(t: T) {
            function.invoke(t)
        }
    }
}
