/*
 * Holds a list of training records under an integer code, where each record is a nested BodyBean
 * whose getters and setters only store and return values. Start date and start time are kept as
 * two separate strings, so any combined moment has to be assembled by the caller.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

public class TrainHistoryBean   {

    private int code;
    /**
     * Null until set. setBody stores the given list reference as is, so the same list object can
     * also be handed to TrainListHistoryBean, which holds elements of this type.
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

    public static class BodyBean {

        private String id;
        private String pfd_USER_ID;
        private String jgdm;
        private String start_DATE;
        private String start_TIME;
        private int type;
        private String type_NAME;
        /**
         * length is text, not a number, so summing durations needs parsing first, and a null or
         * non-numeric value must be handled there.
         */
        private String length;
        /**
         * Any int is accepted, and an unset value reads 0, the same as an explicit 0.
         */
        private int is_DEL;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPfd_USER_ID() {
            return pfd_USER_ID;
        }

        public void setPfd_USER_ID(String pfd_USER_ID) {
            this.pfd_USER_ID = pfd_USER_ID;
        }

        public String getJgdm() {
            return jgdm;
        }

        public void setJgdm(String jgdm) {
            this.jgdm = jgdm;
        }

        public String getStart_DATE() {
            return start_DATE;
        }

        public void setStart_DATE(String start_DATE) {
            this.start_DATE = start_DATE;
        }

        public String getStart_TIME() {
            return start_TIME;
        }

        public void setStart_TIME(String start_TIME) {
            this.start_TIME = start_TIME;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_NAME() {
            return type_NAME;
        }

        public void setType_NAME(String type_NAME) {
            this.type_NAME = type_NAME;
        }

        public int getIs_DEL() {
            return is_DEL;
        }

        public void setIs_DEL(int is_DEL) {
            this.is_DEL = is_DEL;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }
    }
}
