/*
 * Builds the older share screen from the extras the finish screen sends, checks the three numbers
 * on its card, then taps share and expects a chooser whose wrapped send intent carries a stream.
 * The card image is produced on a worker thread, so the test keeps pumping the main looper until a
 * started activity appears.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The older finish screen's share card: filled from the extras it is sent, shared as an image.
 */
@RunWith(RobolectricTestRunner.class)
public class BreathFinishShareActivityTest {

    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Runs the same per-test setup as BreathFinishShareActivityNewTest by calling its method
        // on a fresh instance of that test.
        new BreathFinishShareActivityNewTest().forgetFileProviderRoots();
    }

    @Test
    public void cardShowsTheResultAndIsShared() throws InterruptedException {
        // As BreathFinishActivity.onShareClicked sends it (no sky captured yet).
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BreathFinishShareActivity.class);
        intent.putExtra("start", System.currentTimeMillis());
        intent.putExtra("interrupts", 3);
        intent.putExtra("minutes", 25);
        intent.putExtra("fromWhere", 1);
        intent.putExtra("totaltimes", 2);
        intent.putExtra("text", "Reading");
        BreathFinishShareActivity activity = Robolectric.buildActivity(BreathFinishShareActivity.class, intent).setup().get();

        // The expected 50 equals the minutes extra times the totaltimes extra, 25 × 2; times and
        // temptation echo totaltimes and interrupts.
        assertEquals("50", ((TextView) activity.findViewById(R.id.duration)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.times)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.temptation)).getText().toString());

        activity.findViewById(R.id.share_bt).performClick();
        long deadline = System.currentTimeMillis() + 20_000;
        // Polls for at most 20 seconds; peek leaves the started intent queued, so
        // getNextStartedActivity below can still take it.
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            // The card is written off the main thread; its result comes back on it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The short real sleep gives the worker thread time to run between looper idles.
            Thread.sleep(20);
        }
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT; the stream extra is the shared
        // content.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }
}
