// Stand-in for the Epona IPC call: no system-side provider runs on this host, so a call is recorded in f_2.REQUESTS and
// answered CODE_NO_PROVIDER.
package com.oplus.epona;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Call {

    public interface Callback {
        void onReceive(n_2 response);
    }

    private final Request request;

    Call(Request request) {
        this.request = request;
    }

    public n_2 execute() {
        f_2.REQUESTS.add(request);
        return new n_2(n_2.CODE_NO_PROVIDER, "no provider for " + request.getComponentName(), new Bundle());
    }

    /** Runs the call and hands the response to the callback later, on the main thread. */
    public void a(Callback callback) {
        n_2 response = execute();
        new Handler(Looper.getMainLooper()).post(() -> callback.onReceive(response));
    }
}
