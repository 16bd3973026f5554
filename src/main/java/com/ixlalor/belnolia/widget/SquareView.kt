/*
 * Groups several views under one size property that keeps them square. The getter reads only the
 * layout-params width of the first live view. The setter writes the same value to both width and
 * height of every live view. Views are held weakly, so collected ones are skipped but never
 * removed. addView chains by returning this.
 */
package com.ixlalor.belnolia.widget

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.updateLayoutParams
import java.lang.ref.WeakReference

@Keep
class SquareView {
    companion object {
        private fun getViewWidth(view: View): Int {
            val layoutParams = view.layoutParams
            // Height is ignored, so a view resized elsewhere reports only its width, possibly
            // MATCH_PARENT (-1) or WRAP_CONTENT (-2).
            return layoutParams.width
        }

        // Keeps the view square by applying the size to both dimensions.
        private fun setViewWidth(view: View, width: Int) {
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = width
                this.height = width
            }
        }
    }

    private var mViews: MutableList<WeakReference<View>>? = null

    private fun ensureList() {
        if (mViews == null) {
            mViews = ArrayList()
        }
    }

    fun addView(view: View?): SquareView {
        ensureList()
        // A null view is stored anyway and then skipped, since its reference yields null.
        mViews!!.add(WeakReference(view))
        return this
    }

    /**
     * Matches the name of the size property.
     */
    val propertyName: String
        get() = "size"

    // Reads from the first live view; writes to every live view.
    var size: Int
        get() {
            if (mViews != null && mViews!!.isNotEmpty()) {
                for (ref in mViews!!) {
                    val view = ref.get()
                    if (view != null) {
                        return getViewWidth(view)
                    }
                }
            }
            // Returned when no view was added or all have been collected.
            return 0
        }
        set(value) {
            if (mViews != null && mViews!!.isNotEmpty()) {
                for (ref in mViews!!) {
                    val view = ref.get()
                    if (view != null) {
                        setViewWidth(view, value)
                    }
                }
            }
        }
}
