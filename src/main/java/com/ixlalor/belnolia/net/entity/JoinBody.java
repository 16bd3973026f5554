/*
 * Request body that adds a timezone and start and end time strings to the inherited uid; it is
 * built only through create.
 */
package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

public class JoinBody extends UserIdBody{

    @SerializedName("timezone")
    public String mTimezone;

    @SerializedName("start_time")
    public String mStartTime;

    @SerializedName("end_time")
    public String mEndTime;

    /**
     * The implicit super() runs UserIdBody's constructor first, so mUserId already holds the id
     * from VirtualUser.getSavedUser when these fields are set.
     */
    private JoinBody(final String timezone, final String startTime, final String endTime) {
        mTimezone = timezone;
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public static JoinBody create(final String timezone, final String startTime, final String endTime) {
        return new JoinBody(timezone, startTime, endTime);
    }

}
