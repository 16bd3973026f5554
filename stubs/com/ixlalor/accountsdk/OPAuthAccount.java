// Stand-in for the account SDK's account facade: signed in while the SDK holds an account token.
package com.ixlalor.accountsdk;

import android.content.Context;
import android.text.TextUtils;

import com.ixlalor.accountsdk.data.repository.app.AppRepository;

public class OPAuthAccount {
    private static final OPAuthAccount INSTANCE = new OPAuthAccount();

    public static OPAuthAccount getInstance() {
        return INSTANCE;
    }

    public boolean isLogin(Context context) {
        return !TextUtils.isEmpty(AppRepository.getInstance().getAccountToken());
    }
}
