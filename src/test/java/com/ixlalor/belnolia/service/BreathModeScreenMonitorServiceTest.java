/*
 * Checks the phone-use reminder chain from the settings switch to WorkManager. Clicking the switch
 * in UsePhoneRemindActivity's preference fragment stores the setting and records a start command
 * for BreathModeScreenMonitorService. The test builds and starts that service from the recorded
 * intent itself. It then clears any reminder work and broadcasts an unlock, then a screen-off.
 * After each broadcast it polls WorkManager by tag until enqueued work appears or is gone.
 */
package com.ixlalor.belnolia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.SwitchPreferenceCompat;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ui.setting.UsePhoneRemindActivity;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.WorkerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The phone-use reminder: turning it on starts the screen monitor, which schedules its reminder
 * worker when the phone is unlocked and cancels it when the screen goes off.
 */
@RunWith(RobolectricTestRunner.class)
public class BreathModeScreenMonitorServiceTest {

    @Test
    public void reminderWorkerFollowsScreenEvents() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // setup takes the activity through create, start and resume, so its preference fragment is
        // attached and can be found.
        UsePhoneRemindActivity activity = Robolectric.buildActivity(UsePhoneRemindActivity.class).setup().get();
        SwitchPreferenceCompat remind = (SwitchPreferenceCompat) ((androidx.preference.PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.settings_preference))
                .findPreference(BelnoLiaPreferences.USE_NOTIFICATION_SWITCH_KEY);
        // performClick toggles the switch and runs its change handling, which stores the value and
        // asks for the service.
        remind.performClick();
        assertTrue(BelnoLiaPreferences.isUseNotificationSwitch(app));

        // Robolectric records startService calls instead of running them, so the service is built
        // below from the captured intent.
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(start);
        assertEquals(BreathModeScreenMonitorService.class.getName(), start.getComponent().getClassName());
        assertEquals(BreathModeScreenMonitorService.COMMAND_START,
                start.getIntExtra(BreathModeScreenMonitorService.EXTRA_COMMAND, 0));
        // create, then onStartCommand with flags 0 and start id 1, so the service is running
        // before the screen broadcasts are sent.
        Robolectric.buildService(BreathModeScreenMonitorService.class, start).create().startCommand(0, 1);
        // Cancelling by tag and waiting for the result removes any earlier reminder work, so the
        // next check sees only work caused by the unlock.
        WorkManager.getInstance(app).cancelAllWorkByTag(WorkerUtil.BREATH_MODE_NOTIFY_ACTION).getResult().get();

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pendingWorker(app, true));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // With expected false, the poll stops as soon as no enqueued work remains.
        assertFalse(pendingWorker(app, false));
    }

    /** Whether a reminder worker waits, asked until it is as expected or a few seconds passed. */
    private static boolean pendingWorker(Application app, boolean expected) throws Exception {
        // Starting from the opposite of the expected value guarantees at least one WorkManager
        // query.
        boolean pending = !expected;
        // Up to 50 rounds with a 100 ms sleep each, about five seconds.
        for (int i = 0; i < 50 && pending != expected; i++) {
            pending = false;
            List<WorkInfo> works = WorkManager.getInstance(app)
                    .getWorkInfosByTag(WorkerUtil.BREATH_MODE_NOTIFY_ACTION).get();
            for (WorkInfo work : works) {
                // Any ENQUEUED work counts; running, finished or cancelled work does not.
                pending |= work.getState() == WorkInfo.State.ENQUEUED;
            }
            if (pending != expected) {
                Thread.sleep(100);
            }
        }
        return pending;
    }
}
