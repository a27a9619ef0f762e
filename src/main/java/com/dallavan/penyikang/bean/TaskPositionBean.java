package com.dallavan.penyikang.bean;

/**
 * Posted when a task row is tapped.
 */
public class TaskPositionBean {
    /**
     * A primitive int, so an event posted without setPosition carries 0.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
