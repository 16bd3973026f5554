/*
 * Builds PrivacyActivity, finds the withdraw preference in its fragment, and clicks it past the
 * click guard. It checks that a dialog shows with nothing cleared yet. Pressing the dialog's
 * negative button and idling the main looper must then set the ActivityManager shadow's
 * user-data-cleared flag.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.ixlalor.belnolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Privacy: withdrawing consent asks first, then clears the app's data.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void withdrawConsentClearsAppData() {
        // The fragment is looked up by its container id after setup, once it is attached and its
        // preferences are inflated.
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        PrivacyActivity.PrivacyPreferenceFragment fragment = (PrivacyActivity.PrivacyPreferenceFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.privacy_preference);
        Preference withdraw = fragment.findPreference(PrivacyActivity.KEY_WITHDRAWAL_PERSONAL_PROTECTION_POLICY);
        // Past the double-tap guard's half second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The click only opens the dialog, so the cleared flag must still be false.
        withdraw.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertFalse(shadowOf(am).isApplicationUserDataCleared());

        // The negative button is the one that goes on to clear. Idling lets posted work run before
        // the flag is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(am).isApplicationUserDataCleared());
    }
}
