/*
 * Shows a paged list of users who have joined a room, using the password from the "roomPassword"
 * extra. A pull-down refresh clears the list and reloads from offset 0, while a pull-up loads the
 * next page starting at the current list size. Each response is merged into the shared joinedUsers
 * list without duplicates, once on the callback thread and once on an RxJava io thread, and a
 * snapshot copy is then handed to the adapter on the main thread. refreshGeneration lets a
 * background merge that started before a later refresh drop its users. A room-expired or cancelled
 * WebSocket event closes the screen.
 */
package com.ixlalor.belnolia.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.belnolia.adapter.JoinedUserAdapter;
import com.ixlalor.belnolia.net.AvatarApi;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.net.entity.WebSocketEvent;
import com.ixlalor.belnolia.utils.AppLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.JoinRoomResponse;
import com.ixlalor.belnolia.net.entity.RoomData;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitedUserActivity extends BaseActivityNew {
    private String roomPassword;
    private SmartRefreshLayout refreshLayout;
    private MaterialHeader materialHeader;
    private RecyclerView avatarList;
    private JoinedUserAdapter userAdapter;
    /**
     * Server-reported total, updated only by refresh responses and shown in the toolbar title.
     */
    private int totalCount = 0;
    /**
     * Doubles as the lock for every read and write; the adapter is first built on this same list
     * and later receives copies through setUsers.
     */
    private List<JoinRoomResponse> joinedUsers;
    // Bumped under the joinedUsers lock on each pull-down refresh.
    private int refreshGeneration = 0;

    public InvitedUserActivity() {
        joinedUsers = new ArrayList<>();
    }

    /**
     * Duplicate detection relies on JoinRoomResponse.equals through contains, and null entries are
     * skipped. The lock is taken per user, so a refresh that clears the list can run between two
     * additions.
     */
    public void addUniqueUsers(ArrayList<JoinRoomResponse> newUsers) {
        if (newUsers.size() > 0) {
            for (JoinRoomResponse newUser : newUsers) {
                // 收到的加入用户如果在joinedUser中不存在则添加至joinedUser中
                synchronized (joinedUsers) {
                    if (newUser != null && !joinedUsers.contains(newUser)) {
                        joinedUsers.add(newUser);
                    }
                }
            }
        }
    }

    /**
     * The generation is captured on the calling thread. If a refresh bumps it before the io thread
     * reaches a user, that user and every later one are skipped, so a stale page cannot refill a
     * cleared list. Completion always triggers refreshUserList on the main thread, and errors are
     * ignored.
     */
    public void addUsersInBackground(List<JoinRoomResponse> newUsers) {
        // 后台线程中添加新用户 完成后回到主线程刷新UI
        final int generation = refreshGeneration;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                for (JoinRoomResponse newUser : newUsers) {
                    synchronized (joinedUsers) {
                        if (generation == refreshGeneration && newUser != null
                                && !joinedUsers.contains(newUser)) {
                            joinedUsers.add(newUser);
                        }
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(String s) {
                }

                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void onComplete() {
                    refreshUserList();
                }
            });
    }

    /**
     * Requests the window from the current size to size plus 20; with 40 users loaded it asks for
     * 40 to 60, and after a refresh has cleared the list it asks for 0 to 20.
     */
    public void loadUsers(boolean isRefresh) {
        AvatarApi.getRoomUsers(roomPassword, joinedUsers.size(), joinedUsers.size() + 20)
            .enqueue(new ZenCallback<RoomData>() {
                @Override
                public void onFailure(ZenException zenError) {
                    // 加载完成后 关闭加载样式
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }

                @Override
                public void onSuccess(Response<RoomData> response) {
                    RoomData roomData = response.body();
                    // 当正确获取到已加入房间用户时 添加至joinedUser并刷新UI
                    if (roomData.getStatusCode() == 0 && roomData.getUsers() != null) {
                        ArrayList<JoinRoomResponse> joinedUsers = roomData.getUsers();
                        addUniqueUsers(joinedUsers);
                        if (isRefresh) {
                            // Only a refresh resets the total; load-more pages keep the value from
                            // the last refresh.
                            totalCount = roomData.getTotal();
                        }

                        addUsersInBackground(joinedUsers);
                    } else {
                        // 关闭加载样式
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                }
            });
    }

    protected boolean isLoginRequired() {
        return false;
    }

    public void readRoomPassword() {
        roomPassword = getIntent().getStringExtra("roomPassword");
    }

    // 设置刷新回调函数
    public void setupRefresh() {
        // 下拉时移除joinedUser中的元素
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Bumping the generation and clearing under one lock means a background merge sees
                // either the old generation with the old list or the new generation with the empty
                // list.
                synchronized (joinedUsers) {
                    refreshGeneration++;
                    joinedUsers.clear();
                }
                loadUsers(true);
            }
        });

        // 上拉加载加入用户
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadUsers(false);
            }
        });
    }

    /**
     * Collections.copy needs a destination at least as long as the source, so the list is first
     * filled with the same number of nulls. The copy is made under the lock, giving the adapter a
     * snapshot that later merges cannot change. Both indicators are then stopped.
     */
    public void refreshUserList() {
        if (toolbar != null) {
            toolbar.setTitle(String.format(getString(R.string.number_of_people_joined),
                                       String.valueOf(totalCount)));
        }

        // 讲joinedUsers转化成ArrayList后更新UI
        ArrayList<JoinRoomResponse> newUsers;
        synchronized (joinedUsers) {
            newUsers = new ArrayList<>(
                Arrays.asList(new JoinRoomResponse[joinedUsers.size()]));
            Collections.copy(newUsers, joinedUsers);
        }
        userAdapter.setUsers(newUsers);

        // 加载完成后关闭加载样式
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @SuppressLint("ResourceAsColor")
    public void initView() {
        if (toolbar != null) {
            toolbar.setTitle(String.format(getString(R.string.number_of_people_joined),
                                       String.valueOf(totalCount)));
        }

        // 设置recyclerView
        userAdapter = new JoinedUserAdapter(this, joinedUsers);
        avatarList = findViewById(R.id.avatar_list);
        // 设置布局管理器
        avatarList.setLayoutManager(new LinearLayoutManager(this));
        avatarList.setAdapter(userAdapter);

        // 设置上拉下拉刷新样式
        refreshLayout = findViewById(R.id.refreshLayout);
        materialHeader = findViewById(R.id.mMaterialHeader);
        materialHeader.setColorSchemeResources(R.color.color_black, R.color.color_black);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Asks for an initial pull-down refresh, which is handled by the listener registered in
        // setupRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // readRoomPassword comes before any load that needs the password, and setupRefresh comes
        // after initView because refreshLayout is assigned there.
        setContentView(R.layout.activity_invited_user);
        BreathApplication.addActivity(this);
        EventBus.getDefault().register(this);
        readRoomPassword();
        initView();
        setupRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebSocketEvent webSocketEvent) {
        AppLog.log("InvitedUserActivity", "Receive WebSocketEvent:" + webSocketEvent.type);
        // Only ROOM_EXPIRED and CANCEL_ROOM close the page; every other event type is ignored.
        switch (webSocketEvent.type) {
            case ROOM_EXPIRED:
            case CANCEL_ROOM:
                // WebSocket通知房间过期或取消 则关闭当前页面
                finish();
                break;
            default:
                break;
        }
    }
}
