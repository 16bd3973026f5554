package com.ixlalor.belnolia.utils

import android.view.View

/**
 * One special piece of a policy paragraph for SpecialTextUtils: a string resource (or, with
 * View.NO_ID, literal text), the StyleSpan style it gets and, when set, the action run on a tap.
 */
class PolicyItem @JvmOverloads constructor(
    val textResId: Int,
    val style: Int,
    val callback: Callback2? = null,
    val underline: Boolean = false
) {
    var text: CharSequence? = null

    constructor(textResId: Int, style: Int, text: CharSequence?) : this(textResId, style) {
        this.text = text
    }
}
