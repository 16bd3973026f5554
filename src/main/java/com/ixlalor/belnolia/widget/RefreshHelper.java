package com.ixlalor.belnolia.widget;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlalor.belnolia.data.AccountRepo;
import com.ixlalor.belnolia.net.account.AccountManager2;

/**
 * Pull-to-refresh of the older profile and medal screens: pulling syncs the signed-in account's
 * data; the pull is offered only while an account is signed in.
 */
public class RefreshHelper {

    public static void setup(Activity activity, SwipeRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshListener(() -> {
            AccountRepo.Companion.getInstance().syncAccountInfo(false);
            // The sync reports its end to the newer screens only, so the spinner stops here.
            refreshLayout.setRefreshing(false);
        });
        updateState(refreshLayout);
    }

    public static void updateState(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(AccountManager2.INSTANCE.isLoggedIn());
        }
    }

    public static void reset(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            updateState(refreshLayout);
        }
    }
}
