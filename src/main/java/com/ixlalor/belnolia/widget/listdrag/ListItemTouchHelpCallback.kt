/*
 * Drives drag-to-reorder and swipe gestures for a RecyclerView by answering the touch helper's
 * queries and passing results to an OnItemTouchCallbackListener as adapter positions.
 * getMovementFlags picks the allowed directions from the layout manager, while setCanDrag and
 * setCanSwipe decide whether gestures start at all. When a gesture begins, onSelectedChanged
 * remembers a BrickViewHolder, which onMove2 uses for haptic feedback until the idle state clears
 * it. chooseDropTarget uses its own edge and midpoint rules for each direction.
 */
package com.ixlalor.belnolia.widget.listdrag

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.holder.BrickViewHolder
import com.ixlalor.belnolia.utils.LogUtils2

class ListItemTouchHelpCallback(
    private var onItemTouchCallbackListener: OnItemTouchCallbackListener?
) : ItemTouchHelper.ItemTouchCallback() {
    /**
     * Holds the BrickViewHolder of the current drag or swipe until the idle state resets it to
     * null; a holder of another type is never stored.
     */
    private var selectedViewHolder: BrickViewHolder? = null
    /**
     * Both flags start false, so no long-press drag or swipe begins until the setters enable them.
     */
    private var isCanDrag = false
    private var isCanSwipe = false
    /**
     * 是否可以拖拽
     */
    override fun isLongPressDragEnabled(): Boolean {
         return isCanDrag
    }

    /**
     * 是否可以滑动
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return isCanSwipe
    }

    /**
     * 当Item被拖拽的时候被回调
     *
     * @param srcViewHolder    原位置的ViewHolder
     * @param targetViewHolder 目标位置的ViewHolder
     * @return
     */
    override fun onMove2(
        recyclerView: RecyclerView,
        srcViewHolder: RecyclerView.ViewHolder,
        targetViewHolder: RecyclerView.ViewHolder
    ): Boolean {
        // Feedback is given only while a BrickViewHolder is selected.
        if (selectedViewHolder != null) {
            selectedViewHolder!!.itemView?.performHapticFeedback(302, 0)
        }
        // Without a listener the move counts as not handled.
        return if (onItemTouchCallbackListener != null) {
            onItemTouchCallbackListener!!.onMove(srcViewHolder.adapterPosition,targetViewHolder.adapterPosition)
        } else false
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        LogUtils2.debug(TAG, "onSelectedChanged actionState= $actionState")
        // Any non-idle state, drag or swipe, marks the holder; if it is not a BrickViewHolder,
        // onActionStarted runs on whatever holder is already stored, if any.
        if(actionState != ItemTouchHelper.ACTION_STATE_IDLE){
            if (viewHolder is BrickViewHolder) {
                selectedViewHolder = viewHolder
                viewHolder.onSelected()
            }
            selectedViewHolder?.onActionStarted()
        }
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> if (onItemTouchCallbackListener != null) {
                onItemTouchCallbackListener!!.onDragStart()
            }
            // Idle follows a swipe as well as a drag, so onDragEnd fires in both cases while
            // onDragStart fires only for drags.
            ItemTouchHelper.ACTION_STATE_IDLE ->{
                selectedViewHolder = null
                if (onItemTouchCallbackListener != null) {
                    onItemTouchCallbackListener!!.onDragEnd()
                }
            }
            else -> {}
        }
    }

    /**
     * 滑动时删除
     *
     * @param viewHolder
     * @param direction
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (onItemTouchCallbackListener != null) {
            onItemTouchCallbackListener!!.onSwiped(viewHolder.adapterPosition)
        }
    }

    fun setCanDrag(canDrag: Boolean) {
        isCanDrag = canDrag
    }

    fun setCanSwipe(canSwipe: Boolean) {
        isCanSwipe = canSwipe
    }

    /**
     * Receives gesture results as adapter positions; onMove's return value becomes onMove2's
     * result.
     */
    interface OnItemTouchCallbackListener {
        /**
         * 当某个Item被滑动删除的时候
         *
         * @param adapterPosition item的position
         */
        fun onSwiped(adapterPosition: Int)

        /**
         * 当两个Item位置互换的时候被回调
         *
         * @param srcPosition    拖拽的item的position
         * @param targetPosition 目标position
         * @return 开发者处理了操作应该返回true，开发者没有处理就返回false
         */
        fun onMove(srcPosition: Int, targetPosition: Int): Boolean

        /**
         * 开始拖拽时回调
         */
        fun onDragStart()

        /**
         * 回到空闲状态时回调
         */
        fun onDragEnd()
    }


    /**
     * Returns the target the dragged item has moved furthest past, or null for no swap. Moving
     * right, a target counts when its right edge lies between the item's original and current
     * right edge: with left 0, width 100 and curX 150 the current right is 250, so a target ending
     * at 200 scores 50 and one ending at 300 is skipped. Vertical moves use target midpoints
     * instead of edges, and the highest score wins across all directions.
     */
    override fun chooseDropTarget(
        selected: RecyclerView.ViewHolder,
        dropTargets: List<RecyclerView.ViewHolder>, curX: Int, curY: Int
    ): RecyclerView.ViewHolder? {
        val right: Int = curX + selected.itemView.width
        val bottom: Int = curY + selected.itemView.height
        var winner: RecyclerView.ViewHolder? = null
        var winnerScore = -1
        // dx and dy are offsets from the laid-out position; their signs choose which rules apply,
        // and zero on an axis skips it.
        val dx: Int = curX - selected.itemView.left
        val dy: Int = curY - selected.itemView.top
        val targetsSize = dropTargets.size
        for (i in 0 until targetsSize) {
            val target = dropTargets[i]

            if (dx > 0) {
                val diff: Int = target.itemView.right - right
                if (diff < 0 && target.itemView.right > selected.itemView.right) {
                    val score: Int = Math.abs(diff)
                    if (score > winnerScore) {
                        winnerScore = score
                        winner = target
                    }
                }
            }
            if (dx < 0) {
                val diff: Int = target.itemView.left - curX
                if (diff > 0 && target.itemView.left < selected.itemView.left) {
                    val score: Int = Math.abs(diff)
                    if (score > winnerScore) {
                        winnerScore = score
                        winner = target
                    }
                }
            }
            if (dy < 0) {
                val diff: Int = target.itemView.top + target.itemView.height / 2 - curY
                if (diff > 0 && target.itemView.top + target.itemView.height / 2 < selected.itemView.top) {
                    val score: Int = Math.abs(diff)
                    if (score > winnerScore) {
                        winnerScore = score
                        winner = target
                    }
                }
            }
            if (dy > 0) {
                val diff: Int = target.itemView.bottom - target.itemView.height / 2 - bottom
                if (diff < 0 && target.itemView.bottom - target.itemView.height / 2 > selected.itemView.bottom) {
                    val score: Int = Math.abs(diff)
                    if (score > winnerScore) {
                        winnerScore = score
                        winner = target
                    }
                }
            }
        }
        return winner
    }
    /**
     * Only logs after the base clean-up.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        LogUtils2.debug(TAG, "onSelectedChanged clearView")
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val manager = recyclerView.layoutManager
        // 设置拖拽方向
        var dragFlags = 0
        // GridLayoutManager must be tested before LinearLayoutManager because it extends it; a
        // one-column grid drags only vertically, and grids never swipe.
        return when (manager) {
            is GridLayoutManager -> {// 如果是GridLayoutManager,添加上、下、左、右方向的拖拽
                val swipeFlags = 0
                dragFlags = if (manager.spanCount == 1) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                } else {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                }
                makeMovementFlags(dragFlags, swipeFlags)
            }
            is LinearLayoutManager -> {// 如果是LinearLayoutManager,如果是水平的就添加左右的拖拽
                val swipeFlags: Int
                when (manager.orientation) {
                    LinearLayoutManager.HORIZONTAL -> {
                        dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                        swipeFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    }
                    LinearLayoutManager.VERTICAL -> {
                        dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                        swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    }
                    else -> {
                        swipeFlags = 0
                    }
                }
                // Drag runs along the list and swipe across it, so a vertical list drags up and
                // down and swipes sideways.
                makeMovementFlags(dragFlags, swipeFlags)
            }
            else -> {
                // Other layout managers get plain 0 without makeMovementFlags, so no direction is
                // set.
                dragFlags
            }
        }
    }

    companion object {
        private const val TAG = "ListItemTouchHelpCallback"
    }
}
