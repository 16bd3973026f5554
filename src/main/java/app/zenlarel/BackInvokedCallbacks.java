package app.zenlarel;

import android.window.OnBackInvokedCallback;

/**
 * Helper that checks whether an object is an {@link OnBackInvokedCallback}.
 */
public final class BackInvokedCallbacks {

    /**
     * Determines whether {@code value} implements {@link OnBackInvokedCallback}.
     *
     * @param value object under inspection
     * @return {@code true} when the object is an {@link OnBackInvokedCallback}
     */
    public static boolean isBackInvokedCallback(Object value) {
        // A null value yields false, since instanceof never matches null; nothing is thrown.
        return value instanceof OnBackInvokedCallback;
    }
}
