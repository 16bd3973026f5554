/*
 * Wraps a list of BreathData records under the JSON key "data", so Gson reads or writes them as
 * one object.
 */
package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BreathDataBody {

    @SerializedName("data")
    private List<BreathData> data;

    public List<BreathData> getData() {
        return data;
    }

    public void setData(List<BreathData> data) {
        this.data = data;
    }
}
