package com.zalvifen.fileviewer.reader.manipulation.model;

/** The day's free uses granted by rewarded ads: the day it was given for, and how many are left. */
public final class UserReward {
    private String date;
    private int count;

    public UserReward(String date, int count) {
        this.date = date;
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** The uses left. */
    public int remaining() {
        return count;
    }
}
