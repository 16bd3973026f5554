package com.ixlalor.belnolia.widget.viewpager

import android.view.View

/**
 * Fades neighbouring pages: the centred page is fully opaque, and every page one width or more
 * away stays at 0.7.
 */
class AlphaPageTransformer : PageTransformer {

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

        // A NaN position fails both comparisons and falls to the last branch, giving 0.7.
        when {
            position < -1 -> {                    //[-Infinity, -1)
                //Pages more than one page to the left
                //alpha is set to 0.7
                page.alpha = 0.7f
            }

            position <= 1 -> {                    //[-1,1]
                when {
                    // Both halves give 1.0 at position 0 and 0.7 at ±1, so alpha never jumps. For
                    // example, -0.5 gives 0.7 + 0.3 * 0.5 = 0.85.
                    position < 0 -> {             //[-1,0)
                        //The page fades from 1.0 to 0.7 as it moves to the left
                        //alpha changed 0.7 + 0.3 * (1 + position)
                        page.alpha = 0.7f + (0.3f * (1 + position))
                    }
                    else -> {                     //[0,1]
                        //The page fades from 1.0 to 0.7 as it moves to the right
                        //alpha changed 0.7 + 0.3 * (1 - position)
                        page.alpha = 0.7f + (0.3f * (1 - position))
                    }
                }
            }

            else -> {                             //(1,+Infinity]
                //Pages more than one page to the right
                //alpha is set to 0.7
                page.alpha = 0.7f
            }
        }
    }
}
