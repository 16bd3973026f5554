/*
 * A Robolectric test for the super zen theme screen. It inserts a super zen row and has the repo
 * load it on the IO dispatcher before ZenThemeActivity is built. It then taps the first theme and
 * the save button, and polls the repo until the stored atmosphere type changes. The saved row must
 * also be flagged as not yet synced.
 */
package com.ixlalor.belnolia.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.data.ZenListRepo;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.database.entity.SuperZenEntity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The super zen theme screen: the theme chosen in the list is saved for the super zen. */
@RunWith(RobolectricTestRunner.class)
public class ZenThemeActivityTest {

    @Test
    public void savesChosenTheme() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The row is written on a worker thread and get() waits for it, so the repo read below
        // finds it.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(context).superZenDao()
                .insert(new SuperZenEntity(0, 1, 60, 0, 3, 1, 1))).get();
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        // The home screen has loaded the super zen before its theme can be changed.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> repo.getSuperZen(continuation));

        ZenThemeActivity activity = Robolectric.buildActivity(ZenThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView themes = activity.findViewById(R.id.rv_super);
        // The first theme in the list is chosen; the poll below waits for type 0, the value this
        // choice stores.
        themes.getChildAt(0).performClick();
        activity.findViewById(R.id.btn_save).performClick();

        // Saving closes the screen, so isFinishing is true right after the click.
        assertTrue(activity.isFinishing());
        // Polls up to 100 times, 50 ms apart, until the atmosphere type reads 0, and returns null
        // after about 5 s.
        SuperZenEntity saved = Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                SuperZenEntity superZen = repo.loadSuperZen();
                if (superZen != null && superZen.getAtmosphereType() == 0) {
                    return superZen;
                }
                Thread.sleep(50);
            }
            return null;
        }).get();
        assertEquals(0, saved.isSynced());
    }
}
