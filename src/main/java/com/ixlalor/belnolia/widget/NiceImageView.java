/*
 * A plain AppCompatImageView with the two standard constructors; it adds no drawing or behaviour,
 * so images show as set.
 */
package com.ixlalor.belnolia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Avatar image of a zen room member.
 */
public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
