// Stand-in for the account SDK's login mode setting: only the default mode is used here.
package com.ixlalor.accountsdk.config;

public enum LoginMode {
    DEFAULT
}
