/*
 * Holds version data under an integer code, as one nested BodyBean of five strings with plain
 * accessors and no checks.
 */
package com.dallavan.penyikang.bean;

public class VersionBean   {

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

    public static class BodyBean {

        private String id;
        private String text;
        /**
         * Version values are strings, so compareTo works character by character. "10" sorts before
         * "9" because '1' precedes '9', so a numeric comparison needs the parts parsed first.
         */
        private String version_NUM;
        private String d_ADDRESS;
        /**
         * Set independently of version_NUM, and nothing here relates the two values, so any
         * ordering between them is up to the caller.
         */
        private String version_NUM_MIN;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getD_ADDRESS() {
            return d_ADDRESS;
        }

        public void setD_ADDRESS(String d_ADDRESS) {
            this.d_ADDRESS = d_ADDRESS;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getVersion_NUM() {
            return version_NUM;
        }

        public void setVersion_NUM(String version_NUM) {
            this.version_NUM = version_NUM;
        }

        public String getVersion_NUM_MIN() {
            return version_NUM_MIN;
        }

        public void setVersion_NUM_MIN(String version_NUM_MIN) {
            this.version_NUM_MIN = version_NUM_MIN;
        }
    }
}
