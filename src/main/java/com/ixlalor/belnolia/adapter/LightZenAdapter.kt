/*
 * Shows each light zen space with its name and a plural-aware duration. Both a row tap and the
 * start button call the host activity's openZenSpace with the light_zen type and the space id.
 */
package com.ixlalor.belnolia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.BreathSpaceDialogActivity
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.databinding.ItemHomeLightZenBinding

/**
 * The light zen spaces of the zen space picker; a click starts the chosen space.
 */
class LightZenAdapter(
    private val activity: BreathSpaceDialogActivity,
    private val list: ArrayList<LightZen>
) : RecyclerView.Adapter<LightZenAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemHomeLightZenBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHomeLightZenBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lightZen = list[position]
        holder.binding.itemDes.text = lightZen.spaceName
        // useTime is passed twice: once to choose the plural form and once as the format argument,
        // so 1 and 5 can read differently.
        holder.binding.itemTime.text = activity.resources.getQuantityString(
            R.plurals.home_zen_space_time, lightZen.useTime, lightZen.useTime
        )
        // Both listeners do the same thing, so a tap anywhere in the row starts the space.
        holder.binding.root.setOnClickListener { activity.openZenSpace("light_zen", lightZen.id) }
        holder.binding.startBtn.setOnClickListener { activity.openZenSpace("light_zen", lightZen.id) }
    }

    override fun getItemCount(): Int = list.size
}
