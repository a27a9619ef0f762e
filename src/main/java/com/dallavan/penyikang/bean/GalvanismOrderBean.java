/*
 * Holds the therapy-booking reply: an int code and a body of three strings, state, url and
 * question_id, with plain accessors.
 */
package com.dallavan.penyikang.bean;

/**
 * Reply of the booking state of a therapy type.
 */
public class GalvanismOrderBean {
    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The state, and the past-history page for state 4.
     */
    public static class BodyBean {
        /**
         * A string, so a test for state 4 compares the text "4" with equals rather than a number.
         */
        private String state;
        private String url;
        /**
         * Read separately from url; nothing here ties one to the other or requires either to be
         * set.
         */
        private String question_id;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }
    }
}
