package com.ixlalor.belnolia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.beans.WhiteApp
import com.ixlalor.belnolia.databinding.AppItemBinding
import com.ixlalor.belnolia.holder.AppLayoutHolder

/**
 * The allowed apps of a light zen space on the in-session screen; a tap opens the app.
 */
class AppLayoutAdapter(private val list: List<WhiteApp>) : RecyclerView.Adapter<AppLayoutHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppLayoutHolder {
        return AppLayoutHolder(AppItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: AppLayoutHolder, position: Int) {
        holder.bindData(list[position])
    }

    override fun getItemCount(): Int = list.size
}
