/*
 * Holds the questionnaire reply: an int code and a list of questionnaires, each with id,
 * question_NAME, url and create_TIME strings and plain accessors.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with questionnaires; a url of "1" is the voiding diary.
 */
public class HealthQuestionnaireBean {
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
     * One questionnaire.
     */
    public static class BodyBean {
        /**
         * A string, unlike the int ids of the training replies.
         */
        private String id;
        private String question_NAME;
        /**
         * Holds either a page address or the marker "1". Tell them apart with equals, since == on
         * a String compares references.
         */
        private String url;
        /**
         * Kept as text; nothing here parses or sorts by it.
         */
        private String create_TIME;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuestion_NAME() {
            return question_NAME;
        }

        public void setQuestion_NAME(String question_NAME) {
            this.question_NAME = question_NAME;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCreate_TIME() {
            return create_TIME;
        }

        public void setCreate_TIME(String create_TIME) {
            this.create_TIME = create_TIME;
        }
    }
}
