/*
 * A Robolectric test for the super zen duration wheel. It inserts a super zen row on a worker
 * thread before building SuperZenActivity, so the screen has data to show. It then sets the wheel
 * and notifies its listener as a user's turn would. Finally it polls ZenListRepo until the stored
 * duration changes and checks the custom-duration and sync flags.
 */
package com.ixlalor.belnolia.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.garberex.appcompat.picker.COUINumberPicker;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.data.ZenListRepo;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.database.entity.SuperZenEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

/** The super zen settings: a duration picked on the wheel is saved as the user's own. */
@RunWith(RobolectricTestRunner.class)
public class SuperZenActivityTest {

    @Test
    public void savesPickedDuration() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The insert runs on a worker thread and get() waits for it, so the row exists before the
        // activity loads it.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(context).superZenDao()
                .insert(new SuperZenEntity(0, 1, 60, 0, 0, 1, 1))).get();

        SuperZenActivity activity = Robolectric.buildActivity(SuperZenActivity.class).setup().get();
        // Idling the main looper lets the activity finish the loading it posted before the wheel
        // is touched.
        shadowOf(Looper.getMainLooper()).idle();
        COUINumberPicker picker = activity.findViewById(R.id.couiNumerPicker);
        // The user turns the wheel from 60 to 30 minutes (option 4).
        picker.setValue(4);
        // setValue only moves the wheel, so the listener the screen registered is invoked directly
        // with the new option 4.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 10, 4);

        // Polls up to 100 times, 50 ms apart, until the stored use time reads 30, and returns null
        // after about 5 s.
        SuperZenEntity saved = Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                SuperZenEntity superZen = ZenListRepo.Companion.getInstance().loadSuperZen();
                if (superZen != null && superZen.getUseTime() == 30) {
                    return superZen;
                }
                Thread.sleep(50);
            }
            return null;
        }).get();
        // The picked duration is marked as the user's own choice, and the unsynced flag of 0 marks
        // the change as not yet sent.
        assertEquals(1, saved.isCustomUseTime());
        assertEquals(0, saved.isSynced());
    }
}
