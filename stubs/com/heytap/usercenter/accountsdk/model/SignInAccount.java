// Stand-in for the account service's sign-in answer: a plain holder.
package com.heytap.usercenter.accountsdk.model;

public class SignInAccount {
    public boolean isLogin;
    public String resultCode;
    public String resultMsg;
    public String token;
    public BasicUserInfo userInfo;
}
