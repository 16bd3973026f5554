/*
 * Holds one focus session record that Gson maps to and from JSON by the @SerializedName keys, and
 * that createContentValues turns into a ContentValues row. The JSON keys and the row keys differ
 * for the times ("start_time" in JSON, "start" in the row), so renaming one side does not carry
 * over to the other. BreathDataBody and BreathDownload carry lists of these records.
 */
package com.ixlalor.belnolia.net.entity;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

public class BreathData {

    // 专注开始时间

    @SerializedName("start_time")
    private long startTime;

    //专注结束时间
    @SerializedName("end_time")
    private long endTime;

    //本次专注的分钟数
    @SerializedName("minutes")
    private int minutes;

    // 专注被中断次数
    @SerializedName("interrupts")
    private int interrupts;

    /**
     * data1 to data3 default to "", so a record built by the implicit no-arg constructor, or
     * parsed from JSON that lacks these keys, puts empty strings into the row rather than null.
     */
    @SerializedName("data1")
    private String data1 = "";

    @SerializedName("data2")
    private String data2 = "";

    @SerializedName("data3")
    private String data3 = "";

    /**
     * Copies each field under its row key and adds "sync" fixed at 1, so every row built here
     * carries the same sync value whatever the record holds; for example, startTime 1000 and
     * minutes 25 give start=1000, minutes=25 and sync=1.
     */
    public ContentValues createContentValues() {
        ContentValues contentValues = new ContentValues();

        contentValues.put("start", startTime);
        contentValues.put("end", endTime);
        contentValues.put("minutes", minutes);
        contentValues.put("interrupts", interrupts);
        contentValues.put("data1", data1);
        contentValues.put("data2", data2);
        contentValues.put("data3", data3);
        contentValues.put("sync", 1);
        return contentValues;
    }

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }

    public String getData3() {
        return data3;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getInterrupts() {
        return interrupts;
    }

    public int getMinutes() {
        return minutes;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setInterrupts(int interrupts) {
        this.interrupts = interrupts;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "BreathData{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", minutes=" + minutes +
                ", interrupts=" + interrupts +
                ", data1='" + data1 + '\'' +
                ", data2='" + data2 + '\'' +
                ", data3='" + data3 + '\'' +
                '}';
    }
}
