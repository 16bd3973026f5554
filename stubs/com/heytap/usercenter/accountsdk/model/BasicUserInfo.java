// Stand-in for the account service's user profile: a plain holder, every field empty until set.
package com.heytap.usercenter.accountsdk.model;

public class BasicUserInfo {
    public String accountName;
    public String avatarUrl;
    public String ssoid;
    public String userName;
    public String boundPhone;
    public String boundEmail;
    public long validTime;
}
