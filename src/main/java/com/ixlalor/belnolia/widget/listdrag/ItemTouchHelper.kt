/*
 * Subclass of RecyclerView's ItemTouchHelper whose callback routes moves to onMove2 and hands
 * selection, cleanup and child drawing to ElevationItemTouchUi.INSTANCE in place of the default
 * handling. Subclasses still supply the movement flags, swipe handling and onMove2. The companion
 * re-exports the direction and state constants, so callers need only this class.
 */
package com.ixlalor.belnolia.widget.listdrag

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView's ItemTouchHelper whose callback moves through onMove2 and raises the dragged item
 * above its siblings with ElevationItemTouchUi.
 */
class ItemTouchHelper(callback: ItemTouchCallback) :
    androidx.recyclerview.widget.ItemTouchHelper(callback) {

    abstract class ItemTouchCallback : Callback() {

        /**
         * Receives every move the helper reports; returning true tells the helper the item has
         * moved to the target's position.
         */
        abstract fun onMove2(
            recyclerView: RecyclerView,
            srcViewHolder: RecyclerView.ViewHolder,
            targetViewHolder: RecyclerView.ViewHolder
        ): Boolean

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = onMove2(recyclerView, viewHolder, target)

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // Called with null when a drag ends, and only a non-null holder is raised; the base
            // method is not called, so its default handling is replaced.
            viewHolder?.let { ElevationItemTouchUi.INSTANCE.onSelected(it.itemView) }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // Undoes what onSelected applied once the item settles.
            ElevationItemTouchUi.INSTANCE.clearView(viewHolder.itemView)
        }

        override fun onChildDraw(
            c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            // Replaces the default drawing, so moving the view by dX and dY is left to
            // ElevationItemTouchUi.
            ElevationItemTouchUi.INSTANCE.onDraw(
                c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive
            )
        }

        override fun onChildDrawOver(
            c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            // The holder may be null here, in which case nothing is drawn over.
            viewHolder?.let {
                ElevationItemTouchUi.INSTANCE.onDrawOver(
                    c, recyclerView, it.itemView, dX, dY, actionState, isCurrentlyActive
                )
            }
        }
    }

    /**
     * Same values as the AndroidX constants, exposed as compile-time constants.
     */
    companion object {
        const val UP = androidx.recyclerview.widget.ItemTouchHelper.UP
        const val DOWN = androidx.recyclerview.widget.ItemTouchHelper.DOWN
        const val LEFT = androidx.recyclerview.widget.ItemTouchHelper.LEFT
        const val RIGHT = androidx.recyclerview.widget.ItemTouchHelper.RIGHT
        const val ACTION_STATE_IDLE = androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_IDLE
        const val ACTION_STATE_DRAG = androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG
    }
}
