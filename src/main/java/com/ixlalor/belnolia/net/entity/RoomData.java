/*
 * A room listing made of a user total and a list of users. With no @SerializedName, Gson maps them
 * by the field names "total" and "users", so renaming a field changes its key.
 */
package com.ixlalor.belnolia.net.entity;

import java.util.ArrayList;

public class RoomData extends BaseStatus {

    private int total;

    private ArrayList<JoinRoomResponse> users;

    public int getTotal() {
        return total;
    }

    public ArrayList<JoinRoomResponse> getUsers() {
        return users;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUsers(ArrayList<JoinRoomResponse> users) {
        this.users = users;
    }
}
