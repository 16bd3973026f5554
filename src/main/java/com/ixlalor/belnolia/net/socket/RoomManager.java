/*
 * Builds each room request as a fresh JsonObject and hands it to the shared SocketManager, which
 * adds the message type and sends it. No state is kept between calls. Replies do not come back
 * from these methods: they arrive later through SocketManager's EventBus posts. The boolean that
 * send returns is dropped, so callers cannot tell whether a request was queued or why it failed.
 */
package com.ixlalor.belnolia.net.socket;

import com.google.gson.JsonObject;
import com.ixlalor.belnolia.net.entity.MessageType;

/**
 * The room requests sent over the room socket; their replies come back as WebSocketEvents
 * (CREATEROOM, SELF_JOIN, USER_LEAVE, START_ZEN).
 */
public class RoomManager {
    private static final RoomManager INSTANCE = new RoomManager();

    public static RoomManager getInstance() {
        return INSTANCE;
    }

    public void createRoom(String roomName, String roomTime) {
        JsonObject fields = new JsonObject();
        fields.addProperty("room_name", roomName);
        // The interval goes out as the exact string the caller passed, without parsing or checks.
        fields.addProperty("room_zen_interval", roomTime);
        SocketManager.getInstance().send(MessageType.CREATEROOM, fields);
    }

    public void joinRoom(String roomPassword, String userName, String avatarUrl) {
        JsonObject fields = new JsonObject();
        fields.addProperty("room_password", roomPassword);
        fields.addProperty("user_name", userName);
        fields.addProperty("photo_url", avatarUrl);
        SocketManager.getInstance().send(MessageType.SELF_JOIN, fields);
    }

    public void leaveRoom(String roomPassword, boolean isOwner) {
        JsonObject fields = new JsonObject();
        fields.addProperty("room_password", roomPassword);
        fields.addProperty("is_room_owner", isOwner);
        SocketManager.getInstance().send(MessageType.USER_LEAVE, fields);
    }

    public void startZen(String roomPassword) {
        JsonObject fields = new JsonObject();
        fields.addProperty("room_password", roomPassword);
        SocketManager.getInstance().send(MessageType.START_ZEN, fields);
    }
}
