/*
 * Adds to the BaseStatus fields a sample of room users as JoinRoomResponse entries and a user
 * count. The list and the count come from separate keys, and nothing here ties the list size to
 * userCount.
 */
package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JoinRoomData extends BaseStatus{

    @SerializedName("sample_users")
    private ArrayList<JoinRoomResponse> sampleUsers;

    @SerializedName("user_count")
    private int userCount;

    public ArrayList<JoinRoomResponse> getSampleUsers() {
        return sampleUsers;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setSampleUsers(ArrayList<JoinRoomResponse> sampleUsers) {
        this.sampleUsers = sampleUsers;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
