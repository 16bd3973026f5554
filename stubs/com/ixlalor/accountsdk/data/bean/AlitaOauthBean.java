// Stand-in for the account SDK's oauth answer.
package com.ixlalor.accountsdk.data.bean;

public class AlitaOauthBean {
    public String access_token;
}
