package com.ixlalor.belnolia.net.entity;

/**
 * Body of the zen space service replies: code 0 is success, msg tells why not, data is the
 * answer.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccessful() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
