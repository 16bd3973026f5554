// Stand-in for the vendor UI kit's panel frame (no registry serves it).
package com.garberex.appcompat.panel;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixlalor.belnolia.R;

/** A panel's frame, top to bottom: the drag bar, a divider line, and the content container. */
public class COUIDraggableLinearLayout extends LinearLayout {
    private final View dragView;
    private final View divider;
    private final FrameLayout content;

    public COUIDraggableLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(0x33000000);
        bar.setCornerRadius(2 * density);
        dragView = new View(context);
        dragView.setId(R.id.coui_panel_drag_bar);
        dragView.setBackground(bar);
        LayoutParams barParams = new LayoutParams((int) (32 * density), (int) (4 * density));
        barParams.gravity = Gravity.CENTER_HORIZONTAL;
        barParams.topMargin = barParams.bottomMargin = (int) (8 * density);
        addView(dragView, barParams);
        divider = new View(context);
        divider.setBackgroundColor(0x1F000000);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        content = new FrameLayout(context);
        content.setId(R.id.coui_panel_content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getDragView() {
        return dragView;
    }

    public FrameLayout getContent() {
        return content;
    }

    public void setDividerVisibility(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }
}
