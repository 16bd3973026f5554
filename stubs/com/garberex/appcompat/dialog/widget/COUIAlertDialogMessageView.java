// Stand-in for the vendor UI kit's alert dialog message view (no registry serves it).
package com.garberex.appcompat.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The message text of a dialog. */
public class COUIAlertDialogMessageView extends AppCompatTextView {
    public COUIAlertDialogMessageView(Context context) {
        super(context);
    }

    public COUIAlertDialogMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIAlertDialogMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
