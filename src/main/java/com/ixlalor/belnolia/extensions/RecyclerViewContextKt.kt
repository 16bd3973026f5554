/*
 * Gives a RecyclerView ViewHolder a context property taken from its item view.
 */
package com.ixlalor.belnolia.extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context
