/*
 * Checks the super-zen rules screen against the superZenRule data-store flag. The flag reads true
 * before the screen opens; passing true as the default makes that hold even when it is unset.
 * After the start button it must read false, and the screen must finish.
 */
package com.ixlalor.belnolia.activity;

import static com.ixlalor.belnolia.extensions.GlobalKt.getDataStore;
import static com.ixlalor.belnolia.extensions.GlobalKt.readBooleanSync;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The super zen rules show the first time; confirming marks them read and starts the zen. */
@RunWith(RobolectricTestRunner.class)
public class RuleActivityTest {

    @Test
    public void confirmingRulesMarksThemRead() throws InterruptedException {
        assertTrue(readBooleanSync(getDataStore(), BelnoLiaPreferenceKeys.superZenRule, true));
        // The extras select the super_zen path with zen id 0.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RuleActivity.class)
                .putExtra("from_where", "super_zen").putExtra("zen_id", 0);
        RuleActivity activity = Robolectric.buildActivity(RuleActivity.class, intent).setup().get();

        activity.findViewById(R.id.startBtn).performClick();

        // The flag is written in the background; give it a moment to land.
        for (int i = 0; i < 100 && readBooleanSync(getDataStore(), BelnoLiaPreferenceKeys.superZenRule, true); i++) {
            Thread.sleep(20);
        }
        assertFalse(readBooleanSync(getDataStore(), BelnoLiaPreferenceKeys.superZenRule, true));
        assertTrue(activity.isFinishing());
    }
}
