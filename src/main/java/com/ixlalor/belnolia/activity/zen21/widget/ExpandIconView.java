package com.ixlalor.belnolia.activity.zen21.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Arrow of the rules handle. Fraction 0 points one way (state 0), 1 the other (state 1), and the
 * values between turn it part of the way.
 */
public class ExpandIconView extends AppCompatImageView {
    private static final float HALF_TURN = 180f;

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state, boolean animate) {
        setFraction(state == 0 ? 0f : 1f, animate);
    }

    public void setFraction(float fraction, boolean animate) {
        float rotation = fraction * HALF_TURN;
        animate().cancel();
        if (animate) {
            animate().rotation(rotation).start();
        } else {
            setRotation(rotation);
        }
    }
}
