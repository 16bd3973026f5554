/*
 * Adds to StatusCode one Event whose start and end times stay as raw JSON strings, with constants
 * 0 and 1 named for its int status.
 */
package com.ixlalor.belnolia.net.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class EventStatus extends StatusCode {

    @SerializedName("event")
    public Event mEvent;

    /**
     * Builds a new Gson on each call, so the text is JSON under the serialized key names, with the
     * nested event included.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class Event {
        public static final int INACTIVE_PERIOD = 0;
        public static final int ACTIVE_PERIOD = 1;

        @SerializedName("end_time")
        public String mEndTime;

        @SerializedName("start_time")
        public String mStartTime;

        @SerializedName("status")
        public int mStatus;

    }

}
