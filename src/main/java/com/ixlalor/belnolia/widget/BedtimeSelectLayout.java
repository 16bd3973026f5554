/*
 * Compound view that inflates a label, a time and an error text into itself. The label comes from
 * the first styleable attribute. An error flag adds the custom state_error to the drawable state
 * so state-aware backgrounds can react. setError and clearError update the flag, refresh the
 * drawable state and show or hide the message.
 */
package com.ixlalor.belnolia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlalor.belnolia.R;

public class BedtimeSelectLayout extends ConstraintLayout {

    /**
     * Merged into the drawable state only while hasError is true.
     */
    private static final int[] ERROR_STATE_SET = { R.attr.state_error };

    private TextView labelView;
    private TextView timeView;
    private TextView errorView;
    private boolean hasError = false;

    public BedtimeSelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BedtimeSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bedtime_select_layout, this, true);
        labelView = (TextView) findViewById(R.id.label);
        timeView = (TextView) findViewById(R.id.time);
        errorView = (TextView) findViewById(R.id.error);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.BedtimeSelectLayout, defStyleAttr, 0);
        // Index 0 is the first attribute of the BedtimeSelectLayout styleable; getString returns
        // null when it is not set, leaving the label empty.
        labelView.setText(typedArray.getString(0));
        typedArray.recycle();
    }

    public void clearError() {
        hasError = false;
        refreshDrawableState();
        // INVISIBLE rather than GONE keeps the error line's space, so showing an error does not
        // shift the layout.
        errorView.setVisibility(View.INVISIBLE);
        errorView.setText(R.string.empty_plaintext);
    }

    public boolean isError() {
        return hasError;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot because mergeDrawableStates needs room for the single error
        // state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isError()) {
            mergeDrawableStates(drawableState, ERROR_STATE_SET);
        }
        return drawableState;
    }

    public void setError(String message) {
        hasError = true;
        refreshDrawableState();
        if (!TextUtils.isEmpty(message)) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(message);
        } else { 
            // A null or empty message still marks the view as in error through the drawable state,
            // but shows no text.
            errorView.setVisibility(View.INVISIBLE);
            errorView.setText(R.string.empty_plaintext);
        }
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setTime(String time) {
        timeView.setText(time);
    }
}
