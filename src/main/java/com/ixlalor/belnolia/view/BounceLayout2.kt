package com.ixlalor.belnolia.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container of the home list (id blRefresh). The home binds it but calls no member of its own.
 */
class BounceLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
