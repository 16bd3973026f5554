/*
 * Exercises the start of a light-zen session and what the session screen offers. The splash
 * screen, opened with the zen-mode action, starts the first saved space: it writes a start time,
 * makes this app the default home, finishes, and starts a HOME intent that resolves to the session
 * screen. That screen shows its count-in and sets status bar flags. Other tests allow one
 * installed app in the space and tap its icon, expecting its launcher activity or nothing, and
 * swipe from the camera icon, expecting the secure camera only when the gesture ends with
 * ACTION_UP. Shared set-up comes from SessionTestSpaces; started activities are read from
 * Robolectric shadows.
 */
package com.ixlalor.belnolia.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.OplusStatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.content.pm.OplusPackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.activity.SplashActivity;
import com.ixlalor.belnolia.beans.WhiteApp;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import androidx.test.core.content.pm.PackageInfoBuilder;

/** The zen-mode entry starts the first light-zen space: the session state is written, the app becomes home and the in-session screen counts in. */
@RunWith(RobolectricTestRunner.class)
public class SessionStartTest {

    @Test
    public void openZenModeStartsTheFirstLightZenSession() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // With the guide turned off, the zen-mode entry is expected to lead straight to a started
        // screen, which awaitStarted then polls for.
        BelnoLiaPreferences.setShowGuide(context, false);
        // Space 7, "Reading", 25 minutes; addLightZen blocks until the repository lists it, so the
        // splash finds it.
        SessionTestSpaces.addLightZen(7, "Reading", 25);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent("oplus.intent.action.OPEN_ZEN_MODE")).setup().get();
        // awaitStarted idles the main looper and checks the splash's next started intent up to 100
        // times, 50 ms apart.
        Intent home = SessionTestSpaces.awaitStarted(splash);

        assertTrue(BelnoLiaPreferences.getInZenStartTime(context) > 0);
        // The splash enters this package as the "home" entry of the package manager's customised
        // default apps.
        assertEquals(context.getPackageName(), OplusPackageManager.CUSTOMIZE_DEFAULT_APPS.get("home"));
        // Resolving the HOME intent shows which activity the system would open for it.
        ResolveInfo target = context.getPackageManager().resolveActivity(home, 0);
        assertEquals(InBreathModeActivity.class.getName(), target.activityInfo.name);
        assertTrue(splash.isFinishing());

        ActivityController<InBreathModeActivity> screen = Robolectric.buildActivity(InBreathModeActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // isLightMode is static, so it reports on the screen just built.
        assertTrue(InBreathModeActivity.isLightMode());
        assertTrue(BreathModeUtil.isBreathModeOn(context));
        // Any nonzero value means the screen disabled some status bar function.
        assertNotEquals(0, OplusStatusBarManager.sDisabledFlags);
        // Right after setup the count-in shows and the session view stays invisible; awaitSession
        // waits for that swap.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.count_down_textview).getVisibility());
        assertEquals(View.INVISIBLE, screen.get().findViewById(R.id.normal_view).getVisibility());
        screen.pause().stop().destroy();
    }

    @Test
    public void lightZenSessionListsItsAllowedAppsAndOpensOne() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // An installed app with a launcher activity, allowed in the space.
        ComponentName reader = new ComponentName("org.example.reader", "org.example.reader.Main");
        // The app gets an icon as well, so its row in the session's list can be bound.
        install(reader.getPackageName());
        // An activity with a MAIN/LAUNCHER filter lets a launcher query for the package find Main,
        // giving the tap a component to start.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(reader);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(reader, launcher);

        // Builds a session allowing only this package and taps its icon in the app list.
        InBreathModeActivity screen = tapTheOnlyAllowedApp(reader.getPackageName());

        // The tap starts the app from the session screen, whose shadow records the intent.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // The intent names exactly the launcher component registered above.
        assertEquals(reader, opened.getComponent());
    }

    /** An allowed app with no launcher activity opens nothing, so the session stays on screen. */
    @Test
    public void anAllowedAppWithoutALauncherOpensNothing() throws Exception {
        // Installed with an icon but with no launcher filter, so a launcher query for it finds
        // nothing.
        install("org.example.sync");
        InBreathModeActivity screen = tapTheOnlyAllowedApp("org.example.sync");

        // Null means the tap started no activity and the session screen stays in front.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Installs an app with an icon. */
    private static void install(String packageName) {
        Context context = ApplicationProvider.getApplicationContext();
        // Robolectric's package manager shadow makes the package count as installed.
        shadowOf(context.getPackageManager()).installPackage(PackageInfoBuilder.newBuilder().setPackageName(packageName).build());
        // A plain blue drawable is enough for the list row's icon.
        shadowOf(context.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
    }

    /** Starts a light-zen session that allows only the installed app, and taps its icon in the session's app list. */
    private static InBreathModeActivity tapTheOnlyAllowedApp(String packageName) throws Exception {
        // A WhiteApp holding only the package name is what allows that app in the space.
        WhiteApp app = new WhiteApp();
        app.setAppPackageName(packageName);
        // Space 14, 25 minutes, with a mutable list holding the one allowed app.
        Intent home = SessionTestSpaces.startLightZenSession(14, 25, new ArrayList<>(Collections.singletonList(app)));

        InBreathModeActivity screen = Robolectric.buildActivity(InBreathModeActivity.class, home).setup().get();
        RecyclerView apps = screen.findViewById(R.id.app_recyclerView);
        // The adapter holds just the one allowed app.
        assertEquals(1, apps.getAdapter().getItemCount());
        // A RecyclerView has no child views until it is measured and laid out; an exact 1000 ×
        // 1000 gives room for the first row, so getChildAt(0) exists.
        apps.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1000, 1000);
        // performClick on the icon inside the first row fires its click listener directly, without
        // a touch.
        apps.getChildAt(0).findViewById(R.id.app_icon).performClick();
        return screen;
    }

    /** A swipe from the camera icon opens the camera; a swipe that the system cancels opens nothing. */
    @Test
    public void theCameraOpensOnlyOnAFinishedSwipe() throws Exception {
        // An empty allowed list, so no app row can start anything during the swipes.
        Intent home = SessionTestSpaces.startLightZenSession(14, 25, new ArrayList<>());
        InBreathModeActivity screen = Robolectric.buildActivity(InBreathModeActivity.class, home).setup().get();
        View area = screen.findViewById(R.id.keyguard_bottom_area);
        View camera = screen.findViewById(R.id.camera_button);
        // The gesture starts at the camera icon's centre, worked out from its bounds in its
        // parent.
        float x = camera.getLeft() + camera.getWidth() / 2f;
        float y = camera.getTop() + camera.getHeight() / 2f;

        // The cancelled swipe is checked first, so a stray start would show here and not be
        // mistaken for the finished swipe's.
        swipe(area, x, y, MotionEvent.ACTION_CANCEL);
        assertNull(shadowOf(screen).getNextStartedActivity());

        swipe(area, x, y, MotionEvent.ACTION_UP);
        // Only the swipe ending in ACTION_UP starts the secure still-image camera action.
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE, shadowOf(screen).getNextStartedActivity().getAction());
    }

    /**
     * Sends a three-event gesture to the bottom area: down at (x, y), a move 100 px to the left at
     * 50 ms, then the given end event (UP or CANCEL) at that point at 100 ms.
     */
    private static void swipe(View area, float x, float y, int end) {
        // All three events share the down time t, as events of one gesture must.
        long t = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, end, x - 100, y, 0));
        // Runs one second of main-looper time, so anything the gesture posts with a delay has run
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
}
