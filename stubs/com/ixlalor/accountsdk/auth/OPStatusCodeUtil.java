// Stand-in for the account SDK's status messages: a plain message per result code.
package com.ixlalor.accountsdk.auth;

public class OPStatusCodeUtil {

    public static String matchResultMsg(String code) {
        if ("3040".equals(code)) {
            return "The sign-in has expired";
        }
        return "Account error " + code;
    }
}
