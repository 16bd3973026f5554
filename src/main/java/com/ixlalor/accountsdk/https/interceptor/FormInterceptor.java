/*
 * Rewrites each form-encoded request whose URL lacks "oauth/token" so that it carries the stored
 * access token and an RSA-SHA256 signature. The new body starts with access_token, then repeats
 * every original field. The same pairs go into a map whose canonical sign content is signed with
 * the configured private key, and the result is appended as "sign". All other requests pass
 * through untouched.
 */
package com.ixlalor.accountsdk.https.interceptor;

import com.ixlalor.accountsdk.base.alitasign.AlitaSignature;
import com.ixlalor.accountsdk.config.OPAccountConfigProxy;
import com.ixlalor.accountsdk.data.repository.app.AppRepository;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FormInterceptor implements Interceptor {
    @Override
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request request = null;
        boolean isFormBody = oldRequest.body() instanceof FormBody;

        // Token-endpoint requests get neither access_token nor a signature.
        boolean isOAuthRequest = oldRequest.url().toString().contains("oauth/token");

        if (isFormBody && !isOAuthRequest) {
            String oldToken = AppRepository.getInstance().getAlitaToken();

            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) oldRequest.body();

            //用于签名
            HashMap<String, String> signParams = new HashMap<>();

            //token
            formBodyBuilder.add("access_token", oldToken);
            signParams.put("access_token", oldToken);

            for (int i = 0; i < oldFormBody.size(); i++) {
                // encodedValue is already form-encoded and add() encodes again, so the value is
                // decoded first. For example, "a b" is stored as "a+b" and decodes back to "a b".
                formBodyBuilder.add(oldFormBody.encodedName(i), URLDecoder.decode(oldFormBody.encodedValue(i), "UTF-8"));
                // The map keeps only the last value for a repeated name, while the form keeps
                // every copy. An original access_token field would replace the stored token in the
                // map.
                signParams.put(oldFormBody.encodedName(i), URLDecoder.decode(oldFormBody.encodedValue(i), "UTF-8"));
            }

            //签名
            String rsa256Sign = AlitaSignature.rsa256Sign(AlitaSignature.getSignContent(signParams), OPAccountConfigProxy.privateKey(), "UTF-8");

            formBodyBuilder.add("sign", rsa256Sign);
            FormBody newFormBody = formBodyBuilder.build();
            // post() makes the rebuilt request a POST carrying the new body.
            request = oldRequest.newBuilder().post(newFormBody).build();
        } else {
            request = oldRequest;
        }
        return chain.proceed(request);
    }
}
