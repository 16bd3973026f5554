// Stand-in for the account SDK's user repository contract (the members UserRepository implements).
package com.ixlalor.accountsdk.data.repository.user;

import android.content.Context;

import com.ixlalor.accountsdk.data.AccountResult;
import com.ixlalor.accountsdk.data.bean.AccountBean;
import com.ixlalor.accountsdk.data.bean.AlitaOauthBean;

public interface IUserRepository {
    void getAccountBean(Context context, boolean isOnePlusOS, String token, AccountResult<AccountBean> result);

    void getAccountBeanAtLowVersion(Context context, boolean isOnePlusOS, String token, AccountResult<AccountBean> result);

    void logout(Context context, boolean isOnePlusOS);

    AlitaOauthBean requestOauth();
}
