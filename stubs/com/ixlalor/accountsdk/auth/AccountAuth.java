// Stand-in for the account SDK's account center: with no account app it opens the SDK's own account page.
package com.ixlalor.accountsdk.auth;

import android.content.Context;

import com.ixlalor.accountsdk.config.OPAccountConfigProxy;
import com.ixlalor.accountsdk.ui.login.LoginCategory;
import com.ixlalor.accountsdk.ui.login.LoginCommonActivity;

public class AccountAuth {

    public static void showAccountCenter(Context context) {
        LoginCommonActivity.startActivity(context, LoginCategory.NORMAL, OPAccountConfigProxy.baseUrl(), "");
    }
}
