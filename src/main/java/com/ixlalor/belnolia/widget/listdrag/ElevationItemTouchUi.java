/*
 * Draws RecyclerView drag feedback by lifting the dragged item above its siblings and moving it
 * with translation. onDraw raises the elevation on the first active frame and keeps the original
 * value in a view tag. clearView restores that value, drops the tag and resets the translation.
 * The selection and draw-over hooks do nothing.
 */
package com.ixlalor.belnolia.widget.listdrag;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.belnolia.R;

class ElevationItemTouchUi implements ItemTouchUIUtil {

    /**
     * One shared instance with no fields; the state for each view lives in that view's tags.
     */
    static final ItemTouchUIUtil INSTANCE = new ElevationItemTouchUi();

    @Override
    public void clearView(View view) {
        // The tag holds a Float only if onDraw stored one during an active drag. Otherwise
        // ViewCompat.setElevation is not called.
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            ViewCompat.setElevation(view, (Float) tag);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0);
        view.setTranslationY(0);
    }

    @Override
    public void onSelected(View view) {

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (isCurrentlyActive) {
            Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            // Only the first active frame of a drag stores the elevation, so later frames do not
            // overwrite the original with the raised value.
            if (tag == null) {
                Float originalElevation = ViewCompat.getElevation(view);
                // For example, siblings at 0 and 4 give 5, which places the dragged item above
                // every other child.
                float newElevation = 1f + findMaxElevation(recyclerView, view);
                ViewCompat.setElevation(view, newElevation);
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Skips the dragged view so its own raised elevation is not counted; returns 0 when it has no
     * siblings.
     */
    private static float findMaxElevation(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        float max = 0f;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

}
