// Stand-in for the account SDK's result callback.
package com.ixlalor.accountsdk.data;

public interface AccountResult<T> {
    void onSuccess(T data);

    void onFailure(String code, String message);
}
