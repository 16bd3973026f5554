package com.ixlalor.belnolia.net.entity;

import java.util.List;

/**
 * The avatar urls a room user may pick from.
 */
public class AvatarResponse extends BaseStatus {

    private List<String> avatars;

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }
}
