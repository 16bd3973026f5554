/*
 * Tests walk the room flows screen by screen. Helpers open Ann's room from the settings screen, or
 * join Bo through the password, name and rules screens, and each entry binds the socket service by
 * hand. Between phones the test swaps the stored room uid and calls stepAway, and closeSocket
 * destroys whatever service is still open after a test. The first test checks the room code, the
 * share link, the member count on both phones, rejoining from the home, the member list and the
 * start of the zen. The second checks that a closed room's code no longer joins.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.service.JWebSocketClientService;
import com.ixlalor.belnolia.utils.PreferencesUtil;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.RoomUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The "We" rooms against the server stand-in: its room calls and its room web socket. One process
 * plays each phone in turn, told apart by the room uid the app keeps: a phone steps away by closing
 * its room screen and the socket's service (its user stays in the room, as after a lost connection).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Holds the service of whichever phone is active. enterRoom sets it and stepAway clears it, so
     * at most one is left for closeSocket.
     */
    private ServiceController<JWebSocketClientService> socketService;

    @Before
    public void answerOnMainThread() {
        // As on a phone, Retrofit answers on the main thread (it picks its Android platform by the VM's name).
        System.setProperty("java.vm.name", "Dalvik");
    }

    @After
    public void closeSocket() {
        // Null when the last phone has already stepped away.
        if (socketService != null) {
            socketService.destroy();
        }
    }

    /** Runs the main looper until the activity has started another one, or 5 s have passed. */
    private static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        // 100 passes of idle plus a 50 ms sleep give the 5 s. Returning null lets a caller assert
        // that nothing started.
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

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the room screen; its bindService creates the socket's service, as BIND_AUTO_CREATE does. */
    private ActivityController<RoomActivity> enterRoom(Intent intent) {
        Application app = ApplicationProvider.getApplicationContext();
        // The controller is built before the activity so its binder can be registered. Robolectric
        // then hands that binder to RoomActivity's bindService for this component.
        socketService = Robolectric.buildService(JWebSocketClientService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, JWebSocketClientService.class),
                socketService.get().onBind(null));
        ActivityController<RoomActivity> room = Robolectric.buildActivity(RoomActivity.class, intent).setup();
        // The service's onCreate runs after the activity has been set up and has bound to that
        // same instance.
        socketService.create();
        return room;
    }

    /** The phone steps away: its room screen and socket close without leaving the room. */
    private void stepAway(ActivityController<RoomActivity> room) {
        // The activity goes through pause, stop and destroy in order, as a real close would.
        room.pause().stop().destroy();
        socketService.destroy();
        // Cleared so neither the next enterRoom nor closeSocket touches a destroyed controller.
        socketService = null;
    }

    /** Ann opens a room from the room settings; the server gives it a code. */
    private ActivityController<RoomActivity> ownerOpensRoom() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Stored before the settings screen is built; Bo's room later shows this name as its
        // subtitle.
        PrefsUtil.putString(app, "oneplus_username", "Ann");
        RoomSettingActivity setting = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_room_next).performClick();
        Intent toRoom = shadowOf(setting).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), toRoom.getComponent().getClassName());
        ActivityController<RoomActivity> owner = enterRoom(toRoom);
        // The room is usable once its title reports one person joined.
        ServerRule.waitFor(() -> text(owner.get(), R.id.title_view).equals(app.getString(R.string.number_of_people_joined, "1")));
        return owner;
    }

    /** Bo, on another phone, joins by the room's password through the join screens. */
    private ActivityController<RoomActivity> friendJoins(String password) throws Exception {
        JoinRoomActivity join = Robolectric.buildActivity(JoinRoomActivity.class).setup().get();
        ((EditText) join.findViewById(R.id.room_pass)).setText(password);
        // Typing the password is enough to move on with no click. The poll waits for the join
        // screen to start InvitedSettingActivity.
        Intent next = awaitNextActivity(join);
        assertEquals(InvitedSettingActivity.class.getName(), next.getComponent().getClassName());
        InvitedSettingActivity invited = Robolectric.buildActivity(InvitedSettingActivity.class, next).setup().get();
        ((EditText) invited.findViewById(R.id.user_et)).setText("Bo");
        invited.findViewById(R.id.next).performClick();
        Intent rules = shadowOf(invited).getNextStartedActivity();
        ConfirmationInvitedActivity confirm = Robolectric.buildActivity(ConfirmationInvitedActivity.class, rules).setup().get();
        confirm.findViewById(R.id.button).performClick();
        return enterRoom(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void friendJoinsByPasswordBothRoomsListTwoAndOwnerStartsTheZen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        String twoJoined = app.getString(R.string.number_of_people_joined, "2");
        ActivityController<RoomActivity> owner = ownerOpensRoom();
        String code = text(owner.get(), R.id.room_password_text);
        // The password is whatever follows the code text's last space; for text ending in "1234"
        // it is "1234". The assert rebuilds the text from room_code to confirm that format.
        String password = code.substring(code.lastIndexOf(' ') + 1);
        assertEquals(app.getString(R.string.room_code, password), code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Invite starts a chooser whose EXTRA_INTENT holds the share text, which must end in the
        // room link carrying this password.
        owner.get().findViewById(R.id.invite_friends).performClick();
        Intent share = shadowOf(owner.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/zenwe?room=" + password));
        stepAway(owner);

        // Ann's uid is kept for later and then removed, so the join runs as a new phone under its
        // own uid.
        String ownerUid = RoomUtil.getUid(app);
        PrefsUtil.remove(app, "room_uid_key");
        ActivityController<RoomActivity> friend = friendJoins(password);
        ServerRule.waitFor(() -> text(friend.get(), R.id.title_view).equals(twoJoined));
        // Bo's room shows the owner's name and a one-minute duration.
        assertEquals("Ann", text(friend.get(), R.id.sub_title_view));
        assertEquals("Duration 1 minute", text(friend.get(), R.id.sub_title_view2));
        stepAway(friend);

        // Back on Ann's phone, the home offers to go back to her room.
        PrefsUtil.putString(app, "room_uid_key", ownerUid);
        // These flags and grants are set before the home is built, so its setup runs with them in
        // place.
        PrefsUtil.putBoolean(app, "isRunGuide", true);
        PrefsUtil.putBoolean(app, "first_in_zenmode", true);
        PreferencesUtil.setHasAccessNetworkPermission(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // The rejoin offer appears only after the home hears back, so the test waits for an
        // AlertDialog and then accepts it.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent reenter = awaitNextActivity(home);
        assertEquals(RoomActivity.class.getName(), reenter.getComponent().getClassName());
        // Rejoining binds a fresh socket service, and the room must still count both members.
        ActivityController<RoomActivity> back = enterRoom(reenter);
        ServerRule.waitFor(() -> text(back.get(), R.id.title_view).equals(twoJoined));
        back.get().findViewById(R.id.more_view).performClick();
        // more_view's started intent is replayed to open the member list screen.
        InvitedUserActivity members = Robolectric.buildActivity(InvitedUserActivity.class,
                shadowOf(back.get()).getNextStartedActivity()).setup().get();
        RecyclerView.Adapter<?> list = ((RecyclerView) members.findViewById(R.id.avatar_list)).getAdapter();
        // The list loads when its pull-to-refresh, started on open, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Ann and Bo, once the refresh's call has answered.
        ServerRule.waitFor(() -> list.getItemCount() == 2);

        // start_zoom must start InBreathModeActivity; the poll waits for it.
        back.get().findViewById(R.id.start_zoom).performClick();
        Intent zen = awaitNextActivity(back.get());
        assertEquals(InBreathModeActivity.class.getName(), zen.getComponent().getClassName());
    }

    @Test
    public void ownerClosingTheRoomCancelsIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ActivityController<RoomActivity> owner = ownerOpensRoom();
        String code = text(owner.get(), R.id.room_password_text);
        // Closing asks first; the positive button closes the room, and after idling the screen is
        // finishing.
        owner.get().findViewById(R.id.close_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(owner.get().isFinishing());

        // With the uid removed, another phone tries the closed room's password. Nothing starts
        // within 5 s, and the join screen shows get_room_data_error as a toast.
        PrefsUtil.remove(app, "room_uid_key");
        JoinRoomActivity join = Robolectric.buildActivity(JoinRoomActivity.class).setup().get();
        ((EditText) join.findViewById(R.id.room_pass)).setText(code.substring(code.lastIndexOf(' ') + 1));
        assertNull(awaitNextActivity(join));
        assertEquals(app.getString(R.string.get_room_data_error), ShadowToast.getTextOfLatestToast());
    }
}
