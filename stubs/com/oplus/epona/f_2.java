// Stand-in for the Epona IPC entry (obfuscated name kept from the callers): r(context) initialises, s(request) makes a call.
package com.oplus.epona;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class f_2 {

    /** Every request made, in order, so the app's code and tests can see the system actions asked for. */
    public static final List<Request> REQUESTS = new CopyOnWriteArrayList<>();

    private static Context sContext;

    public static void r(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Call s(Request request) {
        return new Call(request);
    }
}
