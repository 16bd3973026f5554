// Stand-in for the account SDK's login event listener.
package com.ixlalor.accountsdk;

import android.content.Context;

public interface ILoginListener {
    void onChanged(Context context);

    void onHeyAuthCancel(Context context);

    void onHeyAuthSuccess(Context context);

    void onLogin(Context context);

    void onLoginCancel(Context context);

    void onLogout(Context context);
}
