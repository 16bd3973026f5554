// Stand-in for the account SDK's presenter base: create and destroy hooks that do nothing by default.
package com.ixlalor.accountsdk.base;

public class BasePresenter {
    public void onCreate() {
    }

    public void onDestroy() {
    }
}
