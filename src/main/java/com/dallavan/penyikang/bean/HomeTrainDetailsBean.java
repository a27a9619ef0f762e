/*
 * Holds one training's reply: an int code and a body with an int id and title, video, jgdm and tag
 * strings, all with plain accessors.
 */
package com.dallavan.penyikang.bean;

/**
 * Reply with one home training.
 */
public class HomeTrainDetailsBean {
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
     * The training: its audio, organisation and tag.
     */
    public static class BodyBean {
        /**
         * An int, the same type as the id in the training list reply, while the slot,
         * questionnaire, news and machine ids are strings.
         */
        private int id;
        private String title;
        /**
         * A plain string read through getVideo; nothing here checks its format.
         */
        private String video;
        /**
         * Kept as the string the reply gives; nothing here reads it.
         */
        private String jgdm;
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

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getJgdm() {
            return jgdm;
        }

        public void setJgdm(String jgdm) {
            this.jgdm = jgdm;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
