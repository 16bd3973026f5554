/*
 * Shows medals as icons in the "me" page's medal card; MeModeFragment assigns the list, and the
 * setter keeps only medals with medalData and redraws every row. Each icon is loaded by MedalUtil
 * from that data, and a tap opens MedalMileageDetailActivity with the medal, its data and a
 * mileage flag.
 */
package com.ixlalor.belnolia.ui.setting

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.database.entity.MedalRuleEntity
import com.ixlalor.belnolia.databinding.ItemSettingMedalListBinding
import com.ixlalor.belnolia.ui.medal.MedalMileageDetailActivity
import com.ixlalor.belnolia.utils.MedalUtil

/**
 * 我的：勋章卡片，每枚勋章一个图标（已获得的点亮），点击进入勋章详情
 */
class MedalCardAdapter : RecyclerView.Adapter<MedalCardAdapter.Holder>() {

    class Holder(val binding: ItemSettingMedalListBinding) : RecyclerView.ViewHolder(binding.root)

    /** Only medals with user data: MedalUtil sets it on each medal it lists. */
    var medals: List<MedalRuleEntity> = emptyList()
        set(value) {
            field = value.filter { it.medalData != null }
            /**
             * The list is replaced as a whole, so every row is rebound instead of computing a
             * diff.
             */
            notifyDataSetChanged()
        }

    override fun getItemCount() = medals.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemSettingMedalListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val medal = medals[position]
        // The !! relies on the setter having dropped every medal whose medalData was null when the
        // list was assigned.
        MedalUtil.loadMedalIcon(medal.medalData!!, holder.binding.ivMedal)
        // The medal name serves as the icon's accessibility label.
        holder.binding.ivMedal.contentDescription = medal.medalName
        holder.binding.root.setOnClickListener {
            it.context.startActivity(Intent(it.context, MedalMileageDetailActivity::class.java)
                .putExtra("key_medal_item", medal)
                .putExtra("key_medal_data", medal.medalData)
                // type 2: zen mileage medals (MedalUtil)
                .putExtra("key_medal_is_mileage", medal.type == 2))
        }
    }
}
