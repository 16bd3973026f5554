package com.ixlalor.belnolia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ixlalor.belnolia.R;

/**
 * The first-time welcome of the home screen, offering its white noise; its button hands the choice
 * to the listener.
 */
public class WelcomeDialog extends Dialog {

    public interface OnAcceptListener {
        void onAccept();
    }

    public WelcomeDialog(Context context, Activity activity, final OnAcceptListener listener) {
        super(context, R.style.MyTheme_AlertDialog);
        setOwnerActivity(activity);
        setContentView(R.layout.dialog_welcome);
        findViewById(R.id.welcome_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAccept();
            }
        });
    }
}
