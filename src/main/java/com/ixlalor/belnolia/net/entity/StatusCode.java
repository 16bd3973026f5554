package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the zen service replies: status 0 is success, 1 an argument error, 2 out of the event
 * period, 3 an invalid user (see ErrorHandlerCallAdapterFactory).
 */
public class StatusCode {

    @SerializedName("status")
    public int mStatus;
}
