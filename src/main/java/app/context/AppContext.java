/*
 * Keeps each non-null context passed to init in a public static field, replacing any earlier one,
 * then passes it to AppInitializer; a null context is only logged.
 */
package app.context;

import android.content.Context;

import support.log.Logger3;

import app.init.AppInitializer;

public class AppContext {

    public static Context appContext;

    public static void init(Context context) {
        if (context == null) {
            Logger3.i("init context is null");
            return;
        }
        // Assigned before AppInitializer.init runs, so appContext already holds this context while
        // that call is made.
        appContext = context;
        AppInitializer.init(context);
    }

}
