/*
 * Holds a code and a body with two page addresses, a question id and an int edit switch. All
 * fields are plain slots with no checks.
 */
package com.dallavan.penyikang.bean;

/**
 * Reply with the read and edit page addresses of a page type.
 */
public class UrlBean {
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
     * The page addresses, the question id and whether editing is allowed (1).
     */
    public static class BodyBean {
        /**
         * The read and edit addresses are independent, and choosing between them by isEdit is left
         * to the caller.
         */
        private String read;
        private String edit;
        private String questionId;
        /**
         * An int rather than a boolean: only 1 allows editing, so a missing value (0) or any other
         * number means read-only.
         */
        private int isEdit;

        public String getRead() {
            return read;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public String getEdit() {
            return edit;
        }

        public void setEdit(String edit) {
            this.edit = edit;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public int getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(int isEdit) {
            this.isEdit = isEdit;
        }
    }
}
