package com.ixlalor.belnolia.receiver;

/**
 * What the widget shows: total zen minutes, the minutes of the latest session and the number of
 * sessions.
 */
public class ZenStats {

    private final int totalMinutes;
    private final int lastZenTime;
    private final int totalTimes;

    public ZenStats(int totalMinutes, int lastZenTime, int totalTimes) {
        this.totalMinutes = totalMinutes;
        this.lastZenTime = lastZenTime;
        this.totalTimes = totalTimes;
    }

    public int getTotalMinutes() {
        return totalMinutes;
    }

    public int getLastZenTime() {
        return lastZenTime;
    }

    public int getTotalTimes() {
        return totalTimes;
    }
}
