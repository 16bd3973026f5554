package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.net.entity.MessageType;
import com.ixlalor.belnolia.net.entity.WebSocketEvent;
import com.ixlalor.belnolia.service.JWebSocketClientService;
import com.ixlalor.belnolia.utils.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import zenserver.ZenServer;

/**
 * The "We" rooms against the server stand-in. The stand-in serves the room calls over HTTP but no
 * room web socket, so the socket's replies are posted the way SocketManager posts them.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Before
    public void answerOnMainThread() {
        // As on a phone, Retrofit answers on the main thread (it picks its Android platform by the VM's name).
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Runs the main looper until the activity has started another one, or 5 s have passed. */
    private static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void post(MessageType type, String content) {
        WebSocketEvent event = new WebSocketEvent();
        event.type = type;
        event.content = content;
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownerCreatesRoomWaitsAndSharesTheLink() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PrefsUtil.putString(app, "oneplus_username", "Ann");
        RoomSettingActivity setting = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_room_next).performClick();
        Intent toRoom = shadowOf(setting).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), toRoom.getComponent().getClassName());
        assertEquals("Ann", toRoom.getStringExtra("room_name"));
        assertEquals(0, toRoom.getIntExtra("role_type", -1));

        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, JWebSocketClientService.class),
                Robolectric.setupService(JWebSocketClientService.class).onBind(null));
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, toRoom).setup().get();
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        post(MessageType.CREATEROOM, "{\"status_code\":0,\"room_password\":\"123456\"}");
        assertEquals(room.getString(R.string.room_code, "123456"),
                ((TextView) room.findViewById(R.id.room_password_text)).getText().toString());
        post(MessageType.SELF_JOIN, "{\"status_code\":0,\"room_name\":\"Ann\",\"room_zen_interval\":30,"
                + "\"share_link\":\"https://zen.example/zenwe?room=123456\",\"is_room_owner\":true}");
        post(MessageType.USER_JOIN, "{\"status_code\":0,\"user_count\":2,\"sample_users\":[{\"uid\":\"friend\","
                + "\"user_name\":\"Bo\"}]}");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        room.findViewById(R.id.invite_friends).performClick();
        Intent chooser = shadowOf(room).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("zenwe?room=123456"));

        post(MessageType.CANCEL_ROOM, null);
        assertTrue(room.isFinishing());
    }

    @Test
    public void friendJoinsByPasswordAndWrongPasswordIsRefused() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ZenServer.Room room = server.server.openRoom("owner", "Ann", 30);

        JoinRoomActivity wrong = Robolectric.buildActivity(JoinRoomActivity.class).setup().get();
        ((EditText) wrong.findViewById(R.id.room_pass)).setText("000000".equals(room.password) ? "111111" : "000000");
        assertNull(awaitNextActivity(wrong));
        assertEquals(app.getString(R.string.get_room_data_error), ShadowToast.getTextOfLatestToast());

        JoinRoomActivity join = Robolectric.buildActivity(JoinRoomActivity.class).setup().get();
        ((EditText) join.findViewById(R.id.room_pass)).setText(room.password);
        Intent next = awaitNextActivity(join);
        assertEquals(InvitedSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(room.password, next.getStringExtra("room_password"));
        assertEquals("30", SettingsActivity.getDuration(app));

        InvitedSettingActivity invited = Robolectric.buildActivity(InvitedSettingActivity.class, next).setup().get();
        ((EditText) invited.findViewById(R.id.user_et)).setText("Bo");
        invited.findViewById(R.id.next).performClick();
        Intent rules = shadowOf(invited).getNextStartedActivity();
        assertEquals(ConfirmationInvitedActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("Bo", rules.getStringExtra("user_name"));
    }
}
