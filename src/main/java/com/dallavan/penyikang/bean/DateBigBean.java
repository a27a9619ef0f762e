/*
 * Holds one grid cell's date and name strings and four independent flags, all false until set,
 * with plain accessors.
 */
package com.dallavan.penyikang.bean;

/**
 * One cell of the two-week booking grid.
 */
public class DateBigBean {
    private String date;
    private String name;
    /**
     * No rule here ties the flags together, so choose can be true while canChoose is false; the
     * screen must keep them consistent.
     */
    private boolean empty;
    private boolean init;
    private boolean choose;
    private boolean canChoose;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isCanChoose() {
        return canChoose;
    }

    public void setCanChoose(boolean canChoose) {
        this.canChoose = canChoose;
    }
}
