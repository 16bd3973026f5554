package com.ixlalor.belnolia.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.HomeActivity;
import com.ixlalor.belnolia.activity.HomeActivityTest;
import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.activity.SplashActivity;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import org.robolectric.Robolectric;

import com.ixlalor.belnolia.beans.LightZen;
import com.ixlalor.belnolia.beans.WhiteApp;
import com.ixlalor.belnolia.data.ZenListRepo;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

/** Test set-up shared by the session tests: a saved light-zen space, and waiting for the screen that a screen starts. */
final class SessionTestSpaces {
    private SessionTestSpaces() {
    }


    static void addLightZen(int id, String name, int minutes) throws Exception {
        addLightZen(id, name, minutes, null);
    }

    static void addLightZen(int id, String name, int minutes, List<WhiteApp> apps) throws Exception {
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        repo.newLightZen(new LightZen(id, name, minutes, 0, 0, 1, 0, apps, 1));
        Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                for (LightZen zen : repo.loadLightZenList()) {
                    if (zen.getId() == id) {
                        return null;
                    }
                }
                Thread.sleep(50);
            }
            throw new AssertionError("light zen " + id + " not saved");
        }).get();
    }

    /** Starts the light-zen space from the home's list, as its start button is tapped, and returns the HOME intent it starts. */
    static Intent startLightZenSessionFromHome(int id, int minutes) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        BelnoLiaPreferences.setShowGuide(context, false);
        addLightZen(id, "Space " + id, minutes);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                awaitStarted(Robolectric.buildActivity(SplashActivity.class, launch).setup().get())).setup().get();
        View row = HomeActivityTest.await(home.getWindow().getDecorView(), HomeActivityTest.text("Space " + id));
        // A click within 600 ms of the device's start is taken for a double click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((View) row.getParent()).findViewById(R.id.startBtn).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Starts the light-zen space as the zen-mode entry does, and returns the HOME intent it starts. */
    static Intent startLightZenSession(int id, int minutes) throws Exception {
        return startLightZenSession(id, minutes, null);
    }

    static Intent startLightZenSession(int id, int minutes, List<WhiteApp> apps) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        BelnoLiaPreferences.setShowGuide(context, false);
        addLightZen(id, "Space " + id, minutes, apps);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent("oplus.intent.action.OPEN_ZEN_MODE")).setup().get();
        return awaitStarted(splash);
    }

    /** Runs what ends in BreathModeUtil.exitApp with System.exit refused, so the test JVM lives on (exitApp catches the refusal). */
    static void withExitRefused(Runnable run) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            run.run();
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /** Waits out the session screen's count-in (a real thread) until the session shows. */
    static void awaitSession(InBreathModeActivity screen) throws InterruptedException {
        View sessionView = screen.findViewById(R.id.normal_view);
        for (int i = 0; i < 150 && sessionView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, sessionView.getVisibility());
    }

    static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started by " + activity);
    }
}
