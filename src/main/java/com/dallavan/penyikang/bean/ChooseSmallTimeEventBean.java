/*
 * Carries a tapped slot's position, timeId and date in a mutable object with plain accessors.
 * Nothing here links timeId to date, so a sender sets all three; unset strings stay null.
 */
package com.dallavan.penyikang.bean;

/**
 * Posted when a free slot is tapped.
 */
public class ChooseSmallTimeEventBean {
    private int position;
    private String timeId;
    private String date;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
