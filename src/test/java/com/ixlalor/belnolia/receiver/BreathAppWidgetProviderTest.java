/*
 * Checks the home-screen widget's drawing and its tap. A widget is created and the test waits for
 * its empty layout. Two zen results are then stored on a background executor, and an UPDATE_WIDGET
 * broadcast is handed directly to a new provider instance. The widget is drawn off the main
 * thread, so every check goes through await. await idles the main looper and polls the shadow's
 * view until a predicate holds, and SessionFinishTest reuses it for the same purpose.
 */
package com.ixlalor.belnolia.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.MainActivityNew;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.database.dao.ZenResultDao;
import com.ixlalor.belnolia.database.entity.ZenResultEntity;

import java.util.concurrent.Executors;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The widget shows its empty state, then total minutes, the last session and the count after
 * UPDATE_WIDGET; a tap opens MainActivityNew.
 */
@RunWith(RobolectricTestRunner.class)
public class BreathAppWidgetProviderTest {

    @Test
    public void showsStatsAndOpensMain() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(BreathAppWidgetProvider.class, R.layout.widget_layout_light_new_desktop);
        // Waiting for the empty state first ensures the draw with no results has finished, so it
        // cannot land after, and overwrite, the draw with results.
        View view = await(widgets, widgetId, v -> v.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);

        ZenResultDao dao = AppDatabase.getInstance(app).zenResultDao();
        long now = System.currentTimeMillis();
        // The DAO runs on its own thread, and get() blocks until both inserts are stored, so the
        // update broadcast below sees them.
        Executors.newSingleThreadExecutor().submit(() -> {
            // A 40-minute session that ended an hour ago.
            dao.insert(new ZenResultEntity(0, 1, "Reading", 1, now - 7_200_000, now - 3_600_000, 40, "", 1, "1", 0));
            // A 25-minute session ending now, the latest one. The last-time line therefore shows
            // 25, and total minutes is 40 + 25 = 65.
            dao.insert(new ZenResultEntity(0, 2, "Work", 1, now - 1_800_000, now, 25, "", 1, "1", 0));
        }).get();
        new BreathAppWidgetProvider().onReceive(app, new Intent("com.ixlalor.belnolia.action.UPDATE_WIDGET"));
        // The last text the update sets: the views before it are set by then.
        view = await(widgets, widgetId, v -> "2".equals(((TextView) v.findViewById(R.id.total_times)).getText().toString()));
        assertEquals(View.VISIBLE, view.findViewById(R.id.widget_content).getVisibility());

        assertEquals("65", ((TextView) view.findViewById(R.id.total_minutes)).getText().toString());
        assertEquals(app.getString(R.string.widget_last_time, "25"),
                ((TextView) view.findViewById(R.id.last_zen_time)).getText().toString());
        assertEquals("2", ((TextView) view.findViewById(R.id.total_times)).getText().toString());

        // performClick fires the PendingIntent set on the root layout; Robolectric records the
        // resulting activity start instead of launching it.
        view.findViewById(R.id.widget_layout).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivityNew.class.getName(), started.getComponent().getClassName());
        assertEquals("shelf_click", started.getStringExtra("value_note"));
    }

    /** The widget is drawn from a worker thread: waits until its view shows what is asked. */
    public static View await(ShadowAppWidgetManager widgets, int widgetId, Predicate<View> drawn)
            throws InterruptedException {
        // At most 100 rounds with a 20 ms sleep each, about two seconds plus looper time, before
        // the test fails.
        for (int i = 0; i < 100; i++) {
            // Runs any work posted to the main looper before the view is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getViewFor gives null until the widget has been drawn once, hence the null check
            // before the predicate.
            View view = widgets.getViewFor(widgetId);
            if (view != null && drawn.test(view)) {
                return view;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("widget not drawn");
    }
}
