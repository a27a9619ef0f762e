package com.dallavan.penyikang.bean;

/**
 * One image cell: a path or URL, or "" for the add cell.
 */
public class FeedbackImgBean {
    private String img;

    /**
     * Pass "" for the add cell, since that string is what marks it.
     */
    public FeedbackImgBean(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
