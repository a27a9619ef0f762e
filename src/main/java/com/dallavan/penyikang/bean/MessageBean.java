/*
 * Holds a code and a list of category rows. Each row pairs an int type with its latest text, a
 * creation time and a read flag, and every field except the type is a string. No field is checked.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the message categories.
 */
public class MessageBean {
    private int code;
    /**
     * Null when never set. MessageFragment copies the rows only when this is non-null, and it
     * shows its empty state when the copy has no rows.
     */
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One category: its type, newest text and time, read flag "0" when unread.
     */
    public static class BodyBean {
        /**
         * An int, so a missing type reads as 0.
         */
        private int type;
        private String content;
        private String create_TIME;
        private String read_FLAG;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_TIME() {
            return create_TIME;
        }

        public void setCreate_TIME(String create_TIME) {
            this.create_TIME = create_TIME;
        }

        public String getRead_FLAG() {
            return read_FLAG;
        }

        public void setRead_FLAG(String read_FLAG) {
            this.read_FLAG = read_FLAG;
        }
    }
}
