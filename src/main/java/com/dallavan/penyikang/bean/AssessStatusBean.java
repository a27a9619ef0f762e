package com.dallavan.penyikang.bean;

/**
 * Reply whose body is a state string (assessment state, home hint).
 */
public class AssessStatusBean {
    private int code;
    /**
     * A string, so states are compared as text.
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
