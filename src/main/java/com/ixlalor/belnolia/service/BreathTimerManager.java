package com.ixlalor.belnolia.service;

import android.content.Context;

import com.ixlalor.belnolia.net.account.AccountManager2;

/**
 * The older home screens bind the app's context here when they start (init, bind); the finish
 * screens release it when they close. The login reminder and the older profile screen sign in
 * through it.
 */
public class BreathTimerManager {
    private static final BreathTimerManager INSTANCE = new BreathTimerManager();
    private Context context;

    public static BreathTimerManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void bind(Context context) {
        init(context);
    }

    public void release(Context context) {
        this.context = null;
    }

    /** Opens the account app's sign-in page. */
    public void login(Context context, boolean fromUser) {
        init(context);
        AccountManager2.startLogin(context);
    }

    /** The login reminder's tap: signs in as login does. */
    public void start(Context context, boolean fromUser) {
        login(context, fromUser);
    }
}
