/*
 * Keeps a WebSocket link checked by a repeating alarm. onCreate initialises the reconnect helper,
 * registers a receiver for a private heartbeat action and schedules a one-shot alarm. Each time
 * the alarm fires, the receiver reads the shared ConnectionState.connected flag: if it is set, a
 * heartbeat event is posted; if not, a reconnect is forced. It then clears the flag, sends a
 * heartbeat and schedules the next alarm, so the flag must be set true again before the next tick
 * or that tick takes the reconnect path. onDestroy closes the socket, unregisters the receiver and
 * cancels the pending alarm.
 */
package com.ixlalor.belnolia.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import com.ixlalor.belnolia.net.entity.WebSocketEvent;
import com.ixlalor.belnolia.net.socket.ConnectionState;
import com.ixlalor.belnolia.net.entity.MessageType;
import com.ixlalor.belnolia.net.socket.ReconnectManager;
import com.ixlalor.belnolia.net.socket.SocketManager;
import com.ixlalor.belnolia.utils.AppLog;

import com.google.gson.Gson;
import com.ixlalor.belnolia.net.entity.BaseStatus;

import org.greenrobot.eventbus.EventBus;

public class JWebSocketClientService extends Service {
    private static final String HEART = "com.ixlalor.belnolia.action.HEART";
    private LocalBinder binder = new LocalBinder();
    @Override
    public IBinder onBind(Intent intent) {
        AppLog.info("JWebSocketClientService", "onBind");
        return binder;
    }
    public class LocalBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }
    HeartbeatReceiver heartbeatReceiver = new HeartbeatReceiver();
    private AlarmManager alarmManager;
    private PendingIntent heartbeatIntent;
    /**
     * Each alarm fires once and the receiver schedules the next one, so ticks come about 10
     * seconds apart.
     */
    private long heartbeatIntervalMs = 10 * 1000;

    /**
     * Counts consecutive ticks that found the link down; a connected tick resets it to 0.
     */
    private int missedHeartbeats = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        ReconnectManager.init();
        registerHeartbeatReceiver();
        scheduleHeartbeat();
        AppLog.info("JWebSocketClientService", "onCreate");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        SocketManager.getInstance().close();
        // Unregistering the receiver before cancelling means an alarm firing in between has no
        // receiver and cannot reschedule itself.
        unregisterReceiver(heartbeatReceiver);
        cancelHeartbeat();
        AppLog.info("JWebSocketClientService", "onDestroy");
    }

    private class HeartbeatReceiver extends BroadcastReceiver {
        private String lastAction = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            AppLog.info("JWebSocketClientService","isConnected:"+ ConnectionState.connected+","+SocketManager.getInstance().isConnected());

            // Only the heartbeat action runs the connection check, but the missed-count check and
            // the rescheduling below run for any intent delivered here.
            if(HEART.equals(lastAction)){
                if(ConnectionState.connected)
                { // 连接良好，不需要重连
                    WebSocketEvent eventMessage = new WebSocketEvent();
                    eventMessage.type = MessageType.HEART;
                    EventBus.getDefault().post(eventMessage);
                    missedHeartbeats = 0;
                }
                else {
                    SocketManager.getInstance().close();
                    SocketManager.getInstance().connect();
                    ReconnectManager.getInstance().reconnect();
                    missedHeartbeats++;
                }
                // The flag is cleared on every tick, so the next tick sees it true only if it was
                // set again in the meantime.
                ConnectionState.connected = false;
                SocketManager.getInstance().sendHeartbeat();
            }
            // At 10 second ticks, passing 1000 misses takes 1001 ticks, roughly 2.8 hours without
            // a connection. Because the counter is not reset here, an ERROR event with status 2500
            // is then posted on every further missed tick until a connected tick sets the count
            // back to 0.
            if(missedHeartbeats > 1000)
            {
                WebSocketEvent eventMessage = new WebSocketEvent();

                BaseStatus baseStatus = new BaseStatus();
                baseStatus.setStatusCode(2500);
                eventMessage.content = new Gson().toJson(baseStatus);
                eventMessage.type = MessageType.ERROR;
                EventBus.getDefault().post(eventMessage);
            }

            // Alarms are one-shot, so without this call the heartbeat would stop after the first
            // tick.
            scheduleHeartbeat();
        }
    }
    public void registerHeartbeatReceiver() {
        IntentFilter filter = new IntentFilter();

        filter.addAction(HEART);
        registerReceiver(heartbeatReceiver, filter);
    }
    /**
     * The same request code 0 and the same intent give back the same PendingIntent, so each call
     * replaces the pending alarm rather than adding another. On Android M and later,
     * setExactAndAllowWhileIdle lets the alarm fire during Doze. From KitKat, setExact is needed
     * because set became inexact. Before KitKat, set was already exact.
     */
    public void scheduleHeartbeat() {
        alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(HEART);
        intent.setPackage(getPackageName());

        heartbeatIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime()+heartbeatIntervalMs, heartbeatIntent);
        } else {
            if (Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + heartbeatIntervalMs,
                        heartbeatIntent);
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() +
                                heartbeatIntervalMs, heartbeatIntent);
            }
        }
    }
    /**
     * Both fields are only assigned in scheduleHeartbeat, so this guard covers a cancel before any
     * alarm was scheduled.
     */
    public void cancelHeartbeat() {
        if (alarmManager != null && heartbeatIntent != null)
            alarmManager.cancel(heartbeatIntent);
    }
}
