/*
 * An edit text for a fixed-length numeric code. The constructor sets number input, caps the length
 * with a LengthFilter and adds a text watcher. The watcher calls the listener whenever the text
 * reaches six digits.
 */
package com.ixlalor.belnolia.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a room password: digits only, PASSWORD_LENGTH of them; the listener hears the password
 * once all are entered.
 */
public class PasswordInputView extends AppCompatEditText {
    public static final int PASSWORD_LENGTH = 6;
    private InputListener inputListener;

    public interface InputListener {
        void onInputCompleted(String password);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set from XML, so this length cap is the only filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every change that leaves exactly six characters, so deleting a
                // digit and typing another reports again. With no listener set, a full entry goes
                // unreported.
                if (s.length() == PASSWORD_LENGTH && inputListener != null) {
                    inputListener.onInputCompleted(s.toString());
                }
            }
        });
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }
}
