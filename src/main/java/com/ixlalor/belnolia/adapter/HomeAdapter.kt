/*
 * Feeds a RecyclerView of home-screen cards from a list of BaseBean. Each bean's type picks the
 * layout and holder class built in onCreateViewHolder, and that holder's bind then gets the bean
 * and its position. Types without a case fall back to a centered TextView holder. The adapter
 * keeps a reference to the light zen holder it creates, can remove one row or replace the whole
 * list, and finds the light zen row by its type.
 */
package com.ixlalor.belnolia.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.beans.BaseBean
import com.ixlalor.belnolia.databinding.ItemHomeLightZenLayoutBinding
import com.ixlalor.belnolia.databinding.ItemHomeRecomendArticleLayoutBinding
import com.ixlalor.belnolia.databinding.ItemHomeSuperZenBinding
import com.ixlalor.belnolia.databinding.ItemHomeZenChallengeBinding
import com.ixlalor.belnolia.databinding.ItemQuickSettingBinding
import com.ixlalor.belnolia.holder.BaseHolder
import com.ixlalor.belnolia.holder.BannerHolder
import com.ixlalor.belnolia.holder.HomeLightZenHolder
import com.ixlalor.belnolia.holder.LifecycleZenHolder
import com.ixlalor.belnolia.holder.LoginTipsHolder
import com.ixlalor.belnolia.holder.QuickSettingHolder
import com.ixlalor.belnolia.holder.TextHolder
import com.ixlalor.belnolia.holder.ThemeHolder
import java.util.ArrayList

class HomeAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private var dataList: ArrayList<BaseBean>
) :
    RecyclerView.Adapter<BaseHolder>() {
    /**
     * Set each time a type 7 holder is created, replacing any earlier one; it stays null until the
     * first such row is laid out.
     */
    var homeLightZenHolder: HomeLightZenHolder? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Ids follow positions, so a row's id changes when rows before it are removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    /**
     * Types 1 and 9 inflate the same quick setting layout but wrap it in different holders; any
     * other type, for example 2 or 3, gets a plain centered TextView holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val holder: BaseHolder = when (viewType) {
            1 -> {
                val itemBinding = ItemQuickSettingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                QuickSettingHolder(itemBinding)
            }

            4 -> {
                val itemBinding = ItemHomeZenChallengeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BannerHolder(itemBinding)
            }

            6 -> {
                val itemBinding = ItemHomeSuperZenBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ThemeHolder(itemBinding)
            }

            7 -> {
                val itemBinding = ItemHomeLightZenLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                homeLightZenHolder = HomeLightZenHolder(parent.context, itemBinding)
                homeLightZenHolder as HomeLightZenHolder
            }

            8 -> {
                val itemBinding = ItemHomeRecomendArticleLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LifecycleZenHolder(parent.context, lifecycleScope, itemBinding)
            }

            9 -> {
                val itemBinding = ItemQuickSettingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoginTipsHolder(itemBinding)
            }


            else -> {
                val textView = TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                }
                TextHolder(textView)
            }
        }

        return holder
    }

    /**
     * Notifies the removal, drops the bean, then rebinds every row from position to the end so
     * holders see their new positions: with five rows, removing 1 leaves four and rebinds
     * positions 1 to 3. A position outside the list makes removeAt throw
     * IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        notifyItemRemoved(position)
        dataList.removeAt(position)
        notifyItemRangeChanged(position, itemCount - position)
    }

    /**
     * Keeps the passed list itself rather than a copy, and rebinds every row.
     */
    fun replaceData(dataListNew: ArrayList<BaseBean>) {
        dataList = dataListNew
        notifyDataSetChanged()
    }

    /**
     * Returns the position of the first type 7 bean, or -1 if there is none; the return inside the
     * inline forEachIndexed leaves the whole function at the first match.
     */
    fun findHomeLightZenIndex(): Int {
        var index = -1
        dataList.forEachIndexed { innerIndex, baseBean ->
            // 7 is the light zen item type
            if (baseBean.type == 7) {
                index = innerIndex
                return index
            }
        }
        return index
    }
}
