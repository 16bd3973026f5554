/*
 * Builds activities with Robolectric and inspects the next intent each one started, through
 * nextActivity. The first two tests run SplashActivity with the show-guide preference at its
 * default and then set to false. The third clicks the start button in the guide's sheet and checks
 * that the preference was cleared and the guide moved on. Robolectric gives each test a new
 * application, so preferences set in one test do not carry into the next.
 */
package com.ixlalor.belnolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.activity.HomeActivity;
import com.ixlalor.belnolia.activity.SplashActivity;
import com.ixlalor.belnolia.guide.GuideActivityNew;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: the launcher routes a fresh install to the guide, and the guide's start button ends it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static String nextActivity(Activity activity) {
        // getNextStartedActivity removes the intent it returns. When nothing was started it
        // returns null, and the line below then throws, which fails the test.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallLaunchReachesTheGuide() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start and resume, so the routing decision has been made once this
        // returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(GuideActivityNew.class.getName(), nextActivity(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningUserLaunchGoesHome() {
        // Written before the splash is built, so its start already sees the guide as done.
        BelnoLiaPreferences.setShowGuide(ApplicationProvider.getApplicationContext(), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void guideStartButtonEndsTheGuide() {
        GuideActivityNew guide = Robolectric.buildActivity(GuideActivityNew.class).setup().get();
        // Runs work queued on the main looper during setup, so a sheet posted there is shown
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // getLatestDialog returns null if no dialog was shown, which fails here.
        sheet.findViewById(R.id.start_button).performClick();
        assertFalse(BelnoLiaPreferences.isShowGuide(guide));
        assertEquals(HomeActivity.class.getName(), nextActivity(guide));
        assertTrue(guide.isFinishing());
    }
}
