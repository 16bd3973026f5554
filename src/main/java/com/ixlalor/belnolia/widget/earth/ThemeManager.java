package com.ixlalor.belnolia.widget.earth;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.net.AvatarApi;
import com.ixlalor.belnolia.net.entity.JoinRoomResponse;
import com.ixlalor.belnolia.net.entity.RoomData;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.EventTracker;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.widget.NiceImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The zen themes ("theme_sea", "theme_universer", "theme_grass", "theme_blue", "theme_yellow"):
 * their art, title, video and tracking value, and the room members shown on a themed screen.
 */
public class ThemeManager {
    private static final String TAG = "ThemeManager";
    private static final String THEME_PREFIX = "theme_";
    private static volatile ThemeManager instance;

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Background of a theme; an unknown name gets the sea theme's.
     */
    public int getThemeResId(String theme) {
        if ("theme_universer".equals(theme)) {
            return R.drawable.bg_theme_universer;
        } else if ("theme_grass".equals(theme)) {
            return R.drawable.bg_theme_grass;
        } else if ("theme_blue".equals(theme)) {
            return R.drawable.bg_theme_blue;
        } else if ("theme_yellow".equals(theme)) {
            return R.drawable.bg_theme_yellow;
        }
        return R.drawable.bg_theme_sea;
    }

    public int getThemeRes(String theme) {
        return getThemeResId(theme);
    }

    public int getTitleRes(String theme) {
        if ("theme_universer".equals(theme)) {
            return R.string.theme_title_universer;
        } else if ("theme_grass".equals(theme)) {
            return R.string.theme_title_grass;
        } else if ("theme_blue".equals(theme)) {
            return R.string.theme_title_blue;
        } else if ("theme_yellow".equals(theme)) {
            return R.string.theme_title_yellow;
        }
        return R.string.theme_title_sea;
    }

    /**
     * The theme's looping video, a raw resource named after the theme. A theme without one fails
     * to prepare and its background shows instead.
     */
    public String getVideoPath(Context context, String theme) {
        return "android.resource://" + context.getPackageName() + "/raw/" + theme;
    }

    /**
     * The theme name without its prefix, e.g. "theme_sea" gives "sea".
     */
    public String getTrackValue(String theme) {
        if (theme != null && theme.startsWith(THEME_PREFIX)) {
            return theme.substring(THEME_PREFIX.length());
        }
        return theme;
    }

    public void setWhiteNoiseState(Context context, String state) {
        EventTracker.track(context, "page_home", "white_noise", state);
    }

    /**
     * The th field of a session result: its start (seconds), length (minutes) and types as JSON.
     */
    public String buildInviteParams(String start, String interval, ArrayList<String> types) {
        JsonObject params = new JsonObject();
        params.addProperty("start_time", start);
        params.addProperty("zen_interval", interval);
        JsonArray typeArray = new JsonArray();
        for (String type : types) {
            typeArray.add(type);
        }
        params.add("type", typeArray);
        return params.toString();
    }

    /**
     * Loads the members of the stored room and shows the number and up to four avatars; the
     * layout is hidden when the room cannot be read.
     */
    public void showAvatars(Activity activity, NiceImageView first, NiceImageView second, NiceImageView third,
                            NiceImageView fourth, TextView numbers, LinearLayout layout) {
        String code = PrefsUtil.getString(activity, "room_code_key");
        final NiceImageView[] avatars = {first, second, third, fourth};
        AvatarApi.getRoomUsers(code, 0, avatars.length).enqueue(new ZenCallback<RoomData>() {
            @Override
            public void onSuccess(Response<RoomData> response) {
                RoomData roomData = response.body();
                if (activity.isDestroyed() || roomData == null || roomData.getStatusCode() != 0
                        || roomData.getUsers() == null) {
                    layout.setVisibility(View.GONE);
                    return;
                }
                List<JoinRoomResponse> users = roomData.getUsers();
                numbers.setText(activity.getString(R.string.room_finish_zen_numbers, String.valueOf(roomData.getTotal())));
                for (int i = 0; i < avatars.length; i++) {
                    if (i < users.size()) {
                        Glide.with(activity).load(users.get(i).getPhotoUrl()).into(avatars[i]);
                        avatars[i].setVisibility(View.VISIBLE);
                    } else {
                        avatars[i].setVisibility(View.GONE);
                    }
                }
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(ZenException e) {
                AppLog.d(TAG, "showAvatars onFailure");
                layout.setVisibility(View.GONE);
            }
        });
    }
}
