package com.ixlalor.belnolia.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.OplusStatusBarManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.OplusPackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.activity.SplashActivity;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The zen-mode entry starts the first light-zen space: the session state is written, the app becomes home and the in-session screen counts in. */
@RunWith(RobolectricTestRunner.class)
public class SessionStartTest {

    @Test
    public void openZenModeStartsTheFirstLightZenSession() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        BelnoLiaPreferences.setShowGuide(context, false);
        SessionTestSpaces.addLightZen(7, "Reading", 25);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent("oplus.intent.action.OPEN_ZEN_MODE")).setup().get();
        Intent home = SessionTestSpaces.awaitStarted(splash);

        assertTrue(BelnoLiaPreferences.getInZenStartTime(context) > 0);
        assertEquals(context.getPackageName(), OplusPackageManager.CUSTOMIZE_DEFAULT_APPS.get("home"));
        ResolveInfo target = context.getPackageManager().resolveActivity(home, 0);
        assertEquals(InBreathModeActivity.class.getName(), target.activityInfo.name);
        assertTrue(splash.isFinishing());

        ActivityController<InBreathModeActivity> screen = Robolectric.buildActivity(InBreathModeActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(InBreathModeActivity.isLightMode());
        assertTrue(BreathModeUtil.isBreathModeOn(context));
        assertNotEquals(0, OplusStatusBarManager.sDisabledFlags);
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.count_down_textview).getVisibility());
        assertEquals(View.INVISIBLE, screen.get().findViewById(R.id.normal_view).getVisibility());
        screen.pause().stop().destroy();
    }
}
