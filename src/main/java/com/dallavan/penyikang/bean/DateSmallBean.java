/*
 * Holds the slots reply: an int code and a list of slots, each with id, times, state and sums from
 * the reply and a choose flag that the picking screen sets. Every member is a plain field with a
 * getter and setter.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the slots of a day.
 */
public class DateSmallBean {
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
     * One slot: state 1 for the morning, sums the free places, choose when picked.
     */
    public static class BodyBean {
        private String id;
        private String times;
        private int state;
        /**
         * Reads 0 when never set, the same as a slot with no free places.
         */
        private int sums;
        /**
         * False until set; setting it on one slot leaves the other slots unchanged.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSums() {
            return sums;
        }

        public void setSums(int sums) {
            this.sums = sums;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
