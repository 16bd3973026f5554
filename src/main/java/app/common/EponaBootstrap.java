package app.common;

import android.content.Context;

import app.annotation.InitHook;

public class EponaBootstrap {

    /**
     * prepare runs first, so its hook receives the context before f_2.r does.
     */
    public static void initialize(Context context) {
        prepare(context);
        com.oplus.epona.f_2.r(context);
    }

    /**
     * Hook run before the Epona call in {@link #initialize(Context)}; has no body.
     */
    @InitHook
    private static void prepare(Context context) {
    }
}
