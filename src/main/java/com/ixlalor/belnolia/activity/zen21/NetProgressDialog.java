/*
 * Supplies a spinner progress dialog that can neither be cancelled by the user nor dismissed by
 * touching outside, so it stays until code dismisses the fragment.
 */
package com.ixlalor.belnolia.activity.zen21;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.ixlalor.lib.app.OPProgressDialog;

public class NetProgressDialog extends DialogFragment {

    public static final String TAG = "net-progress-dialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final OPProgressDialog dialog = new OPProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);

        return dialog;
    }
}
