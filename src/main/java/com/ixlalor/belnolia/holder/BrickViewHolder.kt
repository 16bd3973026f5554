package com.ixlalor.belnolia.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that can be picked up and dragged in a card list; ListItemTouchHelpCallback tells it
 * when it is selected and when the drag or swipe starts.
 */
open class BrickViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun onSelected() {
    }

    open fun onActionStarted() {
    }
}
