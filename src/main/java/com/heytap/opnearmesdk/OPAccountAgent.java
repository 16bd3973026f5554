/*
 * Implements the account agent on top of a separate account app: it reads login state and tokens
 * through AccountProviderHelper, opens that app's screens through UserCenterLauncher, and returns
 * results either directly or as UserEntity messages posted to a caller's Handler. The installed
 * version of the account package is read into a static cache. That version decides whether token
 * requests proceed (350 or higher) and which name or settings path is used (480 and up). reqToken
 * and reqReSignin store the caller's Handler in a field, and dispatchMessage clears it after
 * posting, so later replies through sendSingleReqMessage are dropped until a new request stores
 * one. Sign-in account queries go through requestUserInfo, which checks the network, asks
 * OPNetworkHelper for user info and maps the response into a SignInAccount.
 */
package com.heytap.opnearmesdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.heytap.service.accountsdk.IStatistics;
import com.heytap.usercenter.accountsdk.AccountAgentInterface;
import com.heytap.usercenter.accountsdk.AccountResult;
import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.http.UCCommonResponse;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.heytap.usercenter.helper.NoNetworkUtil;
import com.nearme.aidl.UserEntity;
import com.platform.usercenter.tools.env.UcEnvConfig;

import java.io.IOException;
import java.util.concurrent.Executors;

/**
 * OP account agent.
 */
public class OPAccountAgent implements AccountAgentInterface {

    /**
     * Version code of the account package, shared by all instances; -1 means not yet read, and
     * because a failed read also yields -1 the package is queried again on the next use.
     */
    private static int cachedVersion = -1;
    /**
     * Handler of the pending reqToken or reqReSignin call; sendSingleReqMessage replies through it
     * and dispatchMessage resets it to null after posting.
     */
    private Handler handler;
    /**
     * Last SignInAccount built for a callback; each path replaces it with a new object before
     * calling onReqFinish.
     */
    private SignInAccount signInAccount;

    @Override
    public void init(Context context, IStatistics statistics, UcEnvConfig envConfig) {
    }

    @Override
    public boolean isSupportAccountCountry(android.content.Context context) {
        return false;
    }

    @Override
    public boolean isVersionUpV320(android.content.Context context) {
        return false;
    }

    @Override
    public boolean isLogin(Context context, String appId) {
        checkContext(context);
        // Logged in means the provider returns any non-null token for appId, even an empty one.
        return AccountProviderHelper.getToken(context, appId) != null;
    }

    @Override
    public boolean hasUserCenterApp(Context context) {
        checkContext(context);
        return UserCenterHelper.isUserCenterInstalled(context);
    }

    @Override
    public AccountResult getAccountResult(Context context, String appId) {
        // When not logged in no provider lookup is made; a fixed result with code 30003042 and
        // binding disabled is returned instead.
        if (isLogin(context, appId)) {
            return AccountProviderHelper.getAccountResult(context, appId);
        } else {
            AccountResult accountResult = new AccountResult();
            accountResult.setCanJump2Bind(false);
            accountResult.setOldUserName(null);
            accountResult.setResultCode(30003042);
            accountResult.setResultMsg("usercenter has none account");
            return accountResult;
        }
    }

    @Override
    public String getToken(Context context, String appId) {
        checkContext(context);
        // Returns null both for a missing or too-old account app and for a logged-out user; with a
        // null handler the version error is not posted anywhere.
        if (!checkVersionSupported(context, null)) {
            return null;
        }
        if (!isLogin(context, appId)) {
            return null;
        }
        return AccountProviderHelper.getToken(context, appId);
    }

