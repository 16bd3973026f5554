/*
 * Base request body whose constructor reads the saved user id, so each instance, and each
 * subclass, is stamped with the current user when it is built. A later change of the saved user
 * does not alter bodies that already exist.
 */
package com.ixlalor.belnolia.net.entity;

import com.google.gson.annotations.SerializedName;

public class UserIdBody implements Request {

    @SerializedName("uid")
    public String mUserId;

    protected UserIdBody() {
        mUserId = VirtualUser.getSavedUser();
    }

    public static UserIdBody create() {
        return new UserIdBody();
    }

}
