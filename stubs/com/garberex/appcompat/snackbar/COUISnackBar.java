// Stand-in for the vendor UI kit's snack bar (no registry serves it).
package com.garberex.appcompat.snackbar;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/** A material Snackbar shown for a given number of milliseconds, with one action and status callbacks. */
public class COUISnackBar {
    public interface OnStatusChangeListener {
        void onShown(COUISnackBar snackBar);

        void onDismissed(COUISnackBar snackBar);
    }

    private final Snackbar snackbar;
    private final Context context;

    private COUISnackBar(View view, String text, int durationMillis) {
        context = view.getContext();
        snackbar = Snackbar.make(view, text, durationMillis);
    }

    public static COUISnackBar make(View view, String text, int durationMillis) {
        return new COUISnackBar(view, text, durationMillis);
    }

    public Context getContext() {
        return context;
    }

    public void setOnAction(int textResId, View.OnClickListener listener) {
        snackbar.setAction(textResId, listener);
    }

    public void setOnAction(String text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onShown(Snackbar transientBottomBar) {
                listener.onShown(COUISnackBar.this);
            }

            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                listener.onDismissed(COUISnackBar.this);
            }
        });
    }

    public void show() {
        snackbar.show();
    }
}
