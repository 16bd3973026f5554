/*
 * Describes a room as the response reports it, mapped by Gson onto the BaseStatus fields and
 * exposed through plain getters and setters. Keys that are missing from the JSON leave the strings
 * null and the ints 0.
 */
package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

public class JoinRoomCheckResponse extends BaseStatus {

    @SerializedName("room_name")
    private String roomName;

    private int ttl;

    @SerializedName("room_password")
    private String roomPassword;

    @SerializedName("minutes_passed")
    private int minutesPassed;

    @SerializedName("room_theme")
    private String roomTheme;

    /**
     * This field and minutesPassed stay 0 when their key is missing, and a caller cannot tell that
     * apart from a real 0.
     */
    @SerializedName("room_zen_interval")
    private int roomZenInterval;

    public int getMinutesPassed() {
        return minutesPassed;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public int getRoomZenInterval() {
        return roomZenInterval;
    }

    public int getTtl() {
        return ttl;
    }

    public void setMinutesPassed(int minutesPassed) {
        this.minutesPassed = minutesPassed;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public void setRoomZenInterval(int roomZenInterval) {
        this.roomZenInterval = roomZenInterval;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }
}
