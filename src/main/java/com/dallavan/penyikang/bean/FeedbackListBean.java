/*
 * Holds the earlier-feedback reply: an int code and a list of entries, each a content string and a
 * create_TIME string, with plain accessors.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the user's earlier feedback.
 */
public class FeedbackListBean {
    private int code;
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
     * One feedback.
     */
    public static class BodyBean {
        private String content;
        /**
         * Kept as text; nothing here parses or sorts by it, so entries stay in the order they were
         * set.
         */
        private String create_TIME;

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
    }
}
