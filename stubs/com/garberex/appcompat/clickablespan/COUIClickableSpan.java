// Stand-in for the vendor UI kit's clickable span (no registry serves it).
package com.garberex.appcompat.clickablespan;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garberex.appcompat.contextutil.COUIContextUtil;

/** A link span in the theme's accent colour, not underlined. Subclasses handle the click. */
public class COUIClickableSpan extends ClickableSpan {
    private final int linkColor;

    public COUIClickableSpan(Context context) {
        linkColor = COUIContextUtil.getAttrColor(context, android.R.attr.colorAccent);
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(linkColor);
        ds.setUnderlineText(false);
    }
}
