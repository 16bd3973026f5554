// Stand-in for the maker's UI library progress dialog (no registry serves it).
package com.ixlalor.lib.app;

import android.app.ProgressDialog;
import android.content.Context;

/** The platform's progress dialog. */
public class OPProgressDialog extends ProgressDialog {
    public OPProgressDialog(Context context) {
        super(context);
    }
}
