package com.ixlalor.belnolia.net.entity;

/**
 * One upcoming alarm, schedule or to-do shown before a zen session; type 0 alarm, 1 schedule,
 * 2 to-do.
 */
public class NotificationData {

    private String title;
    private String detail;
    private int type;
    private long time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
