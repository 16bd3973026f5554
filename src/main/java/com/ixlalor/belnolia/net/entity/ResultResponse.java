/*
 * Adds to StatusCode a "clear_data" flag, which toString prints next to the inherited mStatus.
 */
package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

public class ResultResponse extends StatusCode {

    @SerializedName("clear_data")
    private boolean clearData;

    @Override
    public String toString() {
        return "ResultResponse{" +
                "clearData=" + clearData +
                ", mStatus=" + mStatus +
                '}';
    }
}
