package com.ixlalor.belnolia.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

/** Editing a light zen space: a new name is saved through ZenListRepo. */
@RunWith(RobolectricTestRunner.class)
public class LightZenActivityTest {

    @Test
    public void renamesSpace() throws Exception {
        ZenListRepo repo = ZenListRepo.getInstance();
        repo.newLightZen(new LightZen(7, "Reading", 25, 0, 0, 1, 0, null, 1));
        waitForName(repo, "Reading");

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LightZenActivity.class)
                .putExtra(LightZenActivity.THEME_ID, 7);
        LightZenActivity activity = Robolectric.buildActivity(LightZenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingCardSingleInputView input = activity.findViewById(R.id.setting_input_view);
        EditText editText = input.getEditText();
        editText.setText("Study");
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals("Study", waitForName(repo, "Study"));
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
