// Stand-in for SmartRefreshLayout's MaterialHeader, which is served only built on the old support library.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** A refresh header showing a spinning progress circle in the scheme's first colour. */
public class MaterialHeader extends SimpleComponent implements RefreshHeader {
    private final ProgressBar progress;

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        progress = new ProgressBar(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(progress, params);
    }

    public MaterialHeader setColorSchemeResources(int... colorIds) {
        if (colorIds.length > 0) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(getContext().getColor(colorIds[0])));
        }
        return this;
    }
}
