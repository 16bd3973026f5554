/*
 * Tests two account-change paths. The first registers LoginAccountChangeReceiver at runtime and
 * changes the signed-in state through the account agent adapter. It broadcasts
 * LOGIN_ACCOUNTS_CHANGED, after which AccountManager2's login state and cached country must
 * follow. The second sets a system feature, installs a package record and registers a listener
 * with the AccountSDKReceiver singleton. A change and a logout broadcast must then reach the
 * listener in that order and clear the stored token.
 */
package com.ixlalor.belnolia.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.heytap.usercenter.accountsdk.agent.AccountAgentAdapter;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.ixlalor.accountsdk.ILoginListener;
import com.ixlalor.accountsdk.data.repository.app.AppRepository;
import com.ixlalor.accountsdk.receiver.AccountSDKReceiver;
import com.ixlalor.belnolia.net.account.AccountManager2;
import com.ixlalor.belnolia.utils.AsyncHandlerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** LOGIN_ACCOUNTS_CHANGED makes the app read the account again, or drop it once it is signed out. */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountChangeReceiverTest {
    /**
     * The Robolectric application context, shared by the helper and both tests.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Sends the broadcast and lets the receiver run on the main looper. It then posts a latch
     * count-down to AsyncHandlerUtil and waits up to five seconds, so work the receiver queued
     * there earlier has had its turn before the assertions.
     */
    private void accountsChanged() throws InterruptedException {
        context.sendBroadcast(new Intent(LoginAccountChangeReceiver.ACTION_LOGIN_ACCOUNTS_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        AsyncHandlerUtil.post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void refreshesThenClearsTheAccount() throws InterruptedException {
        context.registerReceiver(new LoginAccountChangeReceiver(),
                new IntentFilter(LoginAccountChangeReceiver.ACTION_LOGIN_ACCOUNTS_CHANGED));
        // Signs out before init, so AccountManager2 starts from no account.
        AccountAgentAdapter.signOut();
        AccountManager2.init(context);
        assertFalse(AccountManager2.isLogin());

        IpcAccountEntity account = new IpcAccountEntity();
        account.accountName = "reader";
        account.authToken = "token-1";
        account.country = "DE";
        // signIn only changes what the adapter reports; AccountManager2 learns of it through the
        // broadcast that follows.
        AccountAgentAdapter.signIn(account);
        accountsChanged();
        assertTrue(AccountManager2.isLogin());
        assertEquals("DE", AccountManager2.getCachedAccCountry());

        AccountAgentAdapter.signOut();
        accountsChanged();
        assertFalse(AccountManager2.isLoggedIn());
        // After sign-out the cached country is expected to be an empty string, not null.
        assertEquals("", AccountManager2.getCachedAccCountry());
    }

    @Test
    public void sdkReceiverReportsChangeAndLogout() {
        shadowOf(context.getPackageManager()).setSystemFeature("com.ixlalor.mobilephone", true);
        PackageInfo accountApp = new PackageInfo();
        accountApp.packageName = "com.ixlalor.account";
        accountApp.versionCode = 1002;
        shadowOf(context.getPackageManager()).installPackage(accountApp);
        List<String> events = new ArrayList<>();
        // The listener records only changed, login and logout events, in arrival order; the other
        // callbacks are ignored.
        AccountSDKReceiver.getInstance().addListener(new ILoginListener() {
            public void onChanged(Context c) { events.add("changed"); }
            public void onHeyAuthCancel(Context c) { }
            public void onHeyAuthSuccess(Context c) { }
            public void onLogin(Context c) { events.add("login"); }
            public void onLoginCancel(Context c) { }
            public void onLogout(Context c) { events.add("logout"); }
        });
        // Registered after the listener is added, so no event can arrive before the listener is in
        // place.
        AccountSDKReceiver.getInstance().register(context);
        // A non-empty token is stored first, so the empty-string check at the end shows that the
        // logout cleared it.
        AppRepository.getInstance().setAlitaToken("oauth-token");

        context.sendBroadcast(new Intent(AccountSDKReceiver.ANDROID_ACTION_CHANGED));
        context.sendBroadcast(new Intent(AccountSDKReceiver.ACCOUNT_ACTION_LOGOUT));
        // Both broadcasts wait on the main looper; idle delivers them in send order, which gives
        // changed then logout.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("changed", "logout"), events);
        assertEquals("", AppRepository.getInstance().getAlitaToken());
    }
}
