package base.app.info;

import android.content.Context;

/**
 * Name and icon of the running app, as the About screen shows them. Each answers null
 * (or 0) when it cannot be read, so the screen keeps its layout's value.
 */
public class AppInfo {

    public static String getAppName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? null : label.toString();
    }

    public static int getAppIcon(Context context) {
        return context.getApplicationInfo().icon;
    }
}
