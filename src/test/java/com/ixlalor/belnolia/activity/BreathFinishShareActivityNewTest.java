/*
 * Opens BreathFinishShareActivityNew with the extras of a finished 25-minute session and checks
 * the focus text on the share card. The second test registers GalleryProvider, then clicks save
 * and share. It waits on the main looper until a toast, and then a started activity, appear. It
 * then checks the gallery row, the chooser, the SEND intent inside it and the FileProvider URI it
 * carries.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.GalleryProvider;
import com.ixlalor.belnolia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * The in-session screen ends a 25-minute session by opening the finish/share screen with the
 * session's extras; the result card shows it, and is saved to the gallery and shared.
 */
@RunWith(RobolectricTestRunner.class)
public class BreathFinishShareActivityNewTest {

    /**
     * FileProvider keeps the roots it resolved in a static cache, while each test gets new storage
     * directories: a test that shares a file starts with the cache empty.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reads the private static cache by reflection and empties it. If FileProvider ever lacks
        // a field of this name, this throws and every test fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Builds the screen from the same extras a finished 25-minute session sends, then idles the
     * main looper so work queued during setup has run.
     */
    private static BreathFinishShareActivityNew openAfterSession() {
        // As InBreathModeActivity.openFinishScreen sends it.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BreathFinishShareActivityNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", 1);
        // A start 25 × 60 × 1000 = 1,500,000 ms in the past, matching the 25 minutes in the
        // extras.
        intent.putExtra("start", System.currentTimeMillis() - 25 * 60 * 1000L);
        intent.putExtra("interrupts", 2);
        intent.putExtra("minutes", 25);
        intent.putExtra("totaltimes", 1);
        intent.putExtra("fromWhere", 1);
        ActivityController<BreathFinishShareActivityNew> controller =
                Robolectric.buildActivity(BreathFinishShareActivityNew.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void showsTheSessionsResult() {
        BreathFinishShareActivityNew activity = openAfterSession();
        TextView focus = activity.getCurrentShareView().findViewById(R.id.share_focus_text);
        // The expected text is the string resource formatted with "25", the minutes extra.
        assertEquals(activity.getString(R.string.room_finish_on_single, "25"), focus.getText().toString());
    }

    @Test
    public void savesTheCardToTheGalleryAndSharesIt() throws Exception {
        // Registered before the activity exists, so the save goes into GalleryProvider through the
        // media authority.
        GalleryProvider.install();
        BreathFinishShareActivityNew activity = openAfterSession();

        activity.findViewById(R.id.save_bt).performClick();
        // Save reports through a toast, so the wait ends at the first toast. The text check
        // follows.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.text_save_to_gallery_success), ShadowToast.getTextOfLatestToast());
        // Exactly one row with a non-empty file must exist after the single save.
        GalleryProvider.assertOneImageSaved(activity.getContentResolver());

        activity.findViewById(R.id.share_bt).performClick();
        // peek does not remove the intent, so the get below still receives it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent in EXTRA_INTENT, and the card's URI is that intent's
        // stream extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri card = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(card);
        // Only the authority is checked, not the path or the file's contents.
        assertEquals("com.ixlalor.belnolia.fileprovider", card.getAuthority());
    }

    /** The card is written by an AsyncTask off the main thread; its result comes back on it. */
    private static void idleUntil(java.util.function.BooleanSupplier done) {
        // Gives up after 20 seconds of real time. Each round advances the main looper's clock by
        // 200 ms, running due tasks, then sleeps 20 ms so the background work can progress.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop carries on until the condition holds or
                // the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        // Fails if the deadline passed before the condition held.
        assertTrue(done.getAsBoolean());
    }
}
