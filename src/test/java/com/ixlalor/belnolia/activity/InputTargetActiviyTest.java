/*
 * Opens the focus-target screen with the extras the older finish screen sends. An empty target
 * must keep start disabled. A typed target is then started: it is saved under "input_tag", the
 * session screen starts with fromWhere 2 and the interrupts extra carried over, and the target
 * screen finishes.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.utils.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "Again" on the older finish screen opens the focus-target screen; an empty target cannot start,
 * a written one is kept as the next finish screen's label and the next session starts.
 */
@RunWith(RobolectricTestRunner.class)
public class InputTargetActiviyTest {

    @Test
    public void targetIsRecordedAndTheNextSessionStarts() {
        // As BreathFinishActivity sends it.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InputTargetActiviy.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("totaltimes", 1);
        intent.putExtra("interrupts", 2);
        InputTargetActiviy activity = Robolectric.buildActivity(InputTargetActiviy.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.edit);

        edit.setText("");
        // Start stays disabled while the field is empty.
        assertFalse(activity.findViewById(R.id.startButton).isEnabled());

        edit.setText("Reading");
        activity.findViewById(R.id.startButton).performClick();
        // The typed target is read back from preferences right after the click.
        assertEquals("Reading", PrefsUtil.getString(activity, "input_tag"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InBreathModeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("fromWhere", 0));
        // The value 2 comes from the extra sent in, not from a default, since the fallback asked
        // for is 0.
        assertEquals(2, next.getIntExtra("interrupts", 0));
        assertTrue(activity.isFinishing());
    }
}
