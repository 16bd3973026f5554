/*
 * Stacks two medal images from the inflated binding and reveals the activated one in proportion to
 * progress. setMedalDrawables wraps the activated image in a ClipDrawable and then reapplies the
 * stored progress. Because of that, setProgress may be called before or after the drawables
 * arrive, and the last value still shows.
 */
package com.ixlalor.belnolia.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixlalor.belnolia.databinding.MedalProgressBinding;

/**
 * A medal icon that fills with progress: the activated image, clipped from the bottom up to the
 * progress (0..100), lies over the inactivated image.
 */
public class MedalProgressView extends FrameLayout {
    private static final int MAX_LEVEL = 10000;

    private final MedalProgressBinding binding;
    private ClipDrawable activatedClip;
    private int progress;

    public MedalProgressView(Context context) {
        this(context, null);
    }

    public MedalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MedalProgressBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setMedalDrawables(Drawable activated, Drawable inactivated) {
        activatedClip = new ClipDrawable(activated, Gravity.BOTTOM, ClipDrawable.VERTICAL);
        binding.activatedView.setImageDrawable(activatedClip);
        binding.inactivatedView.setImageDrawable(inactivated);
        setProgress(progress);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (activatedClip != null) {
            // ClipDrawable levels run from 0 to 10000 and are computed here with integer maths,
            // multiplied first. For example, 37 gives 37 * 10000 / 100 = 3700, so the bottom 37
            // percent of the activated image shows.
            activatedClip.setLevel(progress * MAX_LEVEL / 100);
        }
    }
}
