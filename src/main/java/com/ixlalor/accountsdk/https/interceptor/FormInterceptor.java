package com.ixlalor.accountsdk.https.interceptor;

import com.ixlalor.accountsdk.base.alitasign.AlitaSignature;
import com.ixlalor.accountsdk.config.OPAccountConfigProxy;
import com.ixlalor.accountsdk.data.repository.app.AppRepository;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

import ka.l_2;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds access_token and a sign field to form bodies, except when the URL contains "oauth/token";
 * other requests pass through unchanged.
 */
public class FormInterceptor implements Interceptor {
    @Override
    public Response intercept(@l_2 Interceptor.Chain chain) throws IOException {
        Request oldRequest = chain.b();
        Request request = null;
        boolean isFormBody = oldRequest.f() instanceof FormBody;

        boolean isOAuthRequest = oldRequest.q().toString().contains("oauth/token");

        if (isFormBody && !isOAuthRequest) {
            String oldToken = AppRepository.getInstance().getAlitaToken();

            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) oldRequest.f();

            //用于签名
            HashMap<String, String> signParams = new HashMap<>();

            //token
            formBodyBuilder.a("access_token", oldToken);
            // The token goes first. A body field with the same name is added again after it, and
            // its value then replaces the token in signParams.
            signParams.put("access_token", oldToken);

            for (int i = 0; i < oldFormBody.w(); i++) {
                // Each value is URL-decoded as UTF-8 before it is re-added and signed.
                formBodyBuilder.a(oldFormBody.v(i), URLDecoder.decode(oldFormBody.u(i), "UTF-8"));
                signParams.put(oldFormBody.v(i), URLDecoder.decode(oldFormBody.u(i), "UTF-8"));
            }

            //签名
            String rsa256Sign = AlitaSignature.rsa256Sign(AlitaSignature.getSignContent(signParams), OPAccountConfigProxy.privateKey(), "UTF-8");

            // sign is appended last and is not part of the signed content.
            formBodyBuilder.a("sign", rsa256Sign);
            FormBody newFormBody = formBodyBuilder.build();
            request = oldRequest.n().r(newFormBody).b();
        } else {
            request = oldRequest;
        }
        return chain.proceed(request);
    }
}
