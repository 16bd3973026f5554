/*
 * Animates the swap between a bottom navigation bar and a bottom action-mode bar, using static
 * methods only. When opening with a navigation bar, that bar fades out while its menu items shrink
 * to 0.6 scale over 150 ms. Only when that ends does the action-mode bar fade in while its
 * negative and positive buttons grow from 0.6 back to 1; closing runs the same steps in reverse.
 * Without a navigation bar, the action-mode bar instead slides in from, or out to, a distance
 * equal to its measured height over 325 ms. The two-argument overloads pass a null navigation bar.
 */
package com.google.android.material.animation;

import animation.core.Animator;
import animation.core.AnimatorListenerAdapter;
import animation.core.AnimatorSet;
import animation.core.Interpolators;
import animation.core.ObjectAnimator;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.google.android.material.appbar.CollapsingAppbarLayout;
import com.google.android.material.bottomnavigation.BottomActionModeView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActionModeAnimationHelper {
    private ActionModeAnimationHelper() {
    }

    public static void closeActionModeAnim(BottomActionModeView bottomActionModeView, CollapsingAppbarLayout appBarLayout) {
        closeActionModeAnim(bottomActionModeView, null, appBarLayout);
    }

    /**
     * A null action-mode bar makes this a no-op. The slide-out branch needs both no navigation bar
     * and a VISIBLE (0) bar; every other case, including no navigation bar with an INVISIBLE or
     * GONE bar, takes the fade-and-shrink path.
     */
    public static void closeActionModeAnim(BottomActionModeView bottomActionModeView, final BottomNavigationView navigationView, CollapsingAppbarLayout appBarLayout) {
        if (bottomActionModeView != null) {
            if (navigationView == null && bottomActionModeView.getVisibility() == 0) {
                // TranslateAnimation moves only the drawing, from 0 down by the bar's measured
                // height, so the bar is set GONE at the end instead of reappearing in place.
                TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) bottomActionModeView.getMeasuredHeight());
                animation.setDuration(325);
                animation.setInterpolator(Interpolators.CLOSE_INTERPOLATOR);
                // A final copy lets the anonymous listener reach the bar, since the parameter
                // itself is not declared final.
                final BottomActionModeView bottomActionModeView2 = bottomActionModeView;
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bottomActionModeView2.setVisibility(8);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                bottomActionModeView.startAnimation(animation);
            } else {
                AnimatorSet set = new AnimatorSet();
                // Single-value ofFloat animates from the bar's current alpha to 0, while the
                // buttons get explicit ranges from 1 to 0.6.
                ObjectAnimator alphaBlock = ObjectAnimator.ofFloat(bottomActionModeView, "alpha", new float[]{0.0f});
                ObjectAnimator negativeScaleYBlock = ObjectAnimator.ofFloat(bottomActionModeView.getNegativeButton(), "scaleY", new float[]{1.0f, 0.6f});
                ObjectAnimator negativeScaleXBlock = ObjectAnimator.ofFloat(bottomActionModeView.getNegativeButton(), "scaleX", new float[]{1.0f, 0.6f});
                ObjectAnimator positiveScaleYBlock = ObjectAnimator.ofFloat(bottomActionModeView.getPositiveButton(), "scaleY", new float[]{1.0f, 0.6f});
                ObjectAnimator positiveScaleXBlock = ObjectAnimator.ofFloat(bottomActionModeView.getPositiveButton(), "scaleX", new float[]{1.0f, 0.6f});
                set.setDuration(150);
                set.playTogether(alphaBlock, negativeScaleYBlock, negativeScaleXBlock, positiveScaleYBlock, positiveScaleXBlock);
                final BottomActionModeView bottomActionModeView3 = bottomActionModeView;
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The bar leaves the layout only after its fade finishes; after that, the
                        // navigation bar is restored if one was given.
                        bottomActionModeView3.setVisibility(8);
                        if (navigationView != null) {
                            AnimatorSet set = new AnimatorSet();
                            // Fades the navigation bar from its current alpha, for example the 0
                            // left by startActionModeAnim, back to 1.
                            ObjectAnimator alpha = ObjectAnimator.ofFloat(navigationView, "alpha", new float[]{1.0f});
                            // The navigation bar's first child must be a BottomNavigationMenuView,
                            // or this cast throws ClassCastException.
                            BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
                            int count = menuView.getChildCount();
                            for (int i = 0; i < count; i++) {
                                View item = menuView.getChildAt(i);
                                ObjectAnimator scaleY = ObjectAnimator.ofFloat(item, "scaleY", new float[]{0.6f, 1.0f});
                                ObjectAnimator scaleX = ObjectAnimator.ofFloat(item, "scaleX", new float[]{0.6f, 1.0f});
                                // Each pass ties that item's scale animators to the same alpha
                                // animator, so every item grows while the bar fades in.
                                AnimatorSet.Builder builder = set.play(alpha);
                                builder.with(scaleY);
                                builder.with(scaleX);
                            }
                            set.setDuration(150);
                            set.start();
                        }
                    }
                });
                set.start();
            }
        }
    }

    public static void startActionModeAnim(BottomActionModeView bottomActionModeView, CollapsingAppbarLayout appBarLayout) {
        startActionModeAnim(bottomActionModeView, null, appBarLayout);
    }

    /**
     * With a navigation bar, the action-mode bar appears only after the navigation bar's fade-out
     * ends, so the two never animate at once. Without one, the bar slides up only if it is GONE
     * (8); a VISIBLE or INVISIBLE bar is left untouched.
     */
    public static void startActionModeAnim(final BottomActionModeView bottomActionModeView, BottomNavigationView navigationView, CollapsingAppbarLayout appBarLayout) {
        if (navigationView != null) {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator alpha = ObjectAnimator.ofFloat(navigationView, "alpha", new float[]{0.0f});
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
            int count = menuView.getChildCount();
            for (int i = 0; i < count; i++) {
                View item = menuView.getChildAt(i);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(item, "scaleY", new float[]{1.0f, 0.6f});
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(item, "scaleX", new float[]{1.0f, 0.6f});
                AnimatorSet.Builder builder = set.play(alpha);
                builder.with(scaleY);
                builder.with(scaleX);
            }
            set.setDuration(150);
            final BottomActionModeView bottomActionModeView2 = bottomActionModeView;
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The action-mode bar may be null here, in which case only the navigation bar
                    // is hidden.
                    if (bottomActionModeView2 != null) {
                        // A GONE bar is made VISIBLE at alpha 0 so the fade below starts from
                        // transparent; a bar that is already shown fades from its current alpha.
                        if (bottomActionModeView2.getVisibility() == 8) {
                            bottomActionModeView2.setVisibility(0);
                            bottomActionModeView2.setAlpha(0.0f);
                        }
                        AnimatorSet startAnimatorSet = new AnimatorSet();
                        ObjectAnimator alphaStartBlock = ObjectAnimator.ofFloat(bottomActionModeView2, "alpha", new float[]{1.0f});
                        ObjectAnimator negativeScaleYStartBlock = ObjectAnimator.ofFloat(bottomActionModeView2.getNegativeButton(), "scaleY", new float[]{0.6f, 1.0f});
                        ObjectAnimator alphaStartBlock2 = ObjectAnimator.ofFloat(bottomActionModeView2.getNegativeButton(), "scaleX", new float[]{0.6f, 1.0f});
                        ObjectAnimator alphaStartBlock3 = ObjectAnimator.ofFloat(bottomActionModeView2.getPositiveButton(), "scaleY", new float[]{0.6f, 1.0f});
                        ObjectAnimator positiveScaleXStartBlock = ObjectAnimator.ofFloat(bottomActionModeView2.getPositiveButton(), "scaleX", new float[]{0.6f, 1.0f});
                        startAnimatorSet.setDuration(150);
                        startAnimatorSet.playTogether(alphaStartBlock, negativeScaleYStartBlock, alphaStartBlock2, alphaStartBlock3, positiveScaleXStartBlock);
                        startAnimatorSet.start();
                    }
                }
            });
            set.start();
        } else if (bottomActionModeView != null && bottomActionModeView.getVisibility() == 8) {
            // INVISIBLE (4) lets the bar take part in layout without being drawn. post defers the
            // animation until after that layout pass, so getMeasuredHeight reflects the bar's
            // laid-out size.
            bottomActionModeView.setVisibility(4);
            bottomActionModeView.post(new Runnable() {
                @Override
                public void run() {
                    TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, (float) bottomActionModeView.getMeasuredHeight(), 0.0f);
                    animation.setDuration(325);
                    animation.setInterpolator(Interpolators.OPEN_INTERPOLATOR);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        // The bar becomes VISIBLE and clickable only as the slide begins, so it is
                        // never drawn at its final place before moving.
                        @Override
                        public void onAnimationStart(Animation animation) {
                            bottomActionModeView.setVisibility(0);
                            bottomActionModeView.setClickable(true);
                        }
                    });
                    bottomActionModeView.startAnimation(animation);
                }
            });
        }
    }
}
