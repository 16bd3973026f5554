/*
 * Checks the week statistics screen against session results written straight into the app's
 * database. Rows are inserted on a single-thread executor and waited for with get(), then showWeek
 * polls, idling the main looper and laying out the list, until the per-space rows are bound.
 * Totals are read from the view pager's header and per-space durations from list rows. The
 * tearDown empties every table after each test, and the second test sets the default time zone to
 * one with a clock change, restoring it afterwards.
 */
package com.ixlalor.belnolia.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.database.dao.ZenResultDao;
import com.ixlalor.belnolia.database.entity.ZenResultEntity;

import java.util.TimeZone;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The week statistics screen shows this week's zen time, sessions and days, and the usage per space. */
@RunWith(RobolectricTestRunner.class)
public class WeekStatActivityTest {

    /** The database outlives a test in this process: each test starts on empty tables. */
    @After
    public void tearDown() throws Exception {
        // clearAllTables runs on a worker thread and get() blocks until it is done, so the next
        // test opens on empty tables.
        Executors.newSingleThreadExecutor().submit(() ->
                AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).clearAllTables()).get();
    }

    @Test
    public void showsThisWeek() throws Exception {
        ZenResultDao dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).zenResultDao();
        // Both sessions are placed just before now, so they fall in this week.
        long now = System.currentTimeMillis();
        Executors.newSingleThreadExecutor().submit(() -> {
            // The seventh value is the session's minutes, which the screen adds up: 50 + 15 = 65.
            dao.insert(new ZenResultEntity(0, 1, "Reading", 1, now - 120_000, now - 60_000, 50, "", 1, "1", 0));
            dao.insert(new ZenResultEntity(0, 2, "Work", 1, now - 60_000, now, 15, "", 1, "1", 0));
        }).get();

        WeekStatActivity activity = showWeek();
        RecyclerView list = activity.findViewById(R.id.week_stat_recyclerview);

        // 65 minutes split into 65 / 60 = 1 hour and 65 % 60 = 5 minutes.
        assertEquals("1", text(activity, R.id.week_stat_hour));
        assertEquals("5 min", text(activity, R.id.week_stat_minute));
        // Two sessions in the week.
        assertEquals("2", text(activity, R.id.week_stat_times));
        // Row 0 is Reading with its 50 minutes and row 1 is Work.
        assertEquals("Reading", ((TextView) list.getChildAt(0).findViewById(R.id.category)).getText().toString());
        assertEquals("50 minutes", ((TextView) list.getChildAt(0).findViewById(R.id.duration)).getText().toString());
        assertEquals("Work", ((TextView) list.getChildAt(1).findViewById(R.id.category)).getText().toString());
        // With sessions in the week, the no-data hint is not visible.
        assertTrue(activity.findViewById(R.id.no_breath_hint).getVisibility() != View.VISIBLE);
    }

    /** Weeks are counted in calendar days: a week that ends an hour late, when the clocks go back, still leads on to this week. */
    @Test
    public void countsWeeksAcrossTheClocksGoingBack() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // New York changes its clocks; the finally block restores the default zone so other tests
        // keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            ZenResultDao dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).zenResultDao();
            long now = System.currentTimeMillis();
            // A fixed instant in an earlier week, so its session must not count in this one.
            long october = 1_761_537_600_000L;   // 27 October 2025, the week before the clocks went back
            Executors.newSingleThreadExecutor().submit(() -> {
                // 30 minutes in the earlier week and 20 minutes now, both for the same space.
                dao.insert(new ZenResultEntity(0, 1, "Reading", 1, october, october + 60_000, 30, "", 1, "1", 0));
                dao.insert(new ZenResultEntity(0, 1, "Reading", 1, now - 60_000, now, 20, "", 1, "1", 0));
            }).get();

            RecyclerView list = showWeek().findViewById(R.id.week_stat_recyclerview);

            // Row 0 shows only the 20 minutes, so the earlier week's 30 were not added to this
            // week.
            assertEquals("20 minutes", ((TextView) list.getChildAt(0).findViewById(R.id.duration)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Opens the week statistics and lets the database and the main thread run until its spaces are listed. */
    public static WeekStatActivity showWeek() throws InterruptedException {
        WeekStatActivity activity = Robolectric.buildActivity(WeekStatActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.week_stat_recyclerview);
        // Polls up to 100 times, 20 ms apart (about 2 s), until the adapter has items and the list
        // has child views; each round idles the main looper to deliver loaded data and measures at
        // 1080 wide, up to 1920 tall, so rows are created.
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
        }
        // Returns even if the loop gave up, so the caller's assertions are what fail.
        return activity;
    }

    /**
     * The summary fields are looked up inside the view pager, where the week's header lives.
     */
    private static String text(WeekStatActivity activity, int id) {
        View pager = activity.findViewById(R.id.week_stat_viewpager);
        return ((TextView) pager.findViewById(id)).getText().toString();
    }
}
