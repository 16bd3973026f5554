/*
 * Adds to the StatusCode fields a list of BreathData records under "data" and a long under
 * "download_timestamp".
 */
package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BreathDownload extends StatusCode {

    @SerializedName("data")
    private List<BreathData> data;

    @SerializedName("download_timestamp")
    private long timestamp;

    public List<BreathData> getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setData(List<BreathData> data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Prints the timestamp before the list, and each entry of the list is printed through
        // BreathData.toString.
        return "BreathDownload{" +
                "timestamp=" + timestamp +
                ", data=" + data +
                '}';
    }
}
