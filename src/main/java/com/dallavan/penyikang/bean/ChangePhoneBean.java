package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply of the user check: the phone numbers already holding the typed record.
 */
public class ChangePhoneBean {
    private int code;
    /**
     * An empty list means no number holds the record yet.
     */
    private List<String> body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getBody() {
        return body;
    }

    public void setBody(List<String> body) {
        this.body = body;
    }
}
