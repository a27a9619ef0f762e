/*
 * Holds a report as an integer code plus one nested body, which pairs an InfoBean of string fields
 * with a list of strings under img. Every accessor only stores or returns a value. The body and
 * InfoBean implement Serializable while the outer class does not, so a BodyBean can be written
 * through Java serialization on its own but a whole ReportDetailsBean cannot.
 */
package com.dallavan.penyikang.bean;

import java.io.Serializable;
import java.util.List;

public class ReportDetailsBean   {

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
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
     * removing or retyping a field changes that value and makes earlier serialized copies fail to
     * read back.
     */
    public static class BodyBean implements Serializable {

        private InfoBean info;
        /**
         * Serializing a BodyBean also serializes this list, which succeeds only if the list's
         * runtime class is itself serializable; a null list is written as null.
         */
        private List<String> img;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }


        public static class InfoBean implements Serializable{

            private String img_LJ;
            private String id;
            private String pfd_USER_ID;
            /**
             * state is a String here, unlike the int state in the order beans, so a value such as
             * "1" must be compared with equals and not with ==.
             */
            private String state;
            private String radio_2;
            private String radio_1;
            private String pdj_ACTIVITY;
            private String type_NAME;
            private String type;
            private String time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg_LJ() {
                return img_LJ;
            }

            public void setImg_LJ(String img_LJ) {
                this.img_LJ = img_LJ;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPfd_USER_ID() {
                return pfd_USER_ID;
            }

            public void setPfd_USER_ID(String pfd_USER_ID) {
                this.pfd_USER_ID = pfd_USER_ID;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getRadio_2() {
                return radio_2;
            }

            public void setRadio_2(String radio_2) {
                this.radio_2 = radio_2;
            }

            public String getRadio_1() {
                return radio_1;
            }

            public void setRadio_1(String radio_1) {
                this.radio_1 = radio_1;
            }

            public String getPdj_ACTIVITY() {
                return pdj_ACTIVITY;
            }

            public void setPdj_ACTIVITY(String pdj_ACTIVITY) {
                this.pdj_ACTIVITY = pdj_ACTIVITY;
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
}
