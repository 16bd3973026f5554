/*
 * Runs NetUtils calls against the local server that ServerRule starts, and turns each ZenCall's
 * callback into a blocking result with await. The tests cover four cases: a registered user joins,
 * uploads two results and reads its status back; a missing user arrives as ZenHttpException; a
 * stopped server arrives as ZenNetException; and a saved expired token is replaced during a
 * suspend API call made through RetrofitHolder.
 */
package com.ixlalor.belnolia.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.data.RetrofitHolder;
import com.ixlalor.belnolia.net.authentication.Token;
import com.ixlalor.belnolia.net.entity.JoinBody;
import com.ixlalor.belnolia.net.entity.ResultBody;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.net.entity.VirtualUser;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.ZenHttpException;
import com.ixlalor.belnolia.net.error.ZenNetException;
import com.ixlalor.belnolia.net.error.adapter.ZenCall;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.net.util.NetUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import retrofit2.Response;

/**
 * RobolectricTestRunner supplies the application context that Token.saveToken and getTokenHeader
 * use.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenServiceTest {

    /**
     * The rule's server field is public, which lets a test stop the server partway through.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void zenRecordIsUploadedAndReadBack() throws Exception {
        VirtualUser user = (VirtualUser) await(NetUtils.register());
        // The registered user is saved before joining, and its mUserId is the one whose status is
        // read at the end.
        user.saveUser();
        // The join sends offset 8 with a bedtime from 22:00 to 06:00; the later calls pass the
        // same 8.
        await(NetUtils.join(JoinBody.create("8", "22:00", "06:00")));
        // Noon at +8, then an hour later: one calendar day counts once.
        long noon = 20_600 * 86400L + 4 * 3600;
        await(NetUtils.result(ResultBody.create(8, noon, 30, ResultBody.SUCCESS, null, null)));
        await(NetUtils.result(ResultBody.create(8, noon + 3600, 30, ResultBody.SUCCESS, null, null)));

        UserInfo info = (UserInfo) await(NetUtils.userStatus(user.mUserId, 8));
        // Two successes on one local day add up to one day in each counter.
        assertEquals(1, info.mUserStatus.mDays);
        assertEquals(1, info.mUserStatus.mDays21);
        assertEquals(1, info.mUserStatus.mNumber21);
    }

    @Test
    public void errorStatusReachesCallerAsZenHttpException() throws Exception {
        Object failure = await(NetUtils.userStatus("nobody", 8));
        assertTrue(failure instanceof ZenHttpException);
        // Only the low 16 bits of the error code are compared with 404, so any higher bits in the
        // code do not affect the check.
        assertEquals(404, ((ZenException) failure).getErrorCode() & 0xFFFF);
    }

    @Test
    public void droppedConnectionReachesCallerAsZenNetException() throws Exception {
        // Stopping the shared server inside the test makes the next connection fail, and that must
        // arrive as ZenNetException rather than ZenHttpException.
        server.server.stop();
        assertTrue(await(NetUtils.globalCount()) instanceof ZenNetException);
    }

    @Test
    public void expiredTokenIsRenewed() throws Exception {
        // Gson builds a Token with only its token field set, to expired, and saveToken stores it.
        new Gson().fromJson("{\"token\":\"expired\"}", Token.class).saveToken(ApplicationProvider.getApplicationContext());
        // getAccountInfo is a suspend function, called through runBlocking on the IO dispatcher
        // with the continuation passed by hand.
        Response<?> info = BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> RetrofitHolder.INSTANCE.getArticleApi().getAccountInfo(continuation));
        assertTrue(info.isSuccessful());
        // A stored header other than Bearer expired shows that the renewal replaced the token.
        assertNotEquals("Bearer expired", Token.getTokenHeader(ApplicationProvider.getApplicationContext()));
    }

    /** The body on success, the ZenException on failure. */
    private static <T> Object await(ZenCall<T> call) throws InterruptedException {
        // A one-element array lets the anonymous callback write the value that the outer method
        // returns.
        Object[] result = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        call.enqueue(new ZenCallback<T>() {
            @Override
            public void onSuccess(Response<T> response) {
                result[0] = response.body();
                done.countDown();
            }

            @Override
            public void onFailure(ZenException exception) {
                result[0] = exception;
                done.countDown();
            }
        });
        // Fails if neither callback runs within 10 seconds; otherwise result holds either the body
        // or the exception.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }
}
