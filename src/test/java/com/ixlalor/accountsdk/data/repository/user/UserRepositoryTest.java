/*
 * Runs a local HTTP server that records each path and decoded body. It answers 401 to router calls
 * carrying any token but "fresh", and serves "fresh" from the oauth/token path. With the stored
 * token set to "stale", one getAccountBean call must produce three requests in order: the rejected
 * router call, the token fetch and the retried router call. The test ends with "fresh" stored and
 * the bean's token set.
 */
package com.ixlalor.accountsdk.data.repository.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixlalor.accountsdk.data.AccountResult;
import com.ixlalor.accountsdk.data.bean.AccountBean;
import com.ixlalor.accountsdk.data.repository.app.AppRepository;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * An account request goes through HttpManager: the form interceptor adds access_token and sign, and on a
 * 401 the oauth interceptor fetches a new access token and signs the request again.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    @Test
    public void requestCarriesTokenAndSignAndRenewsOauth() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Bodies are URL-decoded so the assertions can match plain key=value text.
            String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            String path = exchange.getRequestURI().getPath();
            bodies.add(path + " " + body);
            // Router calls succeed only with the fresh token; any other call gets a null answer,
            // which becomes an empty 401.
            String answer = path.endsWith("oauth/token") ? "{\"access_token\":\"fresh\"}"
                    : body.contains("access_token=fresh") ? "{\"ret\":\"1\",\"data\":{}}" : null;
            byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // A length of -1 tells HttpServer that no body follows.
            exchange.sendResponseHeaders(answer == null ? 401 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("belnolia.account.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Seeds an old token so the first request is rejected.
        AppRepository.getInstance().setAlitaToken("stale");

        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous callback store the result.
        AccountBean[] got = new AccountBean[1];
        UserRepository.getInstance().getAccountBean(null, true, "account-token", new AccountResult<AccountBean>() {
            public void onSuccess(AccountBean data) { got[0] = data; done.countDown(); }
            public void onFailure(String code, String message) { done.countDown(); }
        });
        // Fails after 10 s if neither callback ran; a failure also counts down but leaves got[0]
        // null.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        server.stop(0);

        assertEquals("account-token", got[0].token);
        // Exactly three requests, so there was no extra retry or token fetch.
        assertEquals(3, bodies.size());
        // sign is checked only to be present and non-empty; its value is not fixed.
        assertTrue(bodies.get(0), bodies.get(0).matches("/v2/api/router access_token=stale&token=account-token&sign=.+"));
        assertEquals("/v2/oauth/token grant_type=client_credentials", bodies.get(1));
        assertTrue(bodies.get(2), bodies.get(2).matches("/v2/api/router access_token=fresh&token=account-token&sign=.+"));
        assertEquals("fresh", AppRepository.getInstance().getAlitaToken());
    }
}
