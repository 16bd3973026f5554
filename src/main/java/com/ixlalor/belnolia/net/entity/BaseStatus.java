package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the room service replies and socket messages: status code 0 is success.
 */
public class BaseStatus implements Serializable {

    @SerializedName("status_code")
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
