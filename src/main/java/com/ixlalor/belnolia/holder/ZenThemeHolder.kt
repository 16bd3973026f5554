/*
 * Shows a ZenThemeBean as a cover cell, with its thumbnail, its display name and a highlight when
 * it is selected. Tapping the cover only acts when the host is AddLightZenActivity. In that case
 * it records the theme as selected, tells each ZenFragment the tapped position, and switches
 * white-noise playback to the theme's music.
 */
package com.ixlalor.belnolia.holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.AddLightZenActivity
import com.ixlalor.belnolia.beans.ZenThemeBean
import com.ixlalor.belnolia.databinding.ItemCoverImageBinding
import com.ixlalor.belnolia.fragment.ZenFragment
import com.ixlalor.belnolia.utils.WhiteNoisePlayer

class ZenThemeHolder(private val binding: ItemCoverImageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ZenThemeBean, position: Int) {
        if (data.isSelect) {
            binding.coverImageLayout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_cover_image)
        } else {
            // The background is cleared explicitly because a recycled view could still hold the
            // highlight from an earlier binding.
            binding.coverImageLayout.background = null
        }
        binding.coverImage.setImageResource(data.themeThumb)
        binding.coverImage.setOnClickListener { view ->
            handleItemClick(binding, data, position, view)
        }
        binding.imageDescribe.text = data.themeDisplayName
    }

    private fun handleItemClick(binding: ItemCoverImageBinding, data: ZenThemeBean, position: Int, view: View) {
        val context = binding.coverImage.context
        (context as? AddLightZenActivity)?.apply {
            updateSelectedTheme(data)
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is ZenFragment) {
                    fragment.notifyThemeSelected(position)
                    val whiteNoisePlayer = WhiteNoisePlayer.getInstance()
                    // Music changes only if something is already playing. For example, with theme
                    // A playing, tapping B plays B. Tapping A again leaves playback alone, and
                    // when nothing is playing nothing starts.
                    if (whiteNoisePlayer.isPlaying && whiteNoisePlayer.theme != data.themeMusic) {
                        whiteNoisePlayer.play(data.themeMusic)
                    }
                }
            }
        }
    }
}
