package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.beans.LightZen;
import com.ixlalor.belnolia.data.ZenListRepo;
import com.ixlalor.belnolia.fragment.ZenFragment;
import com.ixlalor.belnolia.view.SettingCardSingleInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

/** A new light zen space: an empty name is refused, a plain one is saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class AddLightZenActivityTest {

    @Test
    public void refusesEmptyNameThenSavesSpace() throws Exception {
        AddLightZenActivity activity = Robolectric.buildActivity(AddLightZenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View save = activity.findViewById(R.id.btn_single);

        save.performClick();
        assertFalse(activity.isFinishing());

        SettingCardSingleInputView input = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ZenFragment) {
                input = fragment.requireView().findViewById(R.id.single_input);
            }
        }
        input.getEditText().setText("Reading");
        save.performClick();
        assertTrue(activity.isFinishing());

        boolean listed = Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                for (LightZen zen : ZenListRepo.getInstance().loadLightZenList()) {
                    if (zen.getSpaceName().equals("Reading")) {
                        return true;
                    }
                }
                Thread.sleep(50);
            }
            return false;
        }).get();
        assertTrue(listed);
    }
}
