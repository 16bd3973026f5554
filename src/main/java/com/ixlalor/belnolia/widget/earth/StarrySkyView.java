/*
 * Renders an animated starry sky by handing each frame's canvas to the shared Space singleton,
 * with which the view registers itself when built. Each resize to a nonzero area sizes and
 * initializes Space, and frames are drawn only once a Timekeeper has been set. Each draw requests
 * another, so animation continues until setDraw(false). It also converts dp and dimension
 * resources to pixels.
 */
package com.ixlalor.belnolia.widget.earth;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DimenRes;

import com.ixlalor.belnolia.utils.AppLog;

public class StarrySkyView extends View {

    public interface Timekeeper {
        long getDuration();

        long getElapsedTime();
    }

    /**
     * Starts true, so continuous redrawing begins with the first frame.
     */
    private boolean drawEnabled = true;
    private Timekeeper timekeeper;

    public StarrySkyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Space.instance().bindSkyView(this);
        Log.i("StarrySkyView", "StarrySkyView created!");
    }

    private void drawSky(Canvas canvas) {
        // Only the Timekeeper's presence is checked here; nothing is painted until setTimekeeper
        // supplies a non-null one.
        if (timekeeper != null) {
            if (canvas != null) {
                Space.instance().draw(canvas);
            }
        }
    }

    public float convertDipToPx(float dpValue) {
        // For example, 10dp at density 2.0 yields 20.0 px, left unrounded as a float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    public int getDimensionPixelSize(@DimenRes int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public void setTimekeeper(Timekeeper timekeeper) {
        this.timekeeper = timekeeper;
    }

    public Timekeeper getTimekeeper() {
        return this.timekeeper;
    }

    // Keeps redrawing every frame while drawing is enabled.
    @Override
    protected void onDraw(Canvas cas) {
        drawSky(cas);
        if (drawEnabled) {
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppLog.log("StarrySkyView", "onSizeChanged , w = " + w + ", h = " + h);
        // Zero sizes are skipped so the space is only sized and initialized for a real area.
        if (w > 0 && h > 0) {
            Space.instance().setVisibleSize(w, h);
            Space.instance().initialize();
        }
    }

    public void setDraw(boolean enabled) {
        drawEnabled = enabled;
    }
}
