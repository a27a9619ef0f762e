/*
 * Carries a numeric code and a list of report entries. Each entry has an id, a type, a type name
 * and a time, all kept as strings. Fields are filled through setters and read back as given, and
 * body stays null until it is set.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the user's reports.
 */
public class InspectionReportBean {
    private int code;
    /**
     * Can be null as well as empty, so code that looks for reports has to handle both cases.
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
     * One report.
     */
    public static class BodyBean {
        private String id;
        private String type;
        private String type_NAME;
        /**
         * The time stays a string as received, and no date parsing happens in this class.
         */
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_NAME() {
            return type_NAME;
        }

        public void setType_NAME(String type_NAME) {
            this.type_NAME = type_NAME;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
