package com.ixlalor.belnolia.widget.viewpager

import android.view.View

/**
 * Shrinks neighbouring pages: full size when centred, and 0.6 once a page is a full width or more
 * away.
 */
class ScalePageTransformer : PageTransformer {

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
    override fun transformPage(page: View, position: Float) {

        when {
            position < -1 -> {
                //Pages more than one page to the left
                //scale is set to 0.6
                page.scaleX = 0.6f
                page.scaleY = 0.6f
            }

            // Both ends of this range meet the outer branches at 0.6, so the scale is continuous.
            // A NaN position skips this branch and lands on 0.6.
            position <= 1 -> {                 //[-1,1]
                when {
                    position < 0 -> {          //[-1,0)
                        //The page gradually scales down from 1.0 to 0.6 as it moves to the left
                        //set to 0.6 + 0.4 * (1 + position)
                        page.scaleX = 0.6f + ((1 - 0.6f) * (1 + position))
                        // scaleY always matches scaleX, so the page keeps its aspect ratio.
                        page.scaleY = 0.6f + ((1 - 0.6f) * (1 + position))
                    }
                    else -> {                  //[0,1]
                        //The page gradually scales down from 1.0 to 0.6 as it moves to the right
                        //set to 0.6 + 0.4 * (1 - position)
                        page.scaleX = 0.6f + ((1 - 0.6f) * (1 - position))
                        // For example, position 0.25 gives 0.6 + 0.4 * 0.75 = 0.9.
                        page.scaleY = 0.6f + ((1 - 0.6f) * (1 - position))
                    }
                }
            }

            else -> {                          //(1,+Infinity]
                //Pages more than one page to the right
                //scale is set to 0.6
                page.scaleX = 0.6f
                page.scaleY = 0.6f
            }
        }
    }
}
