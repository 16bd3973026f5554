// Stand-in for the account SDK's account answer; token is the account token it was asked with.
package com.ixlalor.accountsdk.data.bean;

public class AccountBean {
    public String token;
}
