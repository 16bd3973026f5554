/*
 * Static helpers that start a resource-loaded rotation on a view and clear it again; nothing is
 * kept between calls.
 */
package com.ixlalor.belnolia.widget.earth;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.ixlalor.belnolia.R;

/**
 * Turns a white-noise icon slowly while the noise plays.
 */
public class NoiseIconAnimator {

    public static void start(Context context, View icon) {
        icon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.noise_icon_rotate));
    }

    /**
     * Clears any animation on the view, whichever call started it.
     */
    public static void stop(View icon) {
        icon.clearAnimation();
    }
}
