package com.ixlalor.belnolia.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.beans.LightZen;
import com.ixlalor.belnolia.data.ZenListRepo;
import com.ixlalor.belnolia.view.SettingCardSingleInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

/** Editing a light zen space: a new name is saved through ZenListRepo; the delete row removes the space. */
@RunWith(RobolectricTestRunner.class)
public class LightZenActivityTest {

    @Test
    public void renamesSpace() throws Exception {
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        LightZenActivity activity = openNewSpace(repo, 7, "Reading");
        SettingCardSingleInputView input = activity.findViewById(R.id.setting_input_view);
        EditText editText = input.getEditText();
        editText.setText("Study");
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals("Study", waitForName(repo, "Study"));
    }

    @Test
    public void deletesSpace() throws Exception {
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        LightZenActivity activity = openNewSpace(repo, 8, "Walking");
        ViewGroup settings = (ViewGroup) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_preference).requireView();
        // The last row of the space's settings deletes it.
        settings.getChildAt(settings.getChildCount() - 1).performClick();

        assertTrue(activity.isFinishing());
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                boolean listed = false;
                for (LightZen zen : repo.loadLightZenList()) {
                    listed |= zen.getId() == 8;
                }
                if (!listed) {
                    return true;
                }
                Thread.sleep(50);
            }
            return false;
        }).get());
    }

    private static LightZenActivity openNewSpace(ZenListRepo repo, int id, String name) throws Exception {
        repo.newLightZen(new LightZen(id, name, 25, 0, 0, 1, 0, null, 1));
        waitForName(repo, name);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LightZenActivity.class)
                .putExtra(LightZenActivity.THEME_ID, id);
        LightZenActivity activity = Robolectric.buildActivity(LightZenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String waitForName(ZenListRepo repo, String name) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                for (LightZen zen : repo.loadLightZenList()) {
                    if (zen.getSpaceName().equals(name)) {
                        return name;
                    }
                }
                Thread.sleep(50);
            }
            return null;
        }).get();
    }
}
