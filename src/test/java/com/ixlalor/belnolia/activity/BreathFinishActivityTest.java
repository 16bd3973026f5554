/*
 * Sets a 45-minute duration preference, opens BreathFinishActivity with a session's extras and
 * checks the two result texts. It then clicks "again", confirms the dialog and checks that the
 * target-input screen was started with the interrupt count carried along.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older finish screen shows the session's result; "again" after a long session asks for a
 * focus target first. Waits, with the screen, for MainActivity (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class BreathFinishActivityTest {

    @Test
    public void showsTheResultAndAgainAsksForATarget() {
        // 45 minutes is long enough for the target screen (Util.NEED_INPUT_BREATH_MINUTES).
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putString(SettingsActivity.PREF_DURATION, "45").commit();
        // Carries the session extras the finish screen reads.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BreathFinishActivity.class);
        intent.putExtra("start", System.currentTimeMillis());
        intent.putExtra("interrupts", 3);
        intent.putExtra("minutes", 45);
        intent.putExtra("fromWhere", 1);
        intent.putExtra("totaltimes", 2);
        BreathFinishActivity activity = Robolectric.buildActivity(BreathFinishActivity.class, intent).setup().get();
        // The expected "90" equals minutes × totaltimes: 45 × 2.
        assertEquals("90", ((TextView) activity.findViewById(R.id.duration)).getText().toString());
        // Matches the "interrupts" extra of 3.
        assertEquals("3", ((TextView) activity.findViewById(R.id.temptation)).getText().toString());

        activity.findViewById(R.id.again).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirm click posted, so the next activity has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputTargetActiviy.class.getName(), next.getComponent().getClassName());
        // The interrupt count is carried to the target screen. The default 0 would fail the check.
        assertEquals(3, next.getIntExtra("interrupts", 0));
    }
}
