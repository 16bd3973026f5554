package com.ixlalor.belnolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start example: does the host's part and no more. It launches the LAUNCHER activity of the
 * manifest (or the entry given by -Dstart.class / -Dstart.action / -Dstart.data / -Dstart.extras),
 * follows each activity that the app starts, and prints the visible texts of each screen.
 * Run: mvn -B test -Dtest=StartApp [-Dstart.action=...] [-Dstart.extras=key=value,key2=value2]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String target = System.getProperty("start.class");
        if (target != null) {
            intent = new Intent().setClassName(context, target);
        }
        if (System.getProperty("start.action") != null) {
            intent.setAction(System.getProperty("start.action"));
        }
        if (System.getProperty("start.data") != null) {
            intent.setData(Uri.parse(System.getProperty("start.data")));
        }
        String extras = System.getProperty("start.extras", "");
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                String[] kv = pair.split("=", 2);
                intent.putExtra(kv[0], kv[1]);
            }
        }
        for (int hop = 0; intent != null && hop < 10; hop++) {
            String name = intent.getComponent().getClassName();
            Activity activity = Robolectric.buildActivity(
                    Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("== " + name);
            print(activity.getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    print(dialog.getWindow().getDecorView());
                }
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
