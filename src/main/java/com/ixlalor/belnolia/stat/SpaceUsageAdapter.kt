/*
 * Shows SpaceUsageGroup items in a RecyclerView, one row each, with a tinted icon, a name and a
 * duration text. Lists submitted to the adapter are diffed with the callback below. Every holder
 * gets the same click listener, but only rows holding an OtherSpaceUsageGroup attach it, and those
 * rows show a fold or expand arrow chosen by the item's expanded flag.
 */
package com.ixlalor.belnolia.stat

import android.graphics.drawable.VectorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.databinding.ListItemBreathStatBinding
import com.ixlalor.belnolia.extensions.setGone
import com.ixlalor.belnolia.extensions.setVisible

class SpaceUsageAdapter<T : SpaceUsageGroup>(private val onClickListener: View.OnClickListener) :
    ListAdapter<T, SpaceUsageAdapter.SpaceUsageViewHolder>(
        object : DiffUtil.ItemCallback<T>() {
            /**
             * Rows match only when both lists hold the very same instance, so an equal but new
             * object counts as a removal plus an insertion.
             */
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem === newItem
            }

            /**
             * Only name and duration are compared, so a change to color or expanded alone on the
             * same instance does not rebind the row.
             */
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem.name == newItem.name && oldItem.durationMinutes == newItem.durationMinutes
            }
        }
    ) {
    override fun onBindViewHolder(holder: SpaceUsageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpaceUsageViewHolder {
        val binding = ListItemBreathStatBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return SpaceUsageViewHolder(binding, onClickListener)
    }

    class SpaceUsageViewHolder(
        private val binding: ListItemBreathStatBinding,
        private val onClickListener: View.OnClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(stat: SpaceUsageGroup) {
            val context = itemView.context
            binding.imageView.drawable.let {
                // Tinting applies only to a vector icon. A null color hides the icon, and a
                // non-vector icon is left untouched.
                if (it is VectorDrawable) {
                    stat.getColor(context)?.let { iconColor ->
                        binding.imageView.setVisible()
                        it.setTint(iconColor)
                    } ?: binding.imageView.setGone()
                }
            }

            if (stat is OtherSpaceUsageGroup) {
                binding.showAll.setVisible()
                binding.root.setOnClickListener(onClickListener)
                if (stat.expanded) {
                    binding.showAll.setImageResource(R.drawable.arrow_fold)
                } else {
                    binding.showAll.setImageResource(R.drawable.arrow_expand)
                }
            } else {
                binding.showAll.setGone()
                // Holders are recycled, so the listener is cleared here, or a plain row would keep
                // one set while it showed a group row.
                binding.root.setOnClickListener(null)
            }

            binding.category.text = stat.name
            binding.duration.text = stat.getDurationText(context)
        }
    }
}
