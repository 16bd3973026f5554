/*
 * A compound view that inflates its layout into itself and offers setters for a title, a message,
 * an image and two buttons. The child views are looked up once in the constructor, so the layout
 * must hold all of those ids. The title and button setters show or hide their view depending on
 * whether the text is empty.
 */
package com.google.android.material.tooltipview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;

public class BubbleView extends LinearLayout {
    private Button mButton1;
    private Button mButton2;
    private ImageView mImage;
    private TextView mMessage;
    private TextView mTitle;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.control_bubble_view, this);
        initView();
        // A LinearLayout skips drawing by default, and this call makes the framework call its
        // onDraw.
        setWillNotDraw(false);
    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.title);
        mMessage = (TextView) findViewById(R.id.message);
        mButton1 = (Button) findViewById(R.id.button1);
        mButton2 = (Button) findViewById(R.id.button2);
        mImage = (ImageView) findViewById(R.id.bubble_image);
    }

    /**
     * Null or empty text hides the button, but the listener is still attached.
     */
    public void setButton(CharSequence text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            mButton1.setVisibility(View.VISIBLE);
            mButton1.setText(text);
        } else {
            mButton1.setVisibility(View.GONE);
        }
        mButton1.setOnClickListener(listener);
    }

    /**
     * Shows the image view even when the drawable is null.
     */
    public void setImage(Drawable drawable) {
        mImage.setImageDrawable(drawable);
        mImage.setVisibility(View.VISIBLE);
    }

    /**
     * Works like setButton, but on the second button.
     */
    public void setLeftButton(CharSequence text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            mButton2.setVisibility(View.VISIBLE);
            mButton2.setText(text);
        } else {
            mButton2.setVisibility(View.GONE);
        }
        mButton2.setOnClickListener(listener);
    }

    /**
     * The message view keeps its visibility, even for empty text.
     */
    public void setMessage(CharSequence message) {
        mMessage.setText(message);
    }

    /**
     * Both null and empty titles hide the view, and the old text stays in it.
     */
    public void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
    }
}
