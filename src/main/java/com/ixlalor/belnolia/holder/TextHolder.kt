/*
 * Shows the bound position after a fixed text prefix in a TextView, and ignores the bean.
 */
package com.ixlalor.belnolia.holder

import android.widget.TextView
import com.ixlalor.belnolia.beans.BaseBean

class TextHolder(private val textView: TextView) : BaseHolder(textView) {
    override fun bind(data: BaseBean, position: Int) {
        textView.text = "tv:    $position"
    }
}
