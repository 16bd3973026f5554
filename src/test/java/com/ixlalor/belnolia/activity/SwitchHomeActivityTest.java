/*
 * Starts SwitchHomeActivity through its full Robolectric lifecycle, then checks the shadow's
 * record of started intents to confirm that it launched HomeActivity and that it is finishing.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SwitchHomeActivity hands over to HomeActivity and closes. */
@RunWith(RobolectricTestRunner.class)
public class SwitchHomeActivityTest {

    @Test
    public void handsOverToHome() {
        SwitchHomeActivity activity = Robolectric.buildActivity(SwitchHomeActivity.class).setup().get();
        // getNextStartedActivity returns the first started intent not yet taken, so this is the
        // one launched during setup; if none was started it is null and the next line throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
