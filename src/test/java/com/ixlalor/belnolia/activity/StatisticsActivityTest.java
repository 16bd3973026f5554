/*
 * Exercises the statistics screen over stored breath records. With no records, the empty view's
 * start button opens InBreathModeActivity. With two inserted sessions, the list shows them newest
 * first with their minutes. OldScreensTest also uses addSession to seed the profile totals.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.provider.Breath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The statistics list shows past sessions from the breath provider; with none, its empty view
 * offers to start one.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void emptyListOffersToStart() {
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // Nothing has been inserted in this test, so the list is empty and its empty view shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());

        activity.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InBreathModeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void listsPastSessions() {
        long now = System.currentTimeMillis();
        // Sessions start 2 h and 30 min ago and last 40 and 25 minutes, so the 25-minute one is
        // newer and must be row 0.
        addSession(context, now - 7_200_000, 40);
        addSession(context, now - 1_800_000, 25);

        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // ListView makes no child rows until it is measured and laid out, so it is sized at 1080
        // by 1920 px first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        // newest first
        assertEquals("25 minutes", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
        assertEquals("40 minutes", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
    }

    /**
     * Builds a Breath from a start time in ms and a length in minutes, with end = start + minutes
     * * 60000. For example, 40 minutes adds 2,400,000 ms, and the long literal keeps large
     * products from overflowing int. Interrupts are 0 and data1 is empty, then insertData stores
     * the record through the given context.
     */
    static void addSession(Context context, long start, int minutes) {
        Breath breath = new Breath();
        breath.setStartTime(start);
        breath.setEndTime(start + minutes * 60_000L);
        breath.setMinutes(minutes);
        breath.setInterrupts(0);
        breath.setData1("");
        breath.insertData(context);
    }
}
