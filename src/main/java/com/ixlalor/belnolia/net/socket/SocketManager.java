/*
 * Keeps one OkHttp web socket to the room endpoint and turns its callbacks into EventBus posts.
 * connect opens a socket only when none is held and a host is known. The listener's onClosed and
 * onFailure both go through lost, which clears the socket only if it is still the current one, so
 * a late callback from a socket that was already replaced posts nothing. send calls connect first,
 * then writes the type onto the caller's object and queues the text. The listener sets the open
 * flag and ConnectionState.connected; close clears only the open flag.
 */
package com.ixlalor.belnolia.net.socket;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.EncryptHelper;
import com.ixlalor.belnolia.net.entity.MessageType;
import com.ixlalor.belnolia.net.entity.WebSocketEvent;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.RoomUtil;

import org.greenrobot.eventbus.EventBus;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The room web socket ("v1/room/socket" on the app's server, as ws/wss). Each message is a JSON
 * object whose "type" names a MessageType; it is posted on EventBus as a WebSocketEvent with the
 * message text as content. Opening posts CONNECT, losing the socket posts DISCONNECT.
 */
public class SocketManager {
    private static final String TAG = "SocketManager";
    private static final SocketManager INSTANCE = new SocketManager();

    private final OkHttpClient client = new OkHttpClient();
    private WebSocket webSocket;
    private boolean open = false;

    public static SocketManager getInstance() {
        return INSTANCE;
    }

    private static String socketUrl() {
        String host = EncryptHelper.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        // replaceFirst changes only the leading four letters, so http becomes ws and https becomes
        // wss. The path is appended directly, so the host must already end with a slash.
        return host.replaceFirst("^http", "ws") + "v1/room/socket?uid="
                + RoomUtil.getUid(BreathApplication.getContext());
    }

    public synchronized void connect() {
        String url = socketUrl();
        // A held socket blocks a second connect even while it is still opening. With no host the
        // url is null and nothing is opened, and send then returns false.
        if (url == null || webSocket != null) {
            return;
        }
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                open = true;
                ConnectionState.connected = true;
                post(MessageType.CONNECT, null);
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                // Any incoming text counts as hearing from the server for the heartbeat, even text
                // that then fails to parse.
                ConnectionState.connected = true;
                try {
                    JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                    // Text that is not a JSON object, a missing "type" field or an unknown type
                    // name each throw a RuntimeException. The catch below logs it and drops the
                    // message.
                    post(MessageType.valueOf(message.get("type").getAsString()), text);
                } catch (RuntimeException e) {
                    AppLog.error(TAG, "message:" + e.getMessage());
                }
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                lost(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                AppLog.error(TAG, "failure:" + t.getMessage());
                lost(socket);
            }
        });
    }

    private synchronized void lost(WebSocket socket) {
        if (socket == webSocket) {
            webSocket = null;
            open = false;
            post(MessageType.DISCONNECT, null);
        }
    }

    private static void post(MessageType type, String content) {
        WebSocketEvent event = new WebSocketEvent();
        event.type = type;
        event.content = content;
        EventBus.getDefault().post(event);
    }

    public synchronized boolean isConnected() {
        return open;
    }

    public synchronized void close() {
        if (webSocket != null) {
            // Code 1000 is a normal closure. webSocket is nulled here, so the later onClosed for
            // this socket fails the identity check in lost, and close posts no DISCONNECT.
            webSocket.close(1000, null);
            webSocket = null;
        }
        open = false;
    }

    /**
     * Sends a message of the given type with its fields; connects first when no socket is open
     * (the message then waits in the socket's queue until it opens).
     */
    public synchronized boolean send(MessageType type, JsonObject fields) {
        connect();
        if (webSocket == null) {
            return false;
        }
        // This changes the caller's object in place, and any "type" property already on it is
        // overwritten.
        fields.addProperty("type", type.name());
        // OkHttp's send returns false once the socket is closing or its outgoing queue is full.
        return webSocket.send(fields.toString());
    }

    public void sendHeartbeat() {
        // The heartbeat carries only its type. If no socket is held, send opens one first, so each
        // tick can also reconnect.
        send(MessageType.HEART, new JsonObject());
    }
}
