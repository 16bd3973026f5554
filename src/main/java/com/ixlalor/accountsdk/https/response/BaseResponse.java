/*
 * Generic envelope for server JSON replies, with helpers that pass results to an AccountResult
 * callback. onNext reports success only when ret is "1" and otherwise forwards the server's
 * errCode and errMsg. onError turns exceptions into code and message pairs.
 */
package com.ixlalor.accountsdk.https.response;

import android.text.TextUtils;

import com.ixlalor.accountsdk.data.AccountResult;

import java.io.IOException;

import retrofit2.HttpException;

public class BaseResponse<T> {

    /**
     * {
     * "ret": "1",
     * "errCode": "0",
     * "errMsg": "string",
     * "data": {}
     * }
     */

    public String ret;
    public String errCode;
    public String errMsg;

    public T data;

    public boolean isSuccess() {
        // TextUtils.equals is null-safe, so a missing ret counts as failure.
        if (TextUtils.equals(ret, "1")) {
            return true;
        }
        return false;
    }

    public static void onError(Throwable throwable, AccountResult accountResult) {
        String errCode = "";
        String errMsg = "";

        // Checks run in order. A business error keeps its own code. A retrofit HttpException,
        // which is not an IOException, gives its HTTP status, such as "401". Other IOExceptions, a
        // socket timeout for example, give "600" with a "Net error:" prefix, and anything else
        // gives "700".
        if (throwable instanceof BusinessException) {
            BusinessException businessException = (BusinessException) throwable;
            errCode = businessException.getCode();
            errMsg = businessException.getMsg();
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;

            errCode = httpException.code() + "";
            errMsg = httpException.message();
        } else if (throwable instanceof IOException) {
            errCode = "600";
            errMsg = "Net error:" + throwable.getMessage();
        }else {
            errCode = "700";
            errMsg = "Unknown error:" + throwable.getMessage();
        }

        accountResult.onFailure(errCode, errMsg);
    }

    public static void onNext(BaseResponse baseBean, AccountResult accountResult) {
        if (baseBean.isSuccess()) {
            // data is passed as parsed and may be null.
            accountResult.onSuccess(baseBean.data);
        } else {
            accountResult.onFailure(baseBean.errCode, baseBean.errMsg);
        }
    }
    
}
