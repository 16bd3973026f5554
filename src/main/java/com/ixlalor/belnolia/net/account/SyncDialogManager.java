package com.ixlalor.belnolia.net.account;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one "syncing" dialog of the older screens, shown over the screen it was attached to.
 */
public class SyncDialogManager {

    private static final SyncDialogManager INSTANCE = new SyncDialogManager();

    private ProgressDialog dialog;

    public static SyncDialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the dialog over this activity (a new one when the activity changed).
     */
    public void show(Activity activity) {
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            dismiss();
            dialog = new ProgressDialog(activity);
            dialog.setOwnerActivity(activity);
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public void setMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
