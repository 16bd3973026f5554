/*
 * Keeps a window's action mode bar aligned with a CollapsingAppbarLayout. setLocationWithAppLayout
 * first posts an initial top margin for the bar, based on the layout's current fraction. It then
 * registers a fraction listener that moves the bar with translationY while the layout collapses or
 * expands, and fades the expanded title's alpha. When the fraction reaches 0 or 1, the listener
 * posts a new top margin. getStatusBarHeight supplies the extra offset that is added when the
 * decor view has the fullscreen flag set.
 */
package com.google.android.material.appbar;

import a.b.o.b_2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.R;

public class OPActionModeUtils {

    /**
     * Must be called with a window whose layout contains R.id.action_mode_bar, or only the
     * listener is registered. The listener finds the bar again on each change.
     */
    public static void setLocationWithAppLayout(final Activity activity, final CollapsingAppbarLayout appbarLayout, final b_2 callback) {
        View actionModeView = activity.getWindow().findViewById(R.id.action_mode_bar);
        int decorMargin = 0;
        // 1024 is View.SYSTEM_UI_FLAG_FULLSCREEN
        int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility() | 1024;
        // OR-ing the flag leaves the value unchanged only if the flag is already set, so the
        // status bar height is added only in that case.
        if (systemUiVisibility == activity.getWindow().getDecorView().getSystemUiVisibility()) {
            decorMargin = getStatusBarHeight(activity);
        }
        if (actionModeView != null) {
            // Clears any leftover translation so the posted margin alone sets the position.
            actionModeView.setTranslationY(0.0f);
            final int finalDecorMargin = decorMargin;
            // At fraction 0 the bar also gets the app bar distance in its margin. Otherwise it
            // gets only the status bar offset. Posting defers the change until the view's pending
            // work has run.
            Runnable runnable = appbarLayout.getFraction() == 0.0f ?
                    new Runnable() {
                        @Override
                        public void run() {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(actionModeView.getLayoutParams());
                            params.topMargin = finalDecorMargin + activity.getResources().getDimensionPixelOffset(R.dimen.op_app_bar_distance);
                            actionModeView.setLayoutParams(params);
                        }
                    } :
                    new Runnable() {
                        @Override
                        public void run() {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(actionModeView.getLayoutParams());
                            params.topMargin = finalDecorMargin;
                            actionModeView.setLayoutParams(params);
                        }
                    };
            actionModeView.post(runnable);
        }

        final int margin = decorMargin;
        appbarLayout.addOnCollapsingChangeListener(new CollapsingAppbarLayout.OnFractionChangeListener() {

            // Fraction from the previous visible-bar callback. It is used to skip repeated values
            // and large jumps.
            private float mTempFraction = 0;

            @Override
            public void onFractionChanged(float fraction) {
                final android.view.View actionModeBar = activity.getWindow().findViewById(R.id.action_mode_bar);
                if (actionModeBar != null && actionModeBar.getVisibility() == View.VISIBLE) {
                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) actionModeBar.getLayoutParams();
                    // A margin above the decor offset means the app bar distance is already in the
                    // margin, so collapsing moves the bar up. For example, a 100px distance at
                    // fraction 0.5 gives -50px.
                    if (layoutParams.topMargin > margin) {
                        final int appBarDistance = activity.getResources().getDimensionPixelOffset(R.dimen.op_app_bar_distance);
                        if (fraction > 0) {
                            actionModeBar.setTranslationY(-appBarDistance * fraction);
                            if (fraction < 0.4f) {
                                // The alpha falls linearly to 0 at fraction 0.4. For example,
                                // fraction 0.2 gives 255 * 0.5 = 127 after truncation.
                                appbarLayout.setExpandedTitleAlpha((int) (255 * (1 - fraction * 2.5f)));
                            }
                            // Acts only on small, nonzero steps, so a jump of 0.4 or more leaves
                            // the alpha as it was.
                            if (Math.abs(mTempFraction - fraction) < 0.4 && Math.abs(mTempFraction - fraction) > 0) {
                                if (fraction == 1.0f) {
                                    appbarLayout.setExpandedTitleAlpha(255);
                                } else if (fraction > 0.9 && fraction < 1.0f) {
                                    appbarLayout.setExpandedTitleAlpha(0);
                                }
                            }
                        } else {
                            if (Math.abs(mTempFraction - fraction) < 0.5 && Math.abs(mTempFraction - fraction) > 0) {
                                if (fraction == 0.0f) {
                                    actionModeBar.setTranslationY(0);
                                    appbarLayout.setExpandedTitleAlpha(255);
                                }
                            }
                        }
                    } else {
                        // Here the margin holds at most the decor offset, so the translation
                        // supplies the distance instead. At fraction 0.25 with a 100px distance
                        // the bar sits 75px down.
                        final int appBarDistance = activity.getResources().getDimensionPixelOffset(R.dimen.op_app_bar_distance);
                        if (fraction > 0) {
                            actionModeBar.setTranslationY(appBarDistance * Math.abs(1.0f - fraction));
                            if (fraction < 0.4f) {
                                appbarLayout.setExpandedTitleAlpha((int) (255 * (1 - fraction * 2.5f)));
                            } else if (fraction > 0.4f && fraction < 0.9f) {
                                appbarLayout.setExpandedTitleAlpha(0);
                            } else {
                                appbarLayout.setExpandedTitleAlpha(255);
                            }
                        } else {
                            if (Math.abs(mTempFraction - fraction) < 0.5 && Math.abs(mTempFraction - fraction) > 0) {
                                if (fraction == 0) {
                                    actionModeBar.setTranslationY(appBarDistance);
                                    appbarLayout.setExpandedTitleAlpha(255);
                                }
                            }
                        }

                        // Once fully expanded, the distance moves from translation into the
                        // margin. Later callbacks then take the topMargin > margin branch.
                        if ((layoutParams.topMargin == 0 || layoutParams.topMargin == margin) && fraction == 0) {
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(actionModeBar.getLayoutParams());
                                    params.topMargin = appBarDistance + margin;
                                    actionModeBar.setTranslationY(0);
                                    actionModeBar.setLayoutParams(params);
                                }
                            };
                            actionModeBar.post(runnable);

                        } else {
                            // At full collapse with a zero margin, only the decor offset is
                            // applied as the margin.
                            if (layoutParams.topMargin == 0 && fraction == 1.0f) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(actionModeBar.getLayoutParams());
                                        params.topMargin = margin;
                                        actionModeBar.setLayoutParams(params);
                                    }
                                };
                                actionModeBar.post(runnable);
                            }
                        }

                    }
                    // Updated only while the bar is visible, so hidden periods do not count as
                    // steps.
                    mTempFraction = fraction;
                }
            }
        });

    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status bar dimension by name. getIdentifier returns 0 when
        // it is absent, which leads to a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

}
