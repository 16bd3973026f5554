package com.ixlalor.belnolia.net.entity;

/**
 * Posted on EventBus with a newer 21-day user status, so open screens redraw the medals.
 */
public class UpdateUserInfoEvent {
    public UserInfo.UserStatus userStatus;

    public UpdateUserInfoEvent(UserInfo.UserStatus userStatus) {
        this.userStatus = userStatus;
    }
}
