// Stand-in for the vendor UI kit's statement link span (no registry serves it).
package com.garberex.appcompat.statement;

import android.content.Context;

import com.garberex.appcompat.clickablespan.COUIClickableSpan;

/** The link span used in statement (policy) texts: a COUIClickableSpan. */
public class COUIStatementClickableSpan extends COUIClickableSpan {
    public COUIStatementClickableSpan(Context context) {
        super(context);
    }
}
