/*
 * Adds to the BaseStatus fields only the room's zen interval from "room_zen_interval", which stays
 * 0 when the key is absent.
 */
package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

public class StartZenResponse extends BaseStatus {

    @SerializedName("room_zen_interval")
    private int roomZenInterval;

    public int getRoomZenInterval() {
        return roomZenInterval;
    }

    public void setRoomZenInterval(int roomZenInterval) {
        this.roomZenInterval = roomZenInterval;
    }
}
