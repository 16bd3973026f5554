/*
 * Supplies the pages of the first-run guide pager, one per entry in guide_page_titles, each with
 * its title and the summary at the same index. Both arrays are loaded once, when the adapter is
 * built.
 */
package com.ixlalor.belnolia.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.R

/**
 * Pages of the first-run guide: one title and summary each, from the guide string arrays.
 */
class GuidePagerAdapter(context: Context) : RecyclerView.Adapter<GuidePagerAdapter.PageHolder>() {
    private val titles = context.resources.getStringArray(R.array.guide_page_titles)
    private val summaries = context.resources.getStringArray(R.array.guide_page_summaries)

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        // requireViewById throws if the page layout lacks this id.
        val title: TextView = view.requireViewById(R.id.guide_page_title)
        val summary: TextView = view.requireViewById(R.id.guide_page_summary)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.title.text = titles[position]
        holder.summary.text = summaries[position]
    }

    /**
     * The count comes from titles alone, so summaries needs at least as many entries, or
     * onBindViewHolder goes out of bounds.
     */
    override fun getItemCount(): Int = titles.size
}
