package com.ixlalor.belnolia.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.beans.BaseBean

/**
 * Base of the home card holders. The adapter calls bind; cards that only fill their views
 * override bindData instead.
 */
open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bind(data: BaseBean, position: Int) {
        bindData(data, position)
    }

    open fun bindData(data: BaseBean, position: Int) {
    }
}
