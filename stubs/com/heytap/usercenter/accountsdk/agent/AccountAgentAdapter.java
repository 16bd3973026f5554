// Stand-in for the account service's IPC agent: it holds the one account signed in on this device, which
// is none unless test code signs one in with signIn().
package com.heytap.usercenter.accountsdk.agent;

import androidx.annotation.NonNull;

import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;

import account.ipc.IpcAccountApi;

public class AccountAgentAdapter implements IpcAccountApi {
    private static volatile IpcAccountEntity signedIn;

    /** Signs an account in on the stand-in service (test code only). */
    public static void signIn(IpcAccountEntity entity) {
        signedIn = entity;
    }

    public static void signOut() {
        signedIn = null;
    }

    @Override
    public IpcAccountEntity ipcEntity(@NonNull String callerPackage) {
        return signedIn;
    }

    @Override
    public boolean isLogin(@NonNull String packageName) {
        IpcAccountEntity entity = signedIn;
        return entity != null && entity.authToken != null && !entity.authToken.isEmpty();
    }

    @Override
    public void clearCache() {
    }
}
