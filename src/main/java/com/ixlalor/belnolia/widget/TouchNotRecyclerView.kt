/*
 * A COUIRecyclerView subclass whose touch dispatch always returns false.
 */
package com.ixlalor.belnolia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.COUIRecyclerView

class TouchNotRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : COUIRecyclerView(context, attrs, defStyleAttr) {
    // Ignores all touch input.
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Skips super, so no child sees the event and the parent is told it went unhandled.
        return false
    }
}
