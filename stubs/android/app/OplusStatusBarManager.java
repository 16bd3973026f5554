// Stand-in for the OEM class absent from android-all: keeps the last disable flags it was given.
package android.app;

import android.content.Context;

public class OplusStatusBarManager {

    /** The flags of the last disable call (0 = nothing disabled), for the app's code and tests to read. */
    public static int sDisabledFlags = 0;

    public void disable(Context context, int flags) {
        sDisabledFlags = flags;
    }
}