    @Override
    public void reqToken(final Context context, final Handler handler, String appId) {
        checkContext(context);
        // Stored before the version check so that a later success or failure from sendAccountInfo
        // can reach this handler; the version error itself goes out through sendErrorMessage,
        // which does not clear the field.
        this.handler = handler;
        if (!checkVersionSupported(context, handler)) {
            return;
        }
        // 已登录，直接获取token
        if (isLogin(context, appId)) {
            // Token and user name are fetched asynchronously and reach the stored handler with
            // result 30001001, or 30001002 if the fetch fails.
            sendAccountInfo(context);
        }
        // 未登录，跳转到用户中心
        else {
            // The account app reports through the future: a visibility of 1 means an account is
            // usable, so its info is sent; the returned action, if any, then opens the matching
            // screen.
            UserCenterLauncher.requestLogin(context, new AccountManagerCallback<Bundle>() {
                @Override
                public void run(AccountManagerFuture<Bundle> future) {
                    try {
                        int result = future.getResult().getInt("visibility");
                        if (result == 1) {
                            sendAccountInfo(context);
                        }
                        final String action = future.getResult().getString("extra_activity_action");
                        launchByAction(action, context, appId);

                    } catch (OperationCanceledException e) {
                        e.printStackTrace();
                        // Cancellation, I/O and authenticator failures each post code 30003044
                        // with the exception message to the handler passed in.
                        sendErrorMessage(handler, e.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                        sendErrorMessage(handler, e.getMessage());
                    } catch (AuthenticatorException e) {
                        e.printStackTrace();
                        sendErrorMessage(handler, e.getMessage());
                    } catch (ActivityNotFoundException e) {
                        // A missing account-app screen is reported as 30003043 and, because it
                        // goes through dispatchMessage, also clears the stored handler.
                        UserEntity userEntity = new UserEntity(30003043,
                                "usercenter is not exist!", "", "");
                        dispatchMessage(handler, userEntity);
                    }
                }
            });
        }
    }

    @Override
    public void reqReSignin(Context context, Handler handler, String appId) {
        checkContext(context);
        this.handler = handler;
        if (!checkVersionSupported(context, handler)) {
            return;
        }
        // 已登录，跳转到用户中心重登
        if (isLogin(context, appId)) {
            // Only the auth screen is opened here; nothing is posted to the handler on this path.
            UserCenterLauncher.launchOpAuth(context, appId);
        }
        // 未登录，跳转到用户中心
        else {
            // Same login flow and error mapping as in reqToken.
            UserCenterLauncher.requestLogin(context, new AccountManagerCallback<Bundle>() {
                @Override
                public void run(AccountManagerFuture<Bundle> future) {
                    try {
                        int result = future.getResult().getInt("visibility");
                        if (result == 1) {
                            sendAccountInfo(context);
                        }
                        final String action = future.getResult().getString("extra_activity_action");
                        launchByAction(action, context, appId);

                    } catch (OperationCanceledException e) {
                        e.printStackTrace();
                        sendErrorMessage(handler, e.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                        sendErrorMessage(handler, e.getMessage());
                    } catch (AuthenticatorException e) {
                        e.printStackTrace();
                        sendErrorMessage(handler, e.getMessage());
                    } catch (ActivityNotFoundException e) {
                        UserEntity userEntity = new UserEntity(30003043,
                                "usercenter is not exist!", "", "");
                        dispatchMessage(handler, userEntity);
                    }
                }
            });
        }
    }

    @Override
    public void reqLogout(Context context, String appId) {
        // Logging out is handed to the account settings screen, opened with an empty app id.
        startAccountSettingActivity(context, "");
    }

    @Override
    public String reqAccountCountry(Context context) {
        return null;
    }

    @Override
    public String getUserName(Context context, String appId) {
        // For example, a cached version of 400 reads the user name, while 480 or higher reads the
        // account name; -1 for a missing package also takes the user-name path.
        int version = getCachedVersion(context);
        if (version >= 480) {
            return AccountProviderHelper.getAccountName(context, appId);
        } else {
            return AccountProviderHelper.getUserName(context, appId);
        }
    }

    @Override
    public String getAccountName(Context context, String appId) {
        return AccountProviderHelper.getAccountName(context, appId);
    }

    @Override
    public AccountEntity getAccountEntity(Context context, String appId) {
        // Returns null when logged out or when the provider has no result; the token is read again
        // from the provider, and device id and ssoid stay null.
        boolean isLoggedin = isLogin(context, appId);
        AccountEntity res = null;
        if (isLoggedin) {
            AccountResult result = AccountProviderHelper.getAccountResult(context, appId);
            if (result != null) {
                res = new AccountEntity();
                res.accountName = result.accountName;
                res.authToken = AccountProviderHelper.getToken(context, appId);
                res.deviceId = null;
                res.ssoid = null;
            }

        }
        return res;

    }

    @Override
    public void startAccountSettingActivity(Context context, String appId) {
        checkContext(context);
        // Versions from 480 open the account settings screen and older ones the main account-app
        // screen; a missing activity is only logged.
        int version = getCachedVersion(context);
        if (version >= 480) {
            try {
                UserCenterLauncher.launchAccountSetting(context, appId);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                UserCenterLauncher.launchUserCenter(context, appId);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getSignInAccount(Context context, String appId,
                                 AccountNameTask.onReqAccountCallback<com.heytap.usercenter.accountsdk.model.SignInAccount> onReqAccountCallback) {
        // onReqStart and onReqLoading fire before the token lookup.
        if (onReqAccountCallback != null) {
            onReqAccountCallback.onReqStart();
            onReqAccountCallback.onReqLoading();
        }
        // The token is read with an empty app id rather than the one passed in; a null or empty
        // token ends with code 1001 and no network call.
        String token = AccountProviderHelper.getToken(context, "");
        if (!TextUtils.isEmpty(token)) {
            requestUserInfo(context, token, onReqAccountCallback);
        } else {
            if (onReqAccountCallback != null) {
                signInAccount = new SignInAccount();
                signInAccount.isLogin = false;
                signInAccount.resultCode = "1001";
                signInAccount.resultMsg = ResultMessages.getOpMessage("1001");
                onReqAccountCallback.onReqFinish(signInAccount);
            }
        }
    }

    @Override
    public void reqSignInAccount(final Context context, String appId,
                                 final AccountNameTask.onReqAccountCallback<com.heytap.usercenter.accountsdk.model.SignInAccount> onReqAccountCallback) {
        if (onReqAccountCallback != null) {
            onReqAccountCallback.onReqStart();
            onReqAccountCallback.onReqLoading();
        }
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; result 30001001 supplies the token for loading user info, and any other
        // message, including 30003043 and 30003044, ends with code 1002.
        reqReSignin(context, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every sender in this class places a UserEntity in msg.obj.
                UserEntity data = (UserEntity) msg.obj;
                if (data != null && data.getResult() == 30001001) {
                    requestUserInfo(context, data.getAuthToken(), onReqAccountCallback);
                } else {
                    if (onReqAccountCallback != null) {
                        signInAccount = new SignInAccount();
                        signInAccount.isLogin = false;
                        signInAccount.resultCode = "1002";
                        signInAccount.resultMsg = ResultMessages.getOpMessage("1002");
                        onReqAccountCallback.onReqFinish(signInAccount);
                    }
                }
            }
        }, appId);
    }

    /**
     * Returns -1 when the account package is not installed or its info cannot be read, since every
     * exception is swallowed.
     */
    private static int readPackageVersion(Context pContext) {
        PackageManager pm = pContext.getPackageManager();
        int versionCode = -1;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(AccountConstants.ACCOUNT_PACKAGE_NAME, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * The task's bundle keys username and oplustoken become the entity's user name and auth token.
     */
    private void sendAccountInfo(Context context) {
        fetchAccountInfo(context, new AccountTokenTask.TaskCallback() {
            @Override
            public void onTaskSuccessfully(Bundle data) {
                UserEntity userEntity = new UserEntity();
                userEntity.setResult(30001001);
                userEntity.setResultMsg("success");
                userEntity.setUsername(data.getString("username"));
                userEntity.setAuthToken(data.getString("oplustoken"));
                sendSingleReqMessage(userEntity);
            }

            @Override
            public void onTaskFailed() {
                UserEntity userEntity = new UserEntity();
                userEntity.setResult(30001002);
                userEntity.setResultMsg("get account info failed");
                sendSingleReqMessage(userEntity);
            }
        });
    }


    /*
     * 单一请求类型的用户登录信息回传和结果状态回传，用于token，重新登录，且不回传usercenter账号
     */
    @Override
    public void sendSingleReqMessage(UserEntity userentity) {
        // Without a stored handler the entity is dropped, for example after an earlier
        // dispatchMessage has cleared it.
        if (handler != null) {
            dispatchMessage(handler, userentity);
        }
    }

    private void requestUserInfo(Context context, final String token,
                                 final AccountNameTask.onReqAccountCallback<com.heytap.usercenter.accountsdk.model.SignInAccount> onReqAccountCallback) {

        // The offline check only short-circuits when there is a callback to notify; with a null
        // callback the network request still runs.
        if (!NoNetworkUtil.isConnectNet(context) && onReqAccountCallback != null) {
            signInAccount = new SignInAccount();
            signInAccount.isLogin = false;
            signInAccount.resultCode = "2001";
            signInAccount.resultMsg = ResultMessages.getOpMessage("2001");
            onReqAccountCallback.onReqFinish(signInAccount);
            return;
        }

        // The cached package version is passed along with the token to OPNetworkHelper.
        int packageVersion = getCachedVersion(context);
        OPNetworkHelper.requestTask(context, packageVersion, token,
        new AccountNameTask.onReqAccountCallback<UCCommonResponse<BasicUserInfo>>() {
            @Override
            public void onReqFinish(UCCommonResponse<BasicUserInfo> userInfoResponse) {
                signInAccount = new SignInAccount();

                // Success maps to code 1000 with the token and user info; a server error keeps its
                // own code and message, except 3040, which gets the local text; a null response or
                // missing error object maps to 1003.
                if (userInfoResponse != null && userInfoResponse.isSuccess()) {
                    signInAccount.isLogin = true;
                    signInAccount.resultCode = "1000";
                    signInAccount.resultMsg = ResultMessages.getOpMessage("1000");
                    signInAccount.token = token;
                    signInAccount.userInfo = userInfoResponse.data;
                } else {
                    signInAccount.isLogin = false;

                    if ((userInfoResponse != null) && (userInfoResponse.error != null)) {
                        String errorCode = userInfoResponse.error.code;
                        signInAccount.resultCode = errorCode;
                        if ("3040".equals(signInAccount.resultCode)) {
                            signInAccount.resultMsg = ResultMessages.getOpMessage("3040");
                        } else {
                            signInAccount.resultMsg = userInfoResponse.error.message;
                        }
                    } else {
                        signInAccount.resultCode = "1003";
                        signInAccount.resultMsg = ResultMessages.getOpMessage("1003");
                    }
                }

                if (onReqAccountCallback != null) {
                    onReqAccountCallback.onReqFinish(signInAccount);
                }

            }

            @Override
            public void onReqStart() {

            }

            @Override
            public void onReqLoading() {

            }
        });
    }

    /**
     * Uses the first account of the configured type; with no account the callback is never called,
     * so no message reaches the handler.
     */
    private void fetchAccountInfo(Context context, final AccountTokenTask.TaskCallback taskCallback) {
        AccountTokenTask accountTokenTask = new AccountTokenTask();
        Account[] accounts = AccountManager.get(context).getAccountsByType(AccountConstants.ACCOUNT_TYPE);
        if (accounts.length <= 0) {
            return;
        }
        AccountManagerFuture<Bundle> future = AccountManager.get(context).getAuthToken(accounts[0],
                AccountConstants.ACCOUNT_TYPE, null, null, null, null);
        // Each call runs the task on its own new single-thread executor.
        accountTokenTask.executeOnExecutor(Executors.newSingleThreadExecutor(), future);
        accountTokenTask.setTaskCallback(taskCallback);
    }

    /**
     * Null or unknown actions open nothing; the three known actions map to the login, main and
     * auth screens.
     */
    private void launchByAction(String action, Context context, String appId) {
        if (action == null) {
            return;
        }
        if ("login".equals(action)) {
            UserCenterLauncher.launchLogin(context, appId);
        } else if ("usercenter".equals(action)) {
            UserCenterLauncher.launchUserCenter(context, appId);
        } else if ("opauth".equals(action)) {
            UserCenterLauncher.launchOpAuth(context, appId);
        }
    }

    /**
     * Unlike dispatchMessage, this leaves the stored handler field in place.
     */
    private static void sendErrorMessage(Handler handler, String errorMessage) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            UserEntity obj = new UserEntity(30003044, errorMessage, "", "");
            message.obj = obj;
            handler.sendMessage(message);
        }
    }

    /**
     * Lazily fills the static cache shared by all instances of this class.
     */
    private static int getCachedVersion(Context context) {
        if (cachedVersion < 0) {
            cachedVersion = readPackageVersion(context);
        }
        return cachedVersion;
    }

    /**
     * Example: a missing package gives -1 and a version of 349 both fail with the too-low error;
     * 350 passes.
     */
    private static boolean checkVersionSupported(Context context, Handler handler) {
        if (cachedVersion < 0)
            cachedVersion = readPackageVersion(context);
        if (cachedVersion < 350) { // minimum supported version
            sendErrorMessage(handler, "OP Account version is too low");
            return false;
        }
        return true;
    }

    private void checkContext(Context context) {
        if (context == null) {
            throw new NullPointerException("Please check context, it must not be null");
        }
    }

    private void dispatchMessage(Handler handler, UserEntity userEntity) {
        if (handler == null)
            return;
        // A new Message is built rather than taken from the handler's pool, and the field is
        // cleared afterwards, so a stored handler gets at most one reply through this path.
        Message message = new Message();
        message.obj = userEntity;
        handler.sendMessage(message);
        this.handler = null;
    }
}
