// Stand-in for the vendor UI kit's single-line input card (no registry serves it).
package com.garberex.appcompat.edittext;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line input field with a counter text beside it. The owner fills the counter from its
 * OnEditTextChangeListener, which hears each edit. Shown on a rounded card unless
 * {@link #isIsCardSingleInput()} says otherwise.
 */
public class COUICardSingleInputView extends LinearLayout {
    public interface OnEditTextChangeListener {
        void onEditTextChange(Editable text);
    }

    private final EditText editText;
    private final TextView countTextView;
    private OnEditTextChangeListener onEditTextChangeListener;

    public COUICardSingleInputView(Context context) {
        this(context, null);
    }

    public COUICardSingleInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUICardSingleInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new AppCompatEditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        countTextView = new AppCompatTextView(context);
        addView(countTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onEditTextChangeListener != null) {
                    onEditTextChangeListener.onEditTextChange(s);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isIsCardSingleInput()) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(0x0F000000);
            card.setCornerRadius(12 * getResources().getDisplayMetrics().density);
            setBackground(card);
        }
    }

    /** Whether the field is drawn on a card; subclasses may say no. */
    protected boolean isIsCardSingleInput() {
        return true;
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getCountTextView() {
        return countTextView;
    }

    public void setOnEditTextChangeListener(OnEditTextChangeListener listener) {
        onEditTextChangeListener = listener;
    }
}
