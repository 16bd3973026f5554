package app.compat2;

import android.content.Context;

import com.oplus.epona.f_2;

/**
 * Initializes the Epona framework.
 */
public class EponaInitializer {

    private EponaInitializer() {
    }

    /**
     * Initializes the Epona framework with the given context.
     *
     * @param context the context to initialize with
     */
    public static void initialize(Context context) {
        // Only forwards the context to f_2.r; this class keeps no state of its own.
        f_2.r(context);
    }
}
