package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body for a zen result, built only through create. Its private constructor fills every
 * field after the implicit UserIdBody constructor has set mUserId from the saved user. SUCCESS and
 * FAIL are the string constants defined next to the "result" field.
 */
public class ResultBody extends UserIdBody {
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";

    @SerializedName("result")
    public String mZenResult;

    @SerializedName("timezone")
    public long mTimezone;

    @SerializedName("start_time")
    public long mStartTime;

    @SerializedName("zen_interval")
    public int mZenInterval;

    /**
     * Gson writes this list as a JSON array under "type"; with Gson's default settings a null list
     * is left out of the output.
     */
    @SerializedName("type")
    public ArrayList<String> mType;

    @SerializedName("th")
    public String mTh;

    private ResultBody(final long timezone, final long startTime, final int zenInterval, final String zenResult, final ArrayList<String> type, final String th) {
        mTimezone = timezone;
        mStartTime = startTime;
        mZenInterval = zenInterval;
        mZenResult = zenResult;
        mType = type;
        mTh = th;
    }

    public static ResultBody create(final long timezone, final long startTime, final int zenInterval, final String zenResult, final ArrayList<String> type, final String th) {
        return new ResultBody(timezone, startTime, zenInterval, zenResult, type, th);
    }

}
