// Stand-in for the account SDK's server error: the errCode and errMsg of a failed answer.
package com.ixlalor.accountsdk.https.response;

public class BusinessException extends RuntimeException {
    private final String code;
    private final String msg;

    public BusinessException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
