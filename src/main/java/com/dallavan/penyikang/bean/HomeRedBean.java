package com.dallavan.penyikang.bean;

/**
 * Reply of the unread check: body "0" when nothing is unread.
 */
public class HomeRedBean {
    private int code;
    /**
     * A string, so it is compared with "0" as text, not as a number.
     */
    private String body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
