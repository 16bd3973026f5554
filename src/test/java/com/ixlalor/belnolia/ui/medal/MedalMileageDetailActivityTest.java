/*
 * Verifies the mileage medal detail screen for an unearned medal and an earned one. Medals come
 * from MedalUtil.getMedalsSortedByHours, given one session result and optional server rules, and
 * each is opened with the three extras the screen reads. An unearned medal shows "hours/target"
 * progress, hides its obtained time and disables its button. An earned one hides the progress bar,
 * and its button starts the save-or-share screen with the time the medal was obtained. The second
 * test checks that a rule past 100 hours sets the bar's maximum to its own target.
 */
package com.ixlalor.belnolia.ui.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.MedalSaveOrShareActivity;
import com.ixlalor.belnolia.beans.Conditions;
import com.ixlalor.belnolia.database.entity.MedalRuleEntity;
import com.ixlalor.belnolia.database.entity.ZenResultEntity;
import com.ixlalor.belnolia.utils.MedalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The mileage medal detail shows an unearned medal's hours and lets an earned one be shared. */
@RunWith(RobolectricTestRunner.class)
public class MedalMileageDetailActivityTest {
    /**
     * The application context builds the intents and looks up the expected medal name string.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    /**
     * Passes the medal, its medal data and the mileage flag under the keys the screen reads;
     * setup() takes it through to resumed.
     */
    private MedalMileageDetailActivity open(MedalRuleEntity medal) {
        Intent intent = new Intent(app, MedalMileageDetailActivity.class)
                .putExtra("key_medal_item", medal)
                .putExtra("key_medal_data", medal.getMedalData())
                .putExtra("key_medal_is_mileage", true);
        return Robolectric.buildActivity(MedalMileageDetailActivity.class, intent).setup().get();
    }

    @Test
    public void unearnedShowsHoursAndEarnedIsShared() {
        // Twelve hours of zen: the 10-hour medal is earned, the 50-hour one is not.
        long end = 1_700_000_000_000L;
        // A single session of 12 hours: start is end − 12 × 3,600,000 ms, and 12 × 60 = 720
        // minutes.
        ZenResultEntity session = new ZenResultEntity(0, -1, "work", 0, end - 12 * 3_600_000L, end, 720,
                "", 0, null, 0);
        // With no server rules, the list holds only the default medals sorted by their hours, so
        // index 0 is the 10-hour medal and index 1 the 50-hour one.
        List<MedalRuleEntity> medals = MedalUtil.getMedalsSortedByHours(
                Collections.singletonList(session), Collections.emptyList());

        MedalMileageDetailActivity fifty = open(medals.get(1));
        // Progress shows the hours earned over the target: 12/50.
        assertEquals("12/50", ((TextView) fifty.findViewById(R.id.tv_medal_progress)).getText().toString());
        assertEquals(View.INVISIBLE, fifty.findViewById(R.id.tv_medal_time).getVisibility());
        assertFalse(fifty.findViewById(R.id.btn_single).isEnabled());

        // The 10-hour medal was passed within the 12 hours, so it counts as earned.
        MedalMileageDetailActivity ten = open(medals.get(0));
        assertEquals(app.getString(R.string.medal_mileage_default_one),
                ((TextView) ten.findViewById(R.id.tv_medal_name)).getText().toString());
        // An earned medal shows no progress bar.
        assertEquals(View.GONE, ten.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(ten.findViewById(R.id.btn_single).isEnabled());
        ten.findViewById(R.id.btn_single).performClick();
        Intent share = shadowOf(ten).getNextStartedActivity();
        assertEquals(MedalSaveOrShareActivity.class.getName(), share.getComponent().getClassName());
        // The obtain time handed on is end, the end of the only session.
        assertEquals(end, share.getLongExtra("challenge_obtain_time", -1L));
        assertEquals(3, share.getIntExtra("medal_medal_type", 0));
    }

    @Test
    public void unearnedProgressPastOneHundredHoursIsNotCapped() {
        // 150 hours toward the server's own 200-hour mileage medal, beyond the bar's first max.
        long end = 1_700_000_000_000L;
        // 150 hours: start is end − 150 × 3,600,000 ms, and 150 × 60 = 9000 minutes.
        ZenResultEntity session = new ZenResultEntity(0, -1, "work", 0, end - 150 * 3_600_000L, end, 9000,
                "", 0, null, 0);
        // A server rule with id 9 whose conditions hold 200 as the hour target.
        MedalRuleEntity rule = new MedalRuleEntity(9, "", "", null, null,
                new Conditions(0, 200, 0, 0, 0L, 0L, 0), 2, 0L, "", "", 0, 1);
        // The rule is sorted in among the default medals by its hours, which puts it at index 3.
        List<MedalRuleEntity> medals = MedalUtil.getMedalsSortedByHours(
                Collections.singletonList(session), Collections.singletonList(rule));

        ProgressBar bar = open(medals.get(3)).findViewById(R.id.progress_bar);
        // The maximum follows the rule's 200 hours, and the progress keeps the full 150.
        assertEquals(200, bar.getMax());
        assertEquals(150, bar.getProgress());
    }
}
