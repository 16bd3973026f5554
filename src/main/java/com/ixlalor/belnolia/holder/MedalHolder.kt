/*
 * Binds one medal choice in a RecyclerView list. bind loads the icon only when the bean's rule
 * entity and its medal data are both non-null. It marks the selected item with a background
 * drawable and sends clicks to ChallengeDetailsActivity.selectMedal with the bound position.
 */
package com.ixlalor.belnolia.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.ChallengeDetailsActivity
import com.ixlalor.belnolia.beans.BaseBean
import com.ixlalor.belnolia.beans.MedalSelectBean
import com.ixlalor.belnolia.databinding.MedalSelectItemBinding
import com.ixlalor.belnolia.utils.MedalUtil

class MedalHolder(private val binding: MedalSelectItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun onMedalClick(position: Int, view: View) {
        val key = view.context
        // Clicks do nothing unless the view's context is that activity itself, so a wrapping
        // context does not match.
        if (key is ChallengeDetailsActivity) {
            key.selectMedal(position)
        }
    }

    fun bind(data: BaseBean, position: Int, isSelected: Boolean) {
        // Beans of any other type leave the view as it was, including any old click listener.
        if (data is MedalSelectBean) {
            val medalRuleEntity = data.medalRuleEntity
            medalRuleEntity?.medalData?.let {
                MedalUtil.loadMedalIcon(it, binding.medalImage)
            }
            if (isSelected){
                binding.medalLayout.background = binding.root.context.getDrawable(R.drawable.bg_medal_select)
            } else {
                // The background is cleared explicitly so a recycled view does not keep the
                // selection drawable.
                binding.medalLayout.background = null
            }
            binding.medalLayout.setOnClickListener {
                onMedalClick(position, it)
            }
        }
    }


}
