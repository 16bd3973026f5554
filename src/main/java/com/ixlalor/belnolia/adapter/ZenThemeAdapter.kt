/*
 * Backs a ViewPager of theme pages. setThemeItems inflates one page view per theme up front, marks
 * the selected one, wires its click listeners and stores the views, and the pager then attaches
 * and detaches those same stored views. Page and animation clicks go to an OnItemClickListener
 * with the page index. setAllPlayState and updateSelection change the stored views directly, and
 * until setThemeItems runs the pager has no pages.
 */
package com.ixlalor.belnolia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import animation.AnimHelper
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.beans.ZenThemeBean
import com.ixlalor.belnolia.widget.RoundedImageView
import com.oplus.anim.EffectiveAnimationView
import java.util.ArrayList

/**
 * Theme mode pager adapter
 */
open class ZenThemeAdapter(private val context: Context) : PagerAdapter() {
    /**
     * One root view per theme, indexed by theme position; setThemeItems clears and rebuilds it.
     */
    private val items: MutableList<ConstraintLayout> = ArrayList()

    /**
     * Detaches the view but keeps it in items, so instantiateItem can add the same view again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Set theme data
     */
    fun setThemeItems(
        themes: List<ZenThemeBean>, listener: OnItemClickListener, defHomeSelectIndex: Int
    ): Int {
        items.clear()
        // Get current selected theme
        var selectedPosition = 0
        val inflater = LayoutInflater.from(context)
        for (position in themes.indices) {
            val item = inflater.inflate(R.layout.theme_pager_item, null) as ConstraintLayout
            val frame = item.findViewById<FrameLayout>(R.id.frame_pager_item)
            val theme = themes[position]
            // Select current used theme
            if (defHomeSelectIndex != -1) {
                if (defHomeSelectIndex == position) {
                    selectedPosition = position
                    frame.isSelected = true
                } else {
                    frame.isSelected = false
                }
            } else {
                if (theme.isSelect) {
                    selectedPosition = position
                }
                frame.isSelected = theme.isSelect
            }
            val text = item.findViewById<TextView>(R.id.tv_pager_item)
            val anim = item.findViewById<EffectiveAnimationView>(R.id.iv_light_music_anim)
            // Each listener captures its own position, so a click reports the page it was built
            // for.
            anim.setOnClickListener { view -> dispatchAnimClick(listener, position, view) }
            bindThumbnail(item, position, theme)
            text.text = theme.themeName
            // Bind the child view click event in the convertView of the adapter
            item.setOnClickListener { view -> dispatchItemClick(listener, position, theme, view) }
            items.add(item)
        }
        notifyDataSetChanged()
        return selectedPosition
    }

    open fun bindThumbnail(convertView: View, position: Int, theme: ZenThemeBean) {
        convertView.findViewById<RoundedImageView>(R.id.iv_pager_item)
            .setImageResource(theme.themeThumb)
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onIndexChanged(index: Int) {}

    private fun dispatchItemClick(
        listener: OnItemClickListener, position: Int, theme: ZenThemeBean, view: View
    ) {
        listener.onItemClick(position, theme)
    }

    private fun dispatchAnimClick(listener: OnItemClickListener, position: Int, view: View) {
        listener.onAnimClick(position, view)
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Views from the current items keep their place; views left from an earlier setThemeItems call
     * get POSITION_NONE, so the pager drops them and asks for new ones.
     */
    override fun getItemPosition(`object`: Any): Int {
        return if (items.contains(`object`)) PagerAdapter.POSITION_UNCHANGED else PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val child = items[position]
        container.addView(child)
        return child
    }

    fun setAllPlayState(isPlay: Boolean) {
        for (layout in items) {
            val musicImage = layout.findViewById<ImageView>(R.id.iv_light_music)
            val anim = layout.findViewById<EffectiveAnimationView>(R.id.iv_light_music_anim)
            updatePlayState(anim, musicImage, isPlay)
        }
    }

    /**
     * The tag holds the last isPlay value. With no tag yet, a paused state moves to frame 50 with
     * max frame 51, and a playing state sets no frames. Once tagged, playing sets frame 60 and
     * pausing runs frames 0 to 18. Starting passes the animation view to AnimHelper, while
     * stopping passes the music image.
     */
    private fun updatePlayState(anim: EffectiveAnimationView?, musicImage: ImageView?, isPlay: Boolean) {
        if (anim != null) {
            anim.clearAnimation()
            anim.setAnimation(R.raw.theme_music_switch)
            if (anim.tag == null) {
                // Initial state
                if (!isPlay) {
                    anim.setFrame(50)
                    anim.setMaxFrame(51)
                    anim.M()
                }
            } else {
                // Click switch state
                if (isPlay) {
                    anim.setFrame(60)
                } else {
                    anim.setFrame(0)
                    anim.setMaxFrame(18)
                }
                anim.M()
            }
            anim.tag = isPlay

            // Start or stop the icon animation
            if (isPlay) {
                AnimHelper.startAnim(
                    anim.context, anim
                )
            } else {
                AnimHelper.stopAnim(musicImage)
            }
        }
    }

    /**
     * Moves the selected flag from the first child of page lastIndex to that of page currIndex.
     * This matches the frame that setThemeItems marks only while that frame is the root's first
     * child, and both indices must lie within items.
     */
    fun updateSelection(lastIndex: Int, currIndex: Int) {
        items[lastIndex].getChildAt(0).isSelected = false
        items[currIndex].getChildAt(0).isSelected = true
    }

    /**
     * onItemClick comes from a tap on a page's root with that page's theme; onAnimClick comes from
     * a tap on its animation view and passes that view.
     */
    interface OnItemClickListener {
        fun onItemClick(index: Int, theme: ZenThemeBean)
        fun onAnimClick(index: Int, v: View?)
    }
}
