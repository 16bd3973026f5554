/*
 * Checks, under Robolectric, that a light-zen session survives restarts while the mode is on.
 * After the session screen is destroyed, a boot-completed broadcast starts the session screen
 * again and bumps a reboot counter in the app's preferences, and the new screen counts down the
 * space's own minutes. Four boots in a row switch the mode off and reset that counter. Creating
 * the session service either starts the screen or, for a session begun a day earlier, turns the
 * mode off. The tests share state through secure settings and the preferences, and broadcasts only
 * arrive once the main looper is idled.
 */
package com.ixlalor.belnolia.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.service.InBreathModeService;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** While the mode is on, a reboot (BreathCheckReceiver) and the session service bring the session screen back, with the session's space and time. */
@RunWith(RobolectricTestRunner.class)
public class SessionRelaunchTest {

    /**
     * Marks the mode as on in secure settings without building any screen, so the receiver and the
     * service find a running session; returns the application context for the caller's checks.
     */
    private static Application modeOn() {
        Application app = ApplicationProvider.getApplicationContext();
        // As the in-session screen's start writes it.
        Settings.Secure.putInt(app.getContentResolver(), BreathModeUtil.BREATH_MODE_STATUS_KEY, BreathModeUtil.STATE_ON);
        return app;
    }

    @Test
    public void bootRelaunchesTheSpacesSessionWithItsRemainingTime() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Space 15 with 40 minutes, started through the zen-mode entry; the returned HOME intent
        // is what the session screen is built with.
        Intent home = SessionTestSpaces.startLightZenSession(15, 40);
        ActivityController<InBreathModeActivity> session = Robolectric.buildActivity(InBreathModeActivity.class, home).setup();
        // The count-in runs on a real thread, so the test waits for the session view before the
        // screen is torn down.
        SessionTestSpaces.awaitSession(session.get());
        // The reboot ends the screen; the session stays on.
        session.pause().stop().destroy();
        // setPackage makes the broadcast explicit to this app, so its own boot receiver gets it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // The broadcast is queued on the main looper; until it is idled, no activity has been
        // started.
        shadowOf(Looper.getMainLooper()).idle();

        // The application's shadow records activities started from the app context, which is where
        // the receiver starts the screen.
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(InBreathModeActivity.class.getName(), relaunch.getComponent().getClassName());
        // One boot leaves the counter at 1; the fourth-boot test relies on this counter growing
        // with each boot.
        assertEquals(1, BelnoLiaPreferences.getInZenStatusRebootTimes(app));
        // The relaunch carries no session: the screen reads the space's back and counts down its 40 minutes.
        InBreathModeActivity screen = Robolectric.buildActivity(InBreathModeActivity.class, relaunch).setup().get();
        TextView minutesLeft = screen.findViewById(R.id.remain_time);
        // Polls up to 50 times, 100 ms apart (about 5 s), sleeping so the real timer can post its
        // update and idling so the main thread shows it, until the remaining time reads 39.
        for (int i = 0; i < 50 && !"39".contentEquals(minutesLeft.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("39", minutesLeft.getText().toString());
    }

    @Test
    public void fourthBootInTheModeTurnsItOff() {
        Application app = modeOn();
        // The boots end by calling System.exit, which is refused here so the JVM goes on to the
        // assertions.
        SessionTestSpaces.withExitRefused(() -> {
            // Each boot is delivered by idling before the next is sent, so the counter sees four
            // separate boots.
            for (int i = 0; i < 4; i++) {
                app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        });
        assertFalse(BreathModeUtil.isBreathModeOn(app));
        // Turning the mode off also puts the counter back to 0.
        assertEquals(0, BelnoLiaPreferences.getInZenStatusRebootTimes(app));
    }

    @Test
    public void serviceRelaunchesTheScreenAndEndsAnExpiredSession() {
        Application app = modeOn();
        // A start time of now keeps the session within its time when the service is created.
        BelnoLiaPreferences.setInZenStartTime(app, System.currentTimeMillis());
        // create() runs only the service's onCreate, which alone starts the session screen.
        Robolectric.buildService(InBreathModeService.class).create();
        assertEquals(InBreathModeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A session whose time has passed (begun a day ago) is turned off.
        BelnoLiaPreferences.setInZenStartTime(app, System.currentTimeMillis() - 24 * 3600000L);
        Robolectric.buildService(InBreathModeService.class).create();
        assertFalse(BreathModeUtil.isBreathModeOn(app));
    }
}
