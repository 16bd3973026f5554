/*
 * Hosts the scene: it binds itself to the Space singleton when constructed, rebuilds the scene on
 * every nonzero resize, and redraws continuously by invalidating after each frame. Nothing is
 * drawn until restart supplies a Timekeeper, and restart(null) makes the view draw nothing again
 * while the invalidate loop keeps running.
 */
package com.ixlalor.belnolia.widiget.earth;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.ixlalor.belnolia.utils.LogUtil;

public class StarrySkyView extends View {

    public static final String TAG = "StarrySkyView";

    /**
     * Durations and elapsed times share one unit; consumers divide elapsed by duration and clamp
     * the result at 1.
     */
    public interface Timekeeper {
        long getDuration();
        long getElapsedTime();
    }

    public StarrySkyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Space.instance().bindSkyView(this);
        Log.i(TAG, "StarrySkyView created!");
    }

    private void doDraw(final Canvas canvas) {
        if (mTimekeeper == null || null == canvas) {
            return;
        }

        Space.instance().draw(canvas);
    }

    /**
     * Uses the current display density, so 1 dip is 2 px at density 2.
     */
    public float convertDipToPx(final float dip) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics);
    }

    public int getDimensionPixelSize(@DimenRes int id) {
        return getResources().getDimensionPixelSize(id);
    }

    private Timekeeper mTimekeeper;

    public void restart(@Nullable final Timekeeper timekeeper) {
        mTimekeeper = timekeeper;
    }

    public Timekeeper getTimekeeper() {
        return mTimekeeper;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        doDraw(canvas);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        LogUtil.d(TAG, "onSizeChanged , w = "+w + ", h = " + h);
        // Zero-size passes are ignored; each real resize discards and regenerates all stars.
        if (w > 0 && h > 0) {
            Space.instance().setVisibleSize(w, h);
            Space.instance().initialize();
        }
    }
}
