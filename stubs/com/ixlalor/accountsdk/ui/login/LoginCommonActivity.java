// Stand-in for the account SDK's web login page: it signs no one in; a login page ends as cancelled.
package com.ixlalor.accountsdk.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixlalor.accountsdk.receiver.AccountSDKReceiver;

public class LoginCommonActivity extends Activity {
    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PARAMS = "params";

    public static void startActivity(Context context, LoginCategory category, String url, String params) {
        Intent intent = new Intent(context, LoginCommonActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category.name());
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PARAMS, params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LoginCategory.LOGIN.name().equals(getIntent().getStringExtra(EXTRA_CATEGORY))) {
            AccountSDKReceiver.getInstance().handleLoginCancelAction();
        }
        finish();
    }
}
