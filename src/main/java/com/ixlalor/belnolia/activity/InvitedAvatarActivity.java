/*
 * Lets an invited user pick an avatar from a server list shown in a three-column grid, and returns
 * the choice to the caller. initView wires the adapter, the grid and the save button, then calls
 * loadAvatars. loadAvatars fetches the list through AvatarApi and, if the avatar passed in by the
 * caller is present, highlights it and scrolls to it. The swipe-refresh spinner serves only as a
 * loading indicator. Save returns the last clicked avatar under "REQUEST_AVATAR_KEY" with
 * RESULT_OK.
 */
package com.ixlalor.belnolia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlalor.belnolia.adapter.AvatarAdapter;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.net.AvatarApi;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.RoomUtil;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.net.entity.AvatarResponse;

import retrofit2.Response;

import java.util.ArrayList;

public class InvitedAvatarActivity extends com.ixlalor.belnolia.activity.BaseActivityNew {
    private ArrayList<String> avatars = new ArrayList<String>();
    private RecyclerView avatarList;
    private SwipeRefreshLayout refreshLayout;
    private AvatarAdapter avatarAdapter;
    /**
     * Set only by an item click. The preselection made in loadAvatars does not set it, so saving
     * without a click returns null.
     */
    private String selectedAvatar;
    /**
     * Avatar string from the "REQUEST_AVATAR_POSITION" extra. It is looked up in the loaded list
     * by equality, not used as an index.
     */
    private String initialAvatar;

    /**
     * Index -1 means not found and is ignored; otherwise the position goes both to the
     * RecyclerView and to its layout manager.
     */
    private void scrollToAvatar(int index) {
        if (index != -1) {
            avatarList.scrollToPosition(index);
            avatarList.getLayoutManager().scrollToPosition(index);
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    public void loadAvatars() {
        // The spinner is cleared on every outcome: failure, non-zero status and success.
        refreshLayout.setRefreshing(true);
        AvatarApi.getAvatars().enqueue((new ZenCallback<AvatarResponse>() {
            @Override
            public void onFailure(ZenException error) {
                refreshLayout.setRefreshing(false);
                RoomUtil.showToast(InvitedAvatarActivity.this, getString(R.string.get_room_data_error));
            }

            @Override
            public void onSuccess(Response<AvatarResponse> response) {
                AvatarResponse data = response.body();
                // Status code 0 is the only success. Any other value keeps the current list and
                // shows the same error toast as a network failure.
                if (data.getStatusCode() == 0) {
                    // The adapter receives the new list, replacing the one given to its
                    // constructor.
                    avatars = data.getAvatars();
                    avatarAdapter.setData(avatars);
                    // If initialAvatar is not in the list, indexOf returns -1 and nothing is
                    // selected or scrolled.
                    int index = avatars.indexOf(initialAvatar);
                    if (index >= 0) {
                        scrollToAvatar(index);
                        avatarAdapter.setSelection(index);
                    }
                    AppLog.log("InvitedAvatarActivity", "avatarList:" + avatarAdapter.getItemCount());
                } else {
                    RoomUtil.showToast(InvitedAvatarActivity.this, getString(R.string.get_room_data_error));
                }
                refreshLayout.setRefreshing(false);
            }
        }));
    }

    public void initView() {
        if (this.toolbar != null) {
            this.toolbar.setTitle(getResources().getString(R.string.invited_selete_avatar));
        }
        // The adapter starts with the empty list, which loadAvatars replaces once the request
        // succeeds.
        avatarAdapter = new AvatarAdapter(this, avatars);
        initialAvatar = getIntent().getStringExtra("REQUEST_AVATAR_POSITION");

        avatarList = (RecyclerView) findViewById(R.id.avatar_list);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        avatarList.setLayoutManager(manager);
        avatarList.setAdapter(avatarAdapter);

        avatarAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.avatar_header_view, null));
        avatarAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.avatar_footer_view, null));
        avatarAdapter.setOnItemClickListener(new AvatarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only records the choice; nothing is returned until the save button is pressed.
                selectedAvatar = avatarAdapter.getItem(position);
            }
        });

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        // With pull-to-refresh disabled, the layout serves only as the spinner that loadAvatars
        // turns on and off.
        refreshLayout.setEnabled(false);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent backIntent = new Intent();
                backIntent.putExtra("REQUEST_AVATAR_KEY", selectedAvatar);
                setResult(RESULT_OK, backIntent);
                // The result is set before onBackPressed so that it is delivered when the activity
                // finishes.
                onBackPressed();
            }
        });

        // Called last because its callbacks use refreshLayout and avatarAdapter, both assigned
        // above.
        loadAvatars();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_avatar);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
