/*
 * Describes one user in a room together with that room's state, and serves as the element type of
 * the user lists in JoinRoomData, RoomData, UserDisConnectResponse and UserLeaveResponse. Gson
 * fills it through the @SerializedName keys, and through the field names where no key is given.
 * Two instances are equal when their uid matches, so list and set operations treat entries for the
 * same user as one even when their other fields differ. The avatar Bitmap lives only in memory and
 * must be set by the caller.
 */
package com.ixlalor.belnolia.net.entity;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JoinRoomResponse extends BaseStatus implements Serializable {

    @SerializedName("minutes_passed")
    private int minutesPassed;

    @SerializedName("room_name")
    private String roomName;
    @SerializedName("room_create_at")
    private long roomCreateAt;

    /**
     * Read from the JSON key "uid", the field name itself. It is the only identity used by equals
     * and hashCode, so it has to be set before an instance goes into a hash-based collection.
     */
    private String uid;

    @SerializedName("room_password")
    private String roomPassword;

    @SerializedName("share_link")
    private String shareLink;

    private int ttl;

    @SerializedName("is_room_owner")
    private boolean isRoomOwner;

    @SerializedName("room_theme")
    private String roomTheme;

    @SerializedName("room_zen_interval")
    private int roomZenInterval;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("photo_url")
    private String photoUrl;

    /**
     * Because the field is transient, Gson skips it both ways and Java serialization drops it. A
     * copy made through Serializable comes back with a null avatar.
     */
    private transient Bitmap avataBitmap;

    /**
     * Compares uid alone and ignores every other field, including the bitmap and the room data.
     * Through instanceof, an instance of a subclass can also match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof JoinRoomResponse) {
            JoinRoomResponse tmp = (JoinRoomResponse) obj;
            return this.uid.equals(tmp.uid);
        }

        return false;
    }

    /**
     * Stays consistent with equals: equal uids give equal hashes, and a null uid hashes to 0.
     */
    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }

    public Bitmap getAvataBitmap() {
        return avataBitmap;
    }

    public int getMinutesPassed() {
        return minutesPassed;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getRoomCreateAt() {
        return roomCreateAt;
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

    public String getShareLink() {
        return shareLink;
    }

    public int getTtl() {
        return ttl;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isRoomOwner() {
        return isRoomOwner;
    }

    public void setAvataBitmap(Bitmap avataBitmap) {
        this.avataBitmap = avataBitmap;
    }

    public void setMinutesPassed(int minutesPassed) {
        this.minutesPassed = minutesPassed;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRoomCreateAt(long roomCreateAt) {
        this.roomCreateAt = roomCreateAt;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomOwner(boolean roomOwner) {
        isRoomOwner = roomOwner;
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

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
