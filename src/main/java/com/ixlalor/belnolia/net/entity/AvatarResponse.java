package com.ixlalor.belnolia.net.entity;

import java.util.ArrayList;

/**
 * The avatar urls a room user may pick from.
 */
public class AvatarResponse extends BaseStatus {

    private ArrayList<String> avatars;

    public ArrayList<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(ArrayList<String> avatars) {
        this.avatars = avatars;
    }
}
