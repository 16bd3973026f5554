package com.ixlalor.belnolia.net.entity;

/**
 * A room web-socket message posted on EventBus: its kind and the JSON text it carried.
 */
public class WebSocketEvent {
    public MessageType type;
    public String content;
}
