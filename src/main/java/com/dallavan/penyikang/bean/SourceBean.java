/*
 * Holds a numeric code and a bare list of source names as strings, with no per-item object. The
 * list is null until it is set.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the patient sources of a hospital.
 */
public class SourceBean {
    private int code;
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
