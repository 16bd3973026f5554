package com.ixlalor.belnolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start example: does the host's part and no more. It launches the LAUNCHER activity of the
 * manifest (or the entry given by -Dstart.class / -Dstart.action / -Dstart.data / -Dstart.extras),
 * follows each activity that the app starts, and prints the visible texts of each screen. The app talks to
 * the server stand-in (stubs/zenserver), started and pointed at as the tests do, which holds one article.
 * Run: mvn -B test -Dtest=StartApp [-Dstart.action=...] [-Dstart.extras=key=value,key2=value2]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void start() throws Exception {
        JsonObject article = new JsonObject();
        article.addProperty("title", "Breathe slowly");
        article.addProperty("url", "https://articles.example/breathe");
        server.server.addArticle(article);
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
            // Two seconds of the screen, so that the server's answers show.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            System.out.println("== " + name);
            // A tall window, so that each list lays out all its rows, those below the screen's end too.
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 8000);
            print(root);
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
