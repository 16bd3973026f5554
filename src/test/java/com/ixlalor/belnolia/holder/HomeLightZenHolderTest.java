/*
 * Starts a local ZenServer with one article, points the app's host at it, turns the guide off and
 * starts HomeActivity. It waits until the light zen list shows the study space in its second row
 * and the article title is on screen. It then plays a long press, two moves and a release over the
 * first row. The new order is checked first in ZenListRepo, polled on a worker thread, and then in
 * the list's first row after more layout passes.
 */
package com.ixlalor.belnolia.holder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.HomeActivity;
import com.ixlalor.belnolia.beans.LightZen;
import com.ixlalor.belnolia.data.ZenListRepo;
import com.ixlalor.belnolia.net.EncryptHelper;
import com.ixlalor.belnolia.net.HostSyncManager;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import zenserver.ZenServer;

/** On home, a space dragged below the next one keeps its new place: the order is saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class HomeLightZenHolderTest {

    @Test
    public void dragReordersSpaces() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        ZenServer server = new ZenServer().start();
        JsonObject article = new JsonObject();
        article.addProperty("title", "Breathe slowly");
        server.addArticle(article);
        // The host is set before HomeActivity is built, so the screen's requests go to the local
        // server.
        EncryptHelper.updateHost(server.baseUrl());
        HostSyncManager.onHostChanged();
        BelnoLiaPreferences.setShowGuide(app, false);
        View root = Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView();
        String work = app.getString(R.string.dialog_zen_space_work);
        String study = app.getString(R.string.dialog_zen_space_study);
        // awaitList returns once row 1 shows the study name, which means at least two rows are
        // bound.
        RecyclerView list = awaitList(root, study);
        // The home list is bound again as the server's cards come in, which would drop a drag.
        for (int i = 0; i < 200 && !shows(root, "Breathe slowly"); i++) {
            layout(root);
        }
        // Ten more passes after the article appears let any rebinding it causes settle before the
        // touch starts.
        for (int i = 0; i < 10; i++) {
            layout(root);
        }
        View first = list.getChildAt(0);
        // Work is expected in row 0 and study in row 1, so dragging row 0 down one row swaps them.
        assertEquals(work, firstName(list));

        // Long press the first space, then drag it one row down and drop it.
        long down = SystemClock.uptimeMillis();
        // Touch coordinates are in the list's own frame: the row's horizontal centre, and its
        // vertical centre measured from its top.
        float x = first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Running the main looper for one second with the finger down passes the long-press
        // timeout, so the drag can begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Starting from the centre of row 0, one row height lands on the centre of row 1, and the
        // extra 10 pixels go just past it.
        float to = y + first.getHeight() + 10;
        // A small first move of 10 pixels starts the drag before the large jump; every event keeps
        // the same down time.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_MOVE, x, y + 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1200, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1300, MotionEvent.ACTION_UP, x, to, 0));

        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        assertEquals(study, Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                List<LightZen> saved = repo.loadLightZenList();
                // The loop stops as soon as the saved first space is study; after 100 tries the
                // last read is returned and the assertion reports it.
                if (saved.get(0).getSpaceName().equals(study)) break;
                Thread.sleep(50);
            }
            return repo.loadLightZenList().get(0).getSpaceName();
        }).get());
        // Layout passes are repeated, up to 100 times, until the first visible row shows study.
        for (int i = 0; i < 100 && !study.equals(firstName(list)); i++) {
            layout(root);
        }
        assertEquals(study, firstName(list));
        server.stop();
    }

    private static boolean shows(View view, String text) {
        // A TextView matches only if it is shown and its text equals the string exactly;
        // contentEquals accepts any CharSequence the view holds.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        // Groups are searched depth first, child by child, and the search stops at the first
        // match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String firstName(RecyclerView list) {
        // Relies on row 0 having an item_des TextView, whose text is the space name.
        return ((TextView) list.getChildAt(0).findViewById(R.id.item_des)).getText().toString();
    }

    private static void layout(View root) throws InterruptedException {
        // Each pass first runs the main-thread tasks due within 50 ms, then measures and lays out
        // the decor view at a fixed 1080 by 4000 so that RecyclerView binds rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // The sleep gives the database and network threads real time to post their results back to
        // the main looper.
        Thread.sleep(50);
    }

    /** Lets the database and the main thread run until the home card lists the space. */
    private static RecyclerView awaitList(View root, String name) throws InterruptedException {
        // Up to 200 passes, each made of 50 ms of looper time plus 50 ms of real sleep.
        for (int i = 0; i < 200; i++) {
            layout(root);
            RecyclerView list = root.findViewById(R.id.rvHomeLightZenContent);
            if (list != null && list.getChildCount() > 1 && name.equals(
                    ((TextView) list.getChildAt(1).findViewById(R.id.item_des)).getText().toString())) {
                return list;
            }
        }
        // Reached when the second row never showed the name within those passes.
        throw new AssertionError("not shown");
    }
}
