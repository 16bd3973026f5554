/*
 * Drives the sign-in path as the user would. The home login card, bound through LoginTipsHolder,
 * and a LoginReminderView are each clicked, and each must start the account sign-in page. An
 * account is then signed in through AccountAgentAdapter and announced by broadcast. The test waits
 * for the background handler and checks that UserInfoRepo and the stored preferences hold the
 * account's name, avatar and account name. Finally it changes the avatar and moves the process
 * lifecycle to the foreground, then polls until the repository shows the new avatar.
 */
package com.ixlalor.belnolia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import com.heytap.opnearmesdk.AccountConstants;
import com.heytap.usercenter.accountsdk.agent.AccountAgentAdapter;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.beans.BaseBean;
import com.ixlalor.belnolia.data.UserInfoRepo;
import com.ixlalor.belnolia.databinding.ItemQuickSettingBinding;
import com.ixlalor.belnolia.holder.LoginTipsHolder;
import com.ixlalor.belnolia.receiver.LoginAccountChangeReceiver;
import com.ixlalor.belnolia.utils.AsyncHandlerUtil;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;
import com.ixlalor.belnolia.widget.LoginReminderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The home login tip and the login reminder open the account's sign-in page; once the account
 * service reports the signed-in account, the user's name and avatar are kept and handed to the
 * screens, and read again when the app comes back to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void loginTipSignsInAndUserIsShownAndRefreshed() throws Exception {
        // Starts signed out, so the services started next see no account and the sign-in path is
        // the one taken.
        AccountAgentAdapter.signOut();
        BreathModeUtil.initServices(app);
        // Runs whatever initServices queued on the main looper before the views are used.
        shadowOf(Looper.getMainLooper()).idle();

        ItemQuickSettingBinding binding = ItemQuickSettingBinding.inflate(LayoutInflater.from(app));
        // A minimal bean of type 0 at position 0, enough for the holder to bind the card.
        new LoginTipsHolder(binding).bind(new BaseBean() {
            @Override
            public int getType() {
                return 0;
            }
        }, 0);
        // findText returns null if no view shows that text, and the click then throws.
        findText(binding.getRoot(), app.getString(R.string.home_card_login)).performClick();
        assertSignInPageOpened();

        LoginReminderView reminder = new LoginReminderView(app);
        reminder.performClick();
        assertSignInPageOpened();

        IpcAccountEntity account = new IpcAccountEntity();
        account.accountName = "reader@example.org";
        account.authToken = "token-1";
        account.showUserName = "Reader";
        account.avatar = "https://avatars.example/reader.png";
        AccountAgentAdapter.signIn(account);
        // Only the broadcast tells the app about the new account; signIn alone is not checked
        // here.
        app.sendBroadcast(new Intent(LoginAccountChangeReceiver.ACTION_LOGIN_ACCOUNTS_CHANGED));
        // Delivers the broadcast to its receiver, whose work may then go to AsyncHandlerUtil.
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        // A no-op posted after that work. await returns false if it has not run within 5 seconds,
        // and the assertion then fails.
        AsyncHandlerUtil.post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));

        BasicUserInfo user = UserInfoRepo.getInstance().getUserInfo().getValue();
        assertEquals("Reader", user.userName);
        assertEquals("https://avatars.example/reader.png", user.avatarUrl);
        // These are the preference keys under which the name, avatar and account name are expected
        // to be stored.
        assertEquals("Reader", BelnoLiaPreferences.getStoredString("oneplus_username"));
        assertEquals("https://avatars.example/reader.png", BelnoLiaPreferences.getStoredString("avatar"));
        assertEquals("reader@example.org", BelnoLiaPreferences.getStoredString("account"));
        // The reminder can be hidden once an account is signed in.
        reminder.hideReminder();
        assertEquals(View.GONE, reminder.getVisibility());

        // The user changes the avatar in the account app, then comes back to this app.
        account.avatar = "https://avatars.example/reader-2.png";
        // The cast requires the process lifecycle to be a LifecycleRegistry. Moving it to STARTED
        // and then RESUMED is the process coming back to the foreground.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.STARTED);
        process.setCurrentState(Lifecycle.State.RESUMED);
        // Polls for up to 5 seconds at 20 ms without idling the main looper, so the refresh must
        // complete without main-looper work run from here.
        long deadline = System.currentTimeMillis() + 5000;
        while (!account.avatar.equals(UserInfoRepo.getInstance().getUserInfo().getValue().avatarUrl)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(account.avatar, UserInfoRepo.getInstance().getUserInfo().getValue().avatarUrl);
    }

    /**
     * Reads and removes the next intent the application started. Both extras must be those of a
     * request made from this app.
     */
    private void assertSignInPageOpened() {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("nearme_sdk", started.getStringExtra(AccountConstants.EXTRA_REQUEST_FROM));
        assertEquals(app.getPackageName(), started.getStringExtra(AccountConstants.EXTRA_PACKAGE_NAME));
    }

    /**
     * Depth-first search in child order: returns the first TextView whose text equals the given
     * string, or null. contentEquals compares characters, so styled text matches its plain
     * content.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
