/*
 * Adds to StatusCode the joined count, which arrives as a string under "joined_count"; toString
 * prints it as JSON.
 */
package com.ixlalor.belnolia.net.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class JoinedCount extends StatusCode {

    @SerializedName("joined_count")
    public String mCount;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
