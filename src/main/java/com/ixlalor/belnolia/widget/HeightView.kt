/*
 * Groups several views under one height property backed by their layout-params height. Views are
 * held through weak references, so collected views are skipped but stay in the list. addView
 * returns the same instance for chaining, and the list is created on the first add.
 */
package com.ixlalor.belnolia.widget

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.updateLayoutParams
import java.lang.ref.WeakReference

@Keep
class HeightView {
    companion object {
        private fun getViewHeight(view: View): Int {
            val layoutParams = view.layoutParams
            // This is the requested layout-params value, not the measured size, so it can be
            // MATCH_PARENT (-1) or WRAP_CONTENT (-2).
            return layoutParams.height
        }

        private fun setViewHeight(view: View, height: Int) {
            // updateLayoutParams sets the params back on the view, which requests a new layout.
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = height
            }
        }
    }

    private var mViews: MutableList<WeakReference<View>>? = null

    private fun ensureList() {
        if (mViews == null) {
            mViews = ArrayList()
        }
    }

    fun addView(view: View?): HeightView {
        ensureList()
        // A null view gives a reference whose get() returns null, so both accessors skip it.
        mViews!!.add(WeakReference(view))
        return this
    }

    // Reads from the first live view; writes to every live view.
    var height: Int
        get() {
            if (mViews != null && mViews!!.isNotEmpty()) {
                for (ref in mViews!!) {
                    val view = ref.get()
                    if (view != null) {
                        return getViewHeight(view)
                    }
                }
            }
            // Reached when no view was added or every referenced view is gone.
            return 0
        }

        set(height) {
            if (mViews != null && mViews!!.isNotEmpty()) {
                for (ref in mViews!!) {
                    val view = ref.get()
                    if (view != null) {
                        setViewHeight(view, height)
                    }
                }
            }
        }

    /**
     * Matches the name of the height property.
     */
    val propertyName: String
        get() = "height"
}
