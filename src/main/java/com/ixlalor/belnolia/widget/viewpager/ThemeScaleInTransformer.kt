package com.ixlalor.belnolia.widget.viewpager

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ixlalor.belnolia.utils.LogUtils2

/**
 * Scales pages by their measured offset; scaleX and scaleY are the sizes reached at one page width
 * away and beyond.
 */
class ThemeScaleInTransformer(
    private val scaleX: Float,
    private val scaleY: Float
) : ViewPager.PageTransformer {

    /**
     * Offset of the page's left edge from the start of the content area, in content widths. Width
     * 1080 with padding 60 on each side gives 960; left 1020 at scrollX 0 gives (1020 - 0 - 60) /
     * 960 = 1.0.
     */
    private fun computePosition(viewPager: ViewPager, view: View): Float {
        val vpw = viewPager.measuredWidth - viewPager.paddingLeft - viewPager.paddingRight
        val vpl = viewPager.paddingLeft
        val left = view.left - viewPager.scrollX - vpl
        // With a zero content width the float division yields an infinity or NaN instead of
        // throwing.
        return left / vpw.toFloat()
    }

    /**
     * page position
     * The position of the referenced page relative to the current screen.
     * Position value is in the range [-Infinity, +Infinity]
     * For example, 0.5 means the page is shifted half a page width to the right.
     *
     *  (-Infinity, -1)
     *  [-1, 0]
     *  [0, 1]
     *  (1, +Infinity)
     */
    override fun transformPage(page: View, position0: Float) {
        val parent = page.parent
        // Only pages inside a ViewPager are transformed; the position is taken from the page's actual offset
        if (parent is ViewPager) {
            val position = computePosition(parent, page)
            LogUtils2.error("ThemeScaleInTransformer", "position = $position")
            when {
                position < -1 -> {                    //[-Infinity, -1)
                    page.scaleX = scaleX
                    page.scaleY = scaleY
                }

                position <= 1 -> {                    //[-1,1]
                    when {
                        // With scaleX 0.8, position -0.5 gives 0.8 + 0.2 * 0.5 = 0.9.
                        position < 0 -> {             //[-1,0)
                            //The page scales down from 1.0 to scaleX/scaleY as it moves to the left
                            page.scaleX =
                                scaleX + (1.0f - scaleX) * (1 + position)
                            page.scaleY =
                                scaleY + (1.0f - scaleY) * (1 + position)
                        }
                        else -> {                     //[0,1]
                            //The page scales down from 1.0 to scaleX/scaleY as it moves to the right
                            page.scaleX =
                                scaleX + (1.0f - scaleX) * (1 - position)
                            page.scaleY =
                                scaleY + (1.0f - scaleY) * (1 - position)
                        }
                    }
                }

                else -> {                             //(1,+Infinity]
                    //Pages more than one page to the right
                    //are set to scaleX/scaleY
                    page.scaleX = scaleX
                    page.scaleY = scaleY
                }
            }
        }
    }
}
