/*
 * Carries a tapped day's position and date string in a mutable object; both are set after
 * construction, so position reads 0 until set.
 */
package com.dallavan.penyikang.bean;

/**
 * Posted when a bookable day is tapped.
 */
public class ChooseBigDateEventBean {
    private int position;
    private String date;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
