/*
 * Answers authentication challenges by fetching a fresh access token, saving it and returning the
 * failed request rebuilt with that token and a new signature. authenticate is synchronized on the
 * instance, so refreshes run one at a time. Returning null makes OkHttp give up and return the
 * challenged response. Form requests are re-signed here because application interceptors such as
 * the form interceptor do not run again on authenticator retries.
 */
package com.ixlalor.accountsdk.https.interceptor;

import android.text.TextUtils;

import com.ixlalor.accountsdk.base.alitasign.AlitaSignature;
import com.ixlalor.accountsdk.config.OPAccountConfigProxy;
import com.ixlalor.accountsdk.data.bean.AlitaOauthBean;
import com.ixlalor.accountsdk.data.repository.app.AppRepository;
import com.ixlalor.accountsdk.data.repository.user.UserRepository;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Authenticator;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class OauthInterceptor implements Authenticator {

    /**
     * Counts the token requests in progress. A 401 on the token request itself comes back here
     * on the same thread, so the fourth nested refresh returns null.
     */
    private int retryCount = 0;

    @Nullable
    @Override
    public synchronized Request authenticate(@Nullable Route route, @NotNull Response response) throws IOException {
        // The fourth call for the same request returns null, so OkHttp stops retrying and
        // returns the response.
        int attempts = 1;
        // Counts this response plus its priors. A first challenge has no prior, so attempts is 1.
        // A response with two priors gives 3 and still retries, and one with three priors gives 4.
        for (Response prior = response.priorResponse(); prior != null; prior = prior.priorResponse()) {
            attempts++;
        }
        // retryCount of 3 means three token requests are already nested on this thread through the
        // reentrant lock.
        if (attempts > 3 || retryCount >= 3){
            return null;
        }

        //请求最新的accessToken
        AlitaOauthBean alitaOauthBean;
        // The count is raised before the token call and lowered in finally, so it returns to its
        // old value even when requestOauth throws.
        retryCount++;
        try {
            alitaOauthBean = UserRepository.getInstance().requestOauth();
        } finally {
            retryCount--;
        }
        // When requestOauth returns null, the empty string is saved and the retry carries an empty
        // access_token.
        String newToken = "";
        if (alitaOauthBean != null){
            newToken = alitaOauthBean.access_token;
        }
        //保存最新的token
        AppRepository.getInstance().setAlitaToken(newToken);

        Request oldRequest = response.request();
        Request newRequest = null;

        boolean isFormBody = oldRequest.body() instanceof FormBody;
        boolean isOAuthRequest = oldRequest.url().toString().contains("oauth/token");

        if (isFormBody && !isOAuthRequest){
            // This reads back the token saved just above.
            String oldToken = AppRepository.getInstance().getAlitaToken();

            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) oldRequest.body();

            //用于签名
            HashMap<String ,String> signParams = new HashMap<>();

            //token
            formBodyBuilder.add("access_token",oldToken);
            signParams.put("access_token",oldToken);

            for (int i = 0; i < oldFormBody.size(); i++) {
                // The existing access_token and sign fields are skipped. Otherwise the retried
                // body would hold two of each, and the signature map would take the stale token
                // over the new one.
                if (TextUtils.equals("access_token",oldFormBody.encodedName(i)) || TextUtils.equals("sign",oldFormBody.encodedName(i))){
                    continue;
                }
                formBodyBuilder.add(oldFormBody.encodedName(i), URLDecoder.decode(oldFormBody.encodedValue(i),"UTF-8"));
                signParams.put(oldFormBody.encodedName(i),URLDecoder.decode(oldFormBody.encodedValue(i),"UTF-8"));
            }

            //签名
            String rsa256Sign = AlitaSignature.rsa256Sign(AlitaSignature.getSignContent(signParams),OPAccountConfigProxy.privateKey(),"UTF-8");

            formBodyBuilder.add("sign",rsa256Sign);
            FormBody newFormBody = formBodyBuilder.build();
            newRequest = oldRequest.newBuilder().post(newFormBody).build();
        }else {
            // Non-form and token-endpoint requests are retried as they were.
            newRequest = oldRequest;
        }


        return newRequest;
    }
}
