/*
 * Holds the training list reply: an int code and a list of trainings, each an int id, a title and
 * a tag, with plain accessors.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the home trainings.
 */
public class HomeTrainListBean {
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
     * One training.
     */
    public static class BodyBean {
        /**
         * An int, the same type as the id in HomeTrainDetailsBean.BodyBean, so it can be handed
         * over without conversion; it reads 0 when never set.
         */
        private int id;
        private String title;
        private String tag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
