// Stand-in for the kinds of page the account SDK's login screen shows.
package com.ixlalor.accountsdk.ui.login;

public enum LoginCategory {
    LOGIN,
    HEYAUTH,
    NORMAL
}
