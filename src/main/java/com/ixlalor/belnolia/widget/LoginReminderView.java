/*
 * Reminder panel that inflates its content into itself and styles it from one boolean attribute.
 * Dark mode swaps the foreground and background drawables and also recolours the text, icon and
 * divider; light mode only sets the two drawables. A click anywhere on the view starts the breath
 * timer, and hideReminder hides the panel once an account is logged in.
 */
package com.ixlalor.belnolia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.net.account.AccountManager2;
import com.ixlalor.belnolia.service.BreathTimerManager;

public class LoginReminderView extends RelativeLayout {

    private boolean useDarkTheme;

    public LoginReminderView(Context context) {
        this(context, null);
    }

    public LoginReminderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginReminderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.LoginReminderView);
        // First attribute of the LoginReminderView styleable; it defaults to the light style when
        // absent.
        useDarkTheme = typedArray.getBoolean(0, false);
        typedArray.recycle();
        applyStyle();
    }

    private void applyStyle() {
        // With a non-null root, inflate attaches the layout and returns the root, so rootView is
        // this view itself and the click listener covers the whole panel.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_login_reminder, this);
        if (useDarkTheme) {
            setForeground(getResources().getDrawable(R.drawable.view_login_reminder_select_dark_bg));
            setBackground(getResources().getDrawable(R.drawable.view_login_reminder_dark_bg));
            ((TextView) findViewById(R.id.text)).setTextColor(getResources().getColor(R.color.op_control_text_color_primary_dark));
            ((ImageView) findViewById(R.id.icon)).setImageResource(R.drawable.ic_avatar_default);
            rootView.findViewById(R.id.lineView).setBackgroundColor(getResources().getColor(R.color.color_reminder_view_dark_bg));
        } else {
            setForeground(getResources().getDrawable(R.drawable.view_login_reminder_select_bg));
            setBackground(getResources().getDrawable(R.drawable.view_login_reminder_bg));
        }
        // Elevation is applied in both styles.
        setElevation(getResources().getDimensionPixelOffset(R.dimen.op_control_shadow_z2));
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BreathTimerManager.getInstance().start(getContext(), true);
            }
        });
    }

    public void hideReminder() {
        // There is no else branch, so this never makes the view visible again; while logged out,
        // visibility is left as it is.
        if (AccountManager2.isLoggedIn()) {
            setVisibility(View.GONE);
        }
    }
}
