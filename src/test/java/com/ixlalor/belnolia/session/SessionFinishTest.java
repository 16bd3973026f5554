/*
 * Runs whole sessions on InBreathModeActivity. The first test starts a 25-minute session from the
 * home, checks the session service and the time left, and fires the FINISH alarm set 25 minutes
 * after the stored start. The mode must then be off, the start time cleared, status bar flags
 * reset, the home intent gone, the result screen opened and the service stopped. The saved result
 * must then show in the week view from WeekStatActivityTest and in a new widget. The other tests
 * end a session with the cancel button and with the crash handler, and check the same restoration.
 */
package com.ixlalor.belnolia.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.app.OplusStatusBarManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.BreathFinishShareActivityNew;
import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.receiver.BreathAppWidgetProvider;
import com.ixlalor.belnolia.receiver.BreathAppWidgetProviderTest;
import com.ixlalor.belnolia.receiver.ZenDataSource;
import com.ixlalor.belnolia.service.InBreathModeService;
import com.ixlalor.belnolia.stat.WeekStatActivityTest;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;
import com.ixlalor.belnolia.utils.CrashHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A session started from the home: the in-session screen counts in, runs the session's time with the session service, and its finish alarm ends the session,
 * restores the phone and saves the session for the week statistics and the widget.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionFinishTest {

    @Test
    public void finishAlarmEndsTheSessionAndOpensTheResult() throws Exception {
        Application context = ApplicationProvider.getApplicationContext();
        Intent home = SessionTestSpaces.startLightZenSessionFromHome(8, 25);
        ActivityController<InBreathModeActivity> controller = Robolectric.buildActivity(InBreathModeActivity.class, home).setup();
        InBreathModeActivity screen = controller.get();
        SessionTestSpaces.awaitSession(screen);
        // getNextStartedService returns the earliest recorded service start, which must be the
        // session service.
        assertEquals(InBreathModeService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
        // 25 minutes, or 24 once the session's one-second timer (a real thread) has ticked on a busy machine.
        String minutesLeft = ((TextView) screen.findViewById(R.id.remain_time)).getText().toString();
        assertTrue(minutesLeft, minutesLeft.equals("25") || minutesLeft.equals("24"));
        assertTrue(BreathModeUtil.isBreathModeOn(context));

        PendingIntent finishAlarm = null;
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        // Every scheduled alarm is scanned, because the finish alarm is told apart only by its
        // action.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (alarm.operation != null && "com.ixlalor.belnolia.action.FINISH".equals(
                    shadowOf(alarm.operation).getSavedIntent().getAction())) {
                finishAlarm = alarm.operation;
                // The finish must fall within one second after start plus 25 × 60000 ms. For a
                // start at t ms, the trigger must be from t + 1500000 to t + 1500999.
                long end = BelnoLiaPreferences.getBreathStartTime() + 25 * 60000L;
                assertTrue(alarm.getTriggerAtMs() >= end && alarm.getTriggerAtMs() < end + 1000);
            }
        }
        assertNotNull(finishAlarm);
        // Firing the PendingIntent sends the FINISH broadcast; idling the main looper delivers it
        // to the receiver.
        finishAlarm.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertFalse(BreathModeUtil.isBreathModeOn(context));
        assertEquals(0L, BelnoLiaPreferences.getBreathStartTime());
        // Zero disabled flags shows that the session's status bar restrictions were lifted.
        assertEquals(0, OplusStatusBarManager.sDisabledFlags);
        // A null resolve shows that the home intent no longer reaches the in-session screen.
        assertNull(context.getPackageManager().resolveActivity(home, 0));
        assertEquals(BreathFinishShareActivityNew.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(InBreathModeService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        controller.pause().stop().destroy();

        // The session's zen result is saved on a worker thread; the week statistics and the widget read it.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // Each round queries ZenDataSource on the background executor, up to 100 rounds of 50 ms,
        // until a saved result exists.
        for (int i = 0; i < 100 && worker.submit(new ZenDataSource()::getZenResults).get().isEmpty(); i++) {
            Thread.sleep(50);
        }
        RecyclerView spaces = WeekStatActivityTest.showWeek().findViewById(R.id.week_stat_recyclerview);
        // Space id 8 is shown under the name Space 8, with its 25 minutes as the duration.
        assertEquals("Space 8", ((TextView) spaces.getChildAt(0).findViewById(R.id.category)).getText().toString());
        assertEquals("25 minutes", ((TextView) spaces.getChildAt(0).findViewById(R.id.duration)).getText().toString());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int widgetId = widgets.createWidget(BreathAppWidgetProvider.class, R.layout.widget_layout_light_new_desktop);
        // The new widget must reach 25 total minutes, the length of the only saved session.
        BreathAppWidgetProviderTest.await(widgets, widgetId, v -> "25".contentEquals(((TextView) v.findViewById(R.id.total_minutes)).getText()));
    }

    @Test
    public void backStaysTheEmergencyCallDialsAndCancelEndsTheSession() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent home = SessionTestSpaces.startLightZenSession(12, 25);
        ActivityController<InBreathModeActivity> controller = Robolectric.buildActivity(InBreathModeActivity.class, home).setup();
        InBreathModeActivity screen = controller.get();

        // Back is consumed: the screen stays open during a session.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.emergency_call).performClick();
        // The emergency dialer opens while the mode stays on.
        assertEquals("com.android.phone.EmergencyDialer.DIAL", shadowOf(screen).getNextStartedActivity().getAction());
        assertTrue(BreathModeUtil.isBreathModeOn(context));

        // Cancel ends the session at once and restores the phone.
        screen.findViewById(R.id.cancel).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(BreathModeUtil.isBreathModeOn(context));
        assertEquals(0, OplusStatusBarManager.sDisabledFlags);
        controller.pause().stop().destroy();
    }

    @Test
    public void aCrashTurnsTheModeOff() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent home = SessionTestSpaces.startLightZenSession(13, 25);
        Robolectric.buildActivity(InBreathModeActivity.class, home).setup();
        assertTrue(BreathModeUtil.isBreathModeOn(context));

        // Keeps the runner's handler, since CrashHandler's init replaces the default one.
        Thread.UncaughtExceptionHandler testHandler = Thread.getDefaultUncaughtExceptionHandler();
        SessionTestSpaces.withExitRefused(() -> {
            // As BreathApplication.onCreate installs it.
            CrashHandler.getInstance().init();
            // Calls the installed handler directly, as an uncaught exception on this thread would.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
        });
        // Puts the saved handler back so later tests are not routed through CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(testHandler);

        assertFalse(BreathModeUtil.isBreathModeOn(context));
        assertEquals(0, OplusStatusBarManager.sDisabledFlags);
        // The crash path also gives the home intent back to the system's resolution.
        assertNull(context.getPackageManager().resolveActivity(home, 0));
    }
}
