/*
 * Carries an int type fixed at construction and a position set afterwards; position reads 0 until
 * setPosition runs, the same as the first cell.
 */
package com.dallavan.penyikang.bean;

/**
 * Posted by an image cell: 1 add, 2 delete, 3 view.
 */
public class FeedbackEventBean {
    private int type;
    private int position;

    public FeedbackEventBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
