/*
 * Checks the SoundTheme switch, which starts checked. Each click flips both SettingsActivity
 * checks, the noise theme and white-noise availability, together: first off, then on again.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.ixlalor.belnolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The noise theme switch shows the stored state and turns the white-noise theme off and on.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundThemeTest {

    @Test
    public void switchTurnsNoiseThemeOffAndOn() {
        SoundTheme activity = Robolectric.buildActivity(SoundTheme.class).setup().get();
        SwitchCompat themeSwitch = activity.findViewById(R.id.theme_switch);
        assertTrue(themeSwitch.isChecked());

        // The checks are read right after the click with no idling, so the new state must be
        // stored synchronously.
        themeSwitch.performClick();
        assertFalse(SettingsActivity.isNoiseThemeOpen(activity));
        assertFalse(SettingsActivity.isWhiteNoiseAvailable(activity));

        themeSwitch.performClick();
        assertTrue(SettingsActivity.isNoiseThemeOpen(activity));
        assertTrue(SettingsActivity.isWhiteNoiseAvailable(activity));
    }
}
