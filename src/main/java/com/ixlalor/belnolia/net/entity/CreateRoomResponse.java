/*
 * Adds to the BaseStatus fields the room password from "room_password" and the share link from
 * "share_link", both filled by Gson.
 */
package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

public class CreateRoomResponse extends BaseStatus {

    @SerializedName("room_password")
    private String roomPassword;

    @SerializedName("share_link")
    private String shareLink;

    public String getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

}
