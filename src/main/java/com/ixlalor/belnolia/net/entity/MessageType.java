package com.ixlalor.belnolia.net.entity;

/**
 * Kinds of room web-socket messages, carried in WebSocketEvent.type.
 */
public enum MessageType {
    HEART,
    ERROR,
    CONNECT,
    RECONNECT,
    DISCONNECT,
    NETWORK_EVENT,
    CREATEROOM,
    SELF_JOIN,
    USER_JOIN,
    USER_LEAVE,
    USER_DISCONNECT,
    START_ZEN,
    ZEN_CANCEL,
    ZEN_ERROR,
    CANCEL_ROOM,
    ROOM_EXPIRED
}
