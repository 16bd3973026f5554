package com.ixlalor.belnolia.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.OplusStatusBarManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.BreathFinishShareActivityNew;
import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;
import com.ixlalor.belnolia.utils.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/** The in-session screen counts in, runs the session's time, and its finish alarm ends the session and restores the phone. */
@RunWith(RobolectricTestRunner.class)
public class SessionFinishTest {

    @Test
    public void finishAlarmEndsTheSessionAndOpensTheResult() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent home = SessionTestSpaces.startLightZenSession(8, 25);
        ActivityController<InBreathModeActivity> controller = Robolectric.buildActivity(InBreathModeActivity.class, home).setup();
        InBreathModeActivity screen = controller.get();
        View sessionView = screen.findViewById(R.id.normal_view);
        for (int i = 0; i < 150 && sessionView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, sessionView.getVisibility());
        // 25 minutes, or 24 once the session's one-second timer (a real thread) has ticked on a busy machine.
        String minutesLeft = ((TextView) screen.findViewById(R.id.remain_time)).getText().toString();
        assertTrue(minutesLeft, minutesLeft.equals("25") || minutesLeft.equals("24"));
        assertTrue(BreathModeUtil.isBreathModeOn(context));

        PendingIntent finishAlarm = null;
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (alarm.operation != null && "com.ixlalor.belnolia.action.FINISH".equals(
                    shadowOf(alarm.operation).getSavedIntent().getAction())) {
                finishAlarm = alarm.operation;
                long end = BelnoLiaPreferences.getBreathStartTime() + 25 * 60000L;
                assertTrue(alarm.getTriggerAtMs() >= end && alarm.getTriggerAtMs() < end + 1000);
            }
        }
        assertNotNull(finishAlarm);
        finishAlarm.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertFalse(BreathModeUtil.isBreathModeOn(context));
        assertEquals(0L, BelnoLiaPreferences.getBreathStartTime());
        assertEquals(0, OplusStatusBarManager.sDisabledFlags);
        assertNull(context.getPackageManager().resolveActivity(home, 0));
        assertEquals(BreathFinishShareActivityNew.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void backStaysTheEmergencyCallDialsAndCancelEndsTheSession() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent home = SessionTestSpaces.startLightZenSession(12, 25);
        ActivityController<InBreathModeActivity> controller = Robolectric.buildActivity(InBreathModeActivity.class, home).setup();
        InBreathModeActivity screen = controller.get();

        screen.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.emergency_call).performClick();
        assertEquals("com.android.phone.EmergencyDialer.DIAL", shadowOf(screen).getNextStartedActivity().getAction());
        assertTrue(BreathModeUtil.isBreathModeOn(context));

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

        Thread.UncaughtExceptionHandler testHandler = Thread.getDefaultUncaughtExceptionHandler();
        SessionTestSpaces.withExitRefused(() -> {
            // As BreathApplication.onCreate installs it.
            CrashHandler.getInstance().init();
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
        });
        Thread.setDefaultUncaughtExceptionHandler(testHandler);

        assertFalse(BreathModeUtil.isBreathModeOn(context));
        assertEquals(0, OplusStatusBarManager.sDisabledFlags);
        assertNull(context.getPackageManager().resolveActivity(home, 0));
    }
}
