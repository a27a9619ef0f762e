/*
 * Holds the sign-in reply: a numeric code and a body that describes the user. The body has strings
 * for the id, the name, the institution code and its name, the medical number and the completion
 * state, plus one boolean. Every field is a plain slot with a getter and a setter, and nothing is
 * validated.
 */
package com.dallavan.penyikang.bean;

/**
 * Reply to the sign-in.
 */
public class LoginBean {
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
     * The signed-in user; isComplete "0" while the profile is not complete yet.
     */
    public static class BodyBean {
        private String id;
        private String name;
        /**
         * The code and its display name are separate fields, and jgdm_NAME is not derived from
         * jgdm here.
         */
        private String jgdm;
        private String jgdm_NAME;
        private String mednum;
        /**
         * A string, so it has to be compared as text such as "0" and not as a number; it is null
         * when the reply leaves it out.
         */
        private String isComplete;
        /**
         * A primitive boolean, so it stays false until setChooseState is called.
         */
        private boolean chooseState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJgdm() {
            return jgdm;
        }

        public void setJgdm(String jgdm) {
            this.jgdm = jgdm;
        }

        public String getJgdm_NAME() {
            return jgdm_NAME;
        }

        public void setJgdm_NAME(String jgdm_NAME) {
            this.jgdm_NAME = jgdm_NAME;
        }

        public String getMednum() {
            return mednum;
        }

        public void setMednum(String mednum) {
            this.mednum = mednum;
        }

        public String getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(String isComplete) {
            this.isComplete = isComplete;
        }

        public boolean isChooseState() {
            return chooseState;
        }

        public void setChooseState(boolean chooseState) {
            this.chooseState = chooseState;
        }
    }
}
