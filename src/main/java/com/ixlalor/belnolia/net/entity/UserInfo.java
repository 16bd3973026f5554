package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The 21-day challenge status of one user, as the zen service keeps it.
 */
public class UserInfo extends StatusCode {

    @SerializedName("user_status")
    public UserStatus mUserStatus;

    public static class UserStatus {

        @SerializedName("uid")
        public String mUid;

        /** Days of zen in all. */
        @SerializedName("days")
        public int mDays;

        /** Days in a row in the current 21-day challenge. */
        @SerializedName("days21")
        public int mDays21;

        /** Challenges joined. */
        @SerializedName("number21")
        public int mNumber21;

        @SerializedName("medals")
        public List<Medal> mMedals;
    }

    public static class Medal {

        @SerializedName("name")
        public String mName;

        /** Seconds since the epoch. */
        @SerializedName("gain_time")
        public long mGainTime;

        /** Share of users this one beat, 0 to 1. */
        @SerializedName("beat")
        public double mBeat;

        @SerializedName("rank")
        public int mRank;
    }
}
