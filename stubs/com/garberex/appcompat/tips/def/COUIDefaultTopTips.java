// Stand-in for the vendor UI kit's top tips card (no registry serves it).
package com.garberex.appcompat.tips.def;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/** A tip card: an icon and a text, over a negative and a positive button. */
public class COUIDefaultTopTips extends LinearLayout {
    private final ImageView startIcon;
    private final TextView tipsText;
    private final TextView negativeButton;
    private final TextView positiveButton;

    public COUIDefaultTopTips(Context context) {
        this(context, null);
    }

    public COUIDefaultTopTips(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIDefaultTopTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        startIcon = new AppCompatImageView(context);
        top.addView(startIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tipsText = new AppCompatTextView(context);
        top.addView(tipsText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        negativeButton = new AppCompatButton(context);
        positiveButton = new AppCompatButton(context);
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTipsText(CharSequence text) {
        tipsText.setText(text);
    }

    public void setStartIcon(Drawable icon) {
        startIcon.setImageDrawable(icon);
    }

    public void setNegativeButton(CharSequence text) {
        negativeButton.setText(text);
    }

    public void setPositiveButton(CharSequence text) {
        positiveButton.setText(text);
    }

    public void setNegativeButtonListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    public void setPositiveButtonListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }
}
