/*
 * Writes a BreathBackupInfo to an in-memory stream, reads it back and applies the read copy in
 * three movePlace steps: settings into preferences, light zens into the repository and results
 * into the Room database. Preferences are checked straight away. The light zen list and the zen
 * results are polled through waitFor on a worker thread until they match. waitFor returns the last
 * load even if the predicate never held, so the assertions that follow report the real state.
 */
package com.ixlalor.belnolia.backup;

import static com.ixlalor.belnolia.utils.DaoHelperExKt.safeGetZenResults;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.beans.LightZen;
import com.ixlalor.belnolia.data.ZenListRepo;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.database.entity.ZenResultEntity;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/** A backup written by BreathBackupUtils restores its light zen, reminder settings and zen results. */
@RunWith(RobolectricTestRunner.class)
public class BreathBackupUtilsTest {

    @Test
    public void writesAndRestoresBackup() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        BreathBackupInfo info = new BreathBackupInfo();
        // The single light zen has id 3 and the name Study, which is the name looked for after the
        // restore.
        info.setLightZenList(Collections.singletonList(new LightZen(3, "Study", 45, 1, 0, 0, 1, null, 0)));
        // The span from 1000 to 2701000 ms is 2,700,000 ms, which is 45 minutes, the same 45 that
        // getMinutes is checked against below.
        info.setZenResultEntityList(Collections.singletonList(
                new ZenResultEntity(9, 3, "Study", 1, 1000L, 2701000L, 45, "", 1, null, 1)));
        info.setDailyNotificationSwitch(true);
        info.setDailyNotificationHour(21);
        info.setDailyNotificationMinute(30);
        info.setContinuousUseReminderSwitch(true);
        info.setContinuousUseReminderTime(40);
        info.setSettingsScreenDisplay(false);
        info.setPreferencesUserNotice(false);

        // Writing to a byte array and reading from a copy of its bytes makes the checks depend on
        // the serialised form, not on the object built above.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BreathBackupUtils.writeBackupState(out, info);
        BreathBackupInfo read = BreathBackupUtils.readBackupState(new ByteArrayInputStream(out.toByteArray()));

        BreathBackupUtils.movePlaceSettingSp(context, read);
        BreathBackupUtils.movePlaceLightZenfilterAppWhite(context, read.getLightZenList());
        BreathBackupUtils.movePlaceZenResult(read.getZenResultEntityList());
        assertEquals(21, BelnoLiaPreferences.getDailyNotificationHour(context));
        assertEquals(30, BelnoLiaPreferences.getDailyNotificationMinute(context));
        assertTrue(BelnoLiaPreferences.isDailyNotificationSwitchOn(context));
        // After movePlaceSettingSp, the continuous-use reminder switch and its 40 are read back
        // through isUseNotificationSwitch and getNotificationInterval.
        assertTrue(BelnoLiaPreferences.isUseNotificationSwitch(context));
        assertEquals(40, BelnoLiaPreferences.getNotificationInterval(context));
        assertFalse(BelnoLiaPreferences.isSettingsScreenDisplay(context));

        // The restore replaces the light zens that were there.
        List<LightZen> restored = waitFor(() -> ZenListRepo.Companion.getInstance().loadLightZenList(),
                list -> list.size() == 1 && "Study".equals(list.get(0).getSpaceName()));
        assertEquals(1, restored.size());
        assertEquals("Study", restored.get(0).getSpaceName());

        List<ZenResultEntity> results = waitFor(() -> safeGetZenResults(AppDatabase.getInstance(context).zenResultDao()),
                list -> list.stream().anyMatch(r -> r.getStartTime() == 1000L));
        assertTrue(results.stream().anyMatch(r -> r.getStartTime() == 1000L && r.getMinutes() == 45));
    }

    /** The restore runs in the background: polls until the list is as expected. */
    private static <T> List<T> waitFor(Callable<List<T>> load, Predicate<List<T>> done) throws Exception {
        // A fresh single-thread executor keeps the Room loads off the main thread, and get blocks
        // the test until the loop returns.
        return Executors.newSingleThreadExecutor().submit(() -> {
            // 100 tries with a 50 ms sleep between them give the background restore about 5
            // seconds.
            for (int i = 0; i < 100; i++) {
                List<T> list = load.call();
                if (done.test(list)) {
                    return list;
                }
                Thread.sleep(50);
            }
            // After the last try the list is loaded once more and returned unchecked, so the
            // caller's assertions decide whether the test fails.
            return load.call();
        }).get();
    }
}
