/*
 * Shows a bottom bar with a positive and a negative text button, inflated from a layout and
 * started hidden (GONE). Callers set up each button with setPositiveButton or setNegativeButton,
 * then call show to slide the bar up into place, and hideGone to slide it down and take it out of
 * layout, each over 325 ms. updateInsetParams turns a bottom window inset into the bar's bottom
 * margin based on the bar's current visibility, so its result differs before and after show or
 * hideGone.
 */
package com.google.android.material.bottomnavigation;

import a.a.i;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.c1;

import com.google.android.material.R;

public class BottomActionModeView extends LinearLayout {


    private TextView mNegativeButton;
    private TextView mPositiveButton;
    /**
     * Both rects are null until the first updateInsetParams call made while the bar is visible,
     * then reused on every later call.
     */
    private Rect mTempRect1;
    private Rect mTempRect2;

    public BottomActionModeView(Context context) {
        this(context, null);
    }

    public BottomActionModeView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.bottomActionModeStyle);
    }

    public BottomActionModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must come before initView, whose lookups only find the buttons
        // once they are children; if an id is absent the field stays null, which both setters
        // tolerate.
        LayoutInflater.from(context).inflate(R.layout.control_bottom_actionmode_view, this);
        initView();
        // show only animates from GONE, so starting GONE is what lets the first show call run.
        this.setVisibility(GONE);
    }

    private void initView() {
        mPositiveButton = findViewById(R.id.positive_button);
        mNegativeButton = findViewById(R.id.negative_button);
    }

    public TextView getNegativeButton() {
        return mNegativeButton;
    }

    public TextView getPositiveButton() {
        return mPositiveButton;
    }

    public void hideGone() {
        // Only a VISIBLE bar is animated; a GONE bar, or an INVISIBLE one whose posted show has
        // not started yet, is left as it is.
        if (this.getVisibility() == VISIBLE) {
            TranslateAnimation anim = new
                    TranslateAnimation(0, 0, 0, getMeasuredHeight());
            anim.setDuration(325);
            anim.setInterpolator(i.b);
            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    // GONE is set only once the slide ends, so the bar keeps its layout space
                    // while moving, and a show call made during the slide sees VISIBLE and does
                    // nothing.
                    BottomActionModeView.this.setVisibility(GONE);
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            });

            this.startAnimation(anim);
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int left,
                            final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setNegativeButton(CharSequence text, OnClickListener listener) {
        // Null or empty text hides the button and clears its text; a null listener leaves any
        // earlier listener in place.
        if (mNegativeButton != null && !TextUtils.isEmpty(text)) {
            mNegativeButton.setVisibility(VISIBLE);
            mNegativeButton.setText(text);
            mNegativeButton.setClickable(true);
            if (listener != null) {
                mNegativeButton.setOnClickListener(listener);
            }
        } else if (mNegativeButton != null) {
            mNegativeButton.setVisibility(GONE);
            mNegativeButton.setText(null);
        }
    }


    /**
     * Works the same way as setNegativeButton, but for the positive button.
     */
    public void setPositiveButton(CharSequence text, OnClickListener listener) {
        if (mPositiveButton != null && !TextUtils.isEmpty(text)) {
            mPositiveButton.setVisibility(VISIBLE);
            mPositiveButton.setText(text);
            mPositiveButton.setClickable(true);
            if (listener != null) {
                mPositiveButton.setOnClickListener(listener);
            }
        } else if (mPositiveButton != null) {
            mPositiveButton.setVisibility(GONE);
            mPositiveButton.setText(null);
        }

    }

    public void show() {
        if (this.getVisibility() == GONE) {
            // Lay out invisibly first so the measured height is known for the slide-in
            setVisibility(INVISIBLE);
            post(new Runnable() {
                @Override
                public void run() {
                    TranslateAnimation anim = new TranslateAnimation(
                            0, 0, BottomActionModeView.this.getMeasuredHeight(), 0);
                    anim.setDuration(325);
                    anim.setInterpolator(i.d);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        public void onAnimationEnd(Animation animation) {
                        }

                        public void onAnimationRepeat(Animation animation) {
                        }

                        public void onAnimationStart(Animation animation) {
                            // VISIBLE is set only when the animation starts; until then the bar is
                            // INVISIBLE, so another show call is ignored and hideGone does
                            // nothing.
                            BottomActionModeView.this.setVisibility(VISIBLE);
                            BottomActionModeView.this.setClickable(true);
                        }
                    });
                    BottomActionModeView.this.startAnimation(anim);
                }

            });
        }
    }

    // Applies the bottom inset as bottom margin while visible; returns the inset unchanged.
    int updateInsetParams(final int insetBottom) {
        if (getLayoutParams() instanceof MarginLayoutParams) {
            final MarginLayoutParams md = (MarginLayoutParams) getLayoutParams();
            boolean requestLayout = false;
            if (getVisibility() == VISIBLE) {
                if (mTempRect1 == null) {
                    mTempRect1 = new Rect();
                    mTempRect2 = new Rect();
                }
                final Rect rect = mTempRect1;
                final Rect rect2 = mTempRect2;
                rect.set(0, insetBottom, 0, 0);
                // The inset goes into the top field of rect, and c1.a is passed rect and rect2;
                // only rect2.bottom is read afterwards.
                c1.a(this, rect, rect2);

                int newMargin = 0;
                // The full inset becomes the margin only when rect2.bottom is zero, e.g. inset 48
                // gives bottomMargin 48; any other value gives 0.
                if (rect2.bottom == 0) {
                    newMargin = insetBottom;
                }
                // Layout params are written back only on a real change, so repeated calls with the
                // same inset do not trigger new layouts.
                if (md.bottomMargin != newMargin) {
                    requestLayout = true;
                    md.bottomMargin = newMargin;
                }

            } else {
                // A GONE or INVISIBLE bar always drops its bottom margin back to 0.
                if (md.bottomMargin != 0) {
                    requestLayout = true;
                    md.bottomMargin = 0;
                }
            }
            if (requestLayout) {
                setLayoutParams(md);
            }
        }
        return insetBottom;
    }

}
