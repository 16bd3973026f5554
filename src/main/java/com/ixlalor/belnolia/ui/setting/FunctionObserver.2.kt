package com.ixlalor.belnolia.ui.setting

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        function(data)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * Consistent with equals: observers wrapping the same function get the same hash.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
