package com.ixlalor.belnolia.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.service.InBreathModeService;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** While the mode is on, a reboot (BreathCheckReceiver) and the session service bring the session screen back. */
@RunWith(RobolectricTestRunner.class)
public class SessionRelaunchTest {

    private static Application modeOn() {
        Application app = ApplicationProvider.getApplicationContext();
        // As the in-session screen's start writes it.
        Settings.Secure.putInt(app.getContentResolver(), BreathModeUtil.BREATH_MODE_STATUS_KEY, BreathModeUtil.STATE_ON);
        return app;
    }

    @Test
    public void bootRelaunchesTheSessionScreen() {
        Application app = modeOn();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(InBreathModeActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals(1, BelnoLiaPreferences.getInZenStatusRebootTimes(app));
    }

    @Test
    public void fourthBootInTheModeTurnsItOff() {
        Application app = modeOn();
        SessionTestSpaces.withExitRefused(() -> {
            for (int i = 0; i < 4; i++) {
                app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        });
        assertFalse(BreathModeUtil.isBreathModeOn(app));
        assertEquals(0, BelnoLiaPreferences.getInZenStatusRebootTimes(app));
    }

    @Test
    public void serviceRelaunchesTheScreenAndEndsAnExpiredSession() {
        Application app = modeOn();
        BelnoLiaPreferences.setInZenStartTime(app, System.currentTimeMillis());
        Robolectric.buildService(InBreathModeService.class).create();
        assertEquals(InBreathModeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A session whose time (0 minutes stored) has passed is turned off.
        BelnoLiaPreferences.setInZenStartTime(app, System.currentTimeMillis() - 60000L);
        Robolectric.buildService(InBreathModeService.class).create();
        assertFalse(BreathModeUtil.isBreathModeOn(app));
    }
}
