/*
 * Wraps a UserInfo that may be null and gives fallback values for its id and handle.
 */
package com.briberen.sysapi.content.pm;

import android.content.pm.UserInfo;
import android.os.UserHandle;

import androidx.annotation.RestrictTo;

public class UserInfoWrapper {
    private final UserInfo userInfo;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public UserInfoWrapper(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getUserId() {
        // A null UserInfo gives -1 here and null from getUserHandle.
        return this.userInfo != null ? this.userInfo.id : -1;
    }

    public UserHandle getUserHandle() {
        return this.userInfo != null ? this.userInfo.getUserHandle() : null;
    }

    public boolean isUserEnabled() {
        return userInfo.isEnabled();
    }
}
