// Stand-in for the OEM animation view: a LottieAnimationView; M, C and w are the names the callers use.
package com.oplus.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class EffectiveAnimationView extends LottieAnimationView {

    public EffectiveAnimationView(Context context) {
        super(context);
    }

    public EffectiveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectiveAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Plays the animation. */
    public void M() {
        playAnimation();
    }

    /** Cancels the animation. */
    public void C() {
        cancelAnimation();
    }

    /** Whether the animation is running. */
    public boolean w() {
        return isAnimating();
    }
}
