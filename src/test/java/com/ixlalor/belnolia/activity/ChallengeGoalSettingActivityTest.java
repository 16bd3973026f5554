/*
 * Drives the challenge goal screen against a local test server. The confirm button starts
 * disabled, a goal with a symbol is refused with a toast, and a long goal is cut to ten
 * characters. Confirming finishes the screen with the goal as its result. The test then reads the
 * account info back from the same server with the app's token, to show the goal was stored there
 * and not only handed back.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.garberex.appcompat.edittext.COUICardSingleInputView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.net.authentication.Token;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/** A challenge goal is checked (length, empty, symbols), then uploaded to the server and handed back. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeGoalSettingActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void goalIsCheckedUploadedAndReturned() throws Exception {
        ActivityController<ChallengeGoalSettingActivity> controller =
                Robolectric.buildActivity(ChallengeGoalSettingActivity.class).setup();
        ChallengeGoalSettingActivity activity = controller.get();
        EditText edit = ((COUICardSingleInputView) activity.findViewById(R.id.edit_view)).getEditText();
        Button confirm = activity.findViewById(R.id.btn_confirm);
        // Nothing has been typed yet, so confirm starts disabled.
        assertFalse(confirm.isEnabled());

        edit.setText("Read#");
        confirm.performClick();
        // "Read#" holds a symbol, so confirming is refused with the special-symbols toast.
        assertEquals(activity.getString(R.string.name_invalid_special_symbols), ShadowToast.getTextOfLatestToast());

        edit.setText("ReadEveryDay");
        // The field keeps only the first ten characters: "ReadEveryDay" has twelve and comes back
        // as "ReadEveryD".
        assertEquals("ReadEveryD", edit.getText().toString());
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // Confirming uploads the goal and then finishes; the result code and extra are checked
        // once the activity is finishing.
        ServerRule.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ReadEveryD", shadowOf(activity).getResultIntent().getStringExtra("challenge_goal"));

        JsonObject info = accountInfo();
        assertEquals("ReadEveryD", info.getAsJsonObject("data").getAsJsonObject("challengeRespVO")
                .get("challengeTarget").getAsString());
    }

    private JsonObject accountInfo() throws Exception {
        // Queries the test server directly with the same token header the app sends, so the check
        // sees the stored account state rather than the screen's own copy.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.server.baseUrl() + "v1/account/info").openConnection();
        connection.setRequestProperty("Authorization",
                Token.getTokenHeader(ApplicationProvider.getApplicationContext()));
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
