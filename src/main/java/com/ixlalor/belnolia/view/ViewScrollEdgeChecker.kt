/*
 * Reports whether a scrollable view is at its top or bottom edge by inverting whether it can
 * scroll further that way. List views are checked through their first visible item and the first
 * child's top, and any other view through canScrollVertically.
 */
package com.ixlalor.belnolia.view

import android.view.View
import android.widget.AbsListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ViewScrollEdgeChecker : ScrollEdgeChecker {

        private fun canScrollDown(child: View): Boolean {
            return child.canScrollVertically(1)
        }

        /**
         * With no children, a list or LinearLayoutManager RecyclerView cannot scroll up, so
         * isAtTop returns true for it.
         */
        private fun canScrollUp(child: View): Boolean {
            if (child is AbsListView) {
                return child.childCount > 0 && (child.firstVisiblePosition > 0 || child.getChildAt(0).top < child.paddingTop)
            } else if (child is RecyclerView && child.layoutManager is LinearLayoutManager) {
                val manager = child.layoutManager as LinearLayoutManager?
                return manager!!.childCount > 0 && (manager.findFirstVisibleItemPosition() > 0 || child.getChildAt(0).top < child.paddingTop)
            } else {
                return child.canScrollVertically(-1)
            }
        }

        override fun isAtBottom(v: View): Boolean {
            return !canScrollDown(v)
        }

        override fun isAtTop(v: View): Boolean {
            return !canScrollUp(v)
        }
}
