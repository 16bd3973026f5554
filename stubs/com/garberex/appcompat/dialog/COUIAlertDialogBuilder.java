// Stand-in for the vendor UI kit's alert dialog builder (no registry serves it).
package com.garberex.appcompat.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * An AppCompat AlertDialog builder; a positive button may be marked as the emphasised (bold) one. With the
 * COUIAlertDialog_Center style the dialog has the vendor layout (coui_alert_dialog): title, message and custom
 * view in one container above the buttons.
 */
public class COUIAlertDialogBuilder extends AlertDialog.Builder {
    private boolean emphasizePositive;

    public COUIAlertDialogBuilder(Context context) {
        super(context);
    }

    public COUIAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** As setPositiveButton, and with emphasize the button's text is drawn bold. */
    public COUIAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener, boolean emphasize) {
        setPositiveButton(text, listener);
        emphasizePositive = emphasize;
        return this;
    }

    @Override
    public AlertDialog create() {
        AlertDialog dialog = super.create();
        if (emphasizePositive) {
            dialog.setOnShowListener(d -> {
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positive != null) {
                    positive.setTypeface(positive.getTypeface(), Typeface.BOLD);
                }
            });
        }
        return dialog;
    }
}
