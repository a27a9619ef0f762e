/*
 * Holds the reminder reply: an int code and a body of four strings, pairing fuping with fuping_id
 * and training with train_id, with plain accessors.
 */
package com.dallavan.penyikang.bean;

/**
 * Reply with the reminders: a flag "0" means that reminder is due.
 */
public class HomeTrain2CountBean {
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
     * The reassessment and training reminders with their message ids.
     */
    public static class BodyBean {
        /**
         * A string, so a due check compares text; writing "0".equals(flag) makes a null flag read
         * as not due instead of throwing.
         */
        private String fuping;
        private String fuping_id;
        private String training;
        /**
         * The id field is train_id, not training_id, so its accessors are getTrain_id and
         * setTrain_id.
         */
        private String train_id;

        public String getFuping() {
            return fuping;
        }

        public void setFuping(String fuping) {
            this.fuping = fuping;
        }

        public String getFuping_id() {
            return fuping_id;
        }

        public void setFuping_id(String fuping_id) {
            this.fuping_id = fuping_id;
        }

        public String getTraining() {
            return training;
        }

        public void setTraining(String training) {
            this.training = training;
        }

        public String getTrain_id() {
            return train_id;
        }

        public void setTrain_id(String train_id) {
            this.train_id = train_id;
        }
    }
}
