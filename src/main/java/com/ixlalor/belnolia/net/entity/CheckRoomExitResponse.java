/*
 * Adds to the BaseStatus fields the numbers of the user's old joined room ("room_joined") and old
 * owned room ("room_owned"). Gson leaves either one null when its key is absent from the JSON.
 */
package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

public class CheckRoomExitResponse extends BaseStatus {

    //用户加入的旧的房间的房间号
    @SerializedName("room_joined")
    private String roomJoined;

    //用户创建的旧的房间的房间号
    @SerializedName("room_owned")
    private String roomOwned;

    public String getRoomJoined() {
        return roomJoined;
    }

    public String getRoomOwned() {
        return roomOwned;
    }

    public void setRoomJoined(String roomJoined) {
        this.roomJoined = roomJoined;
    }

    public void setRoomOwned(String roomOwned) {
        this.roomOwned = roomOwned;
    }
}
