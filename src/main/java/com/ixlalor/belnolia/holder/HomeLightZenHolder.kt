/*
 * Shows the light zen card as a nested vertical list: one row per space of the bound
 * HomeLightZenBean, then one fixed add row. bindData hands the spaces to LightZenItemAdapter,
 * which keeps its own list. Long-press drags reorder that list through ListItemTouchHelpCallback's
 * onMove. onDragEnd then renumbers sortNumber and passes the list to ZenListRepo. A tap starts a
 * session through HomeActivity, opens LightZenActivity with the space id, or opens
 * AddLightZenActivity from the title button or the add row.
 */
package com.ixlalor.belnolia.holder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.AddLightZenActivity
import com.ixlalor.belnolia.activity.HomeActivity
import com.ixlalor.belnolia.beans.BaseBean
import com.ixlalor.belnolia.beans.HomeLightZenBean
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.databinding.ItemHomeLightZenAddSpaceBinding
import com.ixlalor.belnolia.databinding.ItemHomeLightZenBinding
import com.ixlalor.belnolia.databinding.ItemHomeLightZenLayoutBinding
import com.ixlalor.belnolia.extensions.setOnSafeClickListener
import com.ixlalor.belnolia.ui.setting.LightZenActivity
import com.ixlalor.belnolia.widget.listdrag.ItemTouchHelper
import com.ixlalor.belnolia.widget.listdrag.ListItemTouchHelpCallback
import java.util.Collections

/**
 * The light zen card of the home list: one row per space (start it, or open its settings) and a
 * last row that adds a space.
 */
class HomeLightZenHolder(
    private val context: Context,
    private val binding: ItemHomeLightZenLayoutBinding
) : BaseHolder(binding.root) {
    /**
     * One adapter lives for the whole holder, so the drag callback attached in init stays tied to
     * the same list that each bindData refills.
     */
    private val lightZenAdapter = LightZenItemAdapter()

    init {
        binding.title.tvTitle.setText(R.string.home_light_zen_title)
        // The title button and the add row both go through openAddSpace, which starts the activity
        // from the clicked view's context.
        binding.title.btnAddSpace.setOnClickListener { openAddSpace(it.context) }
        binding.rvHomeLightZenContent.layoutManager = LinearLayoutManager(context)
        binding.rvHomeLightZenContent.adapter = lightZenAdapter
        // A long press picks a space up; dropping it saves the new order.
        ItemTouchHelper(ListItemTouchHelpCallback(lightZenAdapter).apply { setCanDrag(true) })
            .attachToRecyclerView(binding.rvHomeLightZenContent)
    }

    /**
     * A bean of another type or a null list counts as empty, so the empty hint shows. The add row
     * still shows, because getItemCount adds one to the list size.
     */
    override fun bindData(data: BaseBean, position: Int) {
        val lightZenList = (data as? HomeLightZenBean)?.lightZenList ?: emptyList()
        binding.llEmptyContent.visibility = if (lightZenList.isEmpty()) View.VISIBLE else View.GONE
        lightZenAdapter.submit(lightZenList)
    }

    private class LightZenItemHolder(val binding: ItemHomeLightZenBinding) : BrickViewHolder(binding.root)

    private class AddSpaceHolder(binding: ItemHomeLightZenAddSpaceBinding) : BrickViewHolder(binding.root)

    private class LightZenItemAdapter : RecyclerView.Adapter<BrickViewHolder>(),
        ListItemTouchHelpCallback.OnItemTouchCallbackListener {
        private var lightZenList: MutableList<LightZen> = mutableListOf()

        @SuppressLint("NotifyDataSetChanged")
        fun submit(list: List<LightZen>) {
            // toMutableList gives the adapter a list of its own to reorder, but the LightZen
            // objects are shared with the caller, so the sortNumber writes in onDragEnd reach them
            // too.
            lightZenList = list.toMutableList()
            notifyDataSetChanged()
        }

        /**
         * The add row's position equals lightZenList.size, which is outside indices. With 3
         * spaces, rows 0 to 2 may swap, and any move from or to 3 returns false.
         */
        override fun onMove(srcPosition: Int, targetPosition: Int): Boolean {
            // The add row stays last.
            if (srcPosition !in lightZenList.indices || targetPosition !in lightZenList.indices) return false
            Collections.swap(lightZenList, srcPosition, targetPosition)
            notifyItemMoved(srcPosition, targetPosition)
            return true
        }

        /**
         * Numbers count down from the list size in the dropped order. With 3 spaces the rows get
         * 3, 2, 1, and then the whole list is saved.
         */
        override fun onDragEnd() {
            // The list is read highest sortNumber first.
            lightZenList.forEachIndexed { index, lightZen -> lightZen.sortNumber = lightZenList.size - index }
            ZenListRepo.getInstance().updateLightZenDragSort(lightZenList)
        }

        override fun onDragStart() {
        }

        override fun onSwiped(adapterPosition: Int) {
        }

        override fun getItemCount(): Int {
            // The extra row is the add row, so even an empty list shows one row.
            return lightZenList.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // The last row adds a space.
            return if (position == lightZenList.size) TYPE_ADD else TYPE_SPACE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrickViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_ADD) {
                AddSpaceHolder(ItemHomeLightZenAddSpaceBinding.inflate(inflater, parent, false))
            } else {
                LightZenItemHolder(ItemHomeLightZenBinding.inflate(inflater, parent, false))
            }
        }

        /**
         * Only the add row is not a LightZenItemHolder, so it gets the add-space click and returns
         * before any space is read by position.
         */
        override fun onBindViewHolder(holder: BrickViewHolder, position: Int) {
            if (holder !is LightZenItemHolder) {
                holder.itemView.setOnClickListener { openAddSpace(it.context) }
                return
            }
            val lightZen = lightZenList[position]
            val itemBinding = holder.binding
            itemBinding.itemDes.text = lightZen.spaceName
            // useTime both picks the plural form and fills in the shown count.
            itemBinding.itemTime.text = itemBinding.itemTime.resources.getQuantityString(
                R.plurals.home_zen_space_time, lightZen.useTime, lightZen.useTime
            )
            // Starting needs the row's context to be a HomeActivity; in any other host the cast
            // yields null and the tap does nothing.
            itemBinding.startBtn.setOnSafeClickListener {
                (it.context as? HomeActivity)?.startZen(LIGHT_ZEN, lightZen.id)
            }
            itemBinding.settingLightView.setOnClickListener {
                // LightZenActivity receives the space id under its THEME_ID key.
                val intent = Intent(it.context, LightZenActivity::class.java)
                intent.putExtra(LightZenActivity.THEME_ID, lightZen.id)
                it.context.startActivity(intent)
            }
        }
    }

    companion object {
        private const val TYPE_SPACE = 0
        private const val TYPE_ADD = 1
        /**
         * Mode key handed to HomeActivity.startZen together with the space id.
         */
        private const val LIGHT_ZEN = "light_zen"

        private fun openAddSpace(context: Context) {
            context.startActivity(Intent(context, AddLightZenActivity::class.java))
        }
    }
}
