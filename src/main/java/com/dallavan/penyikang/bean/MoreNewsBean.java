/*
 * Holds a code and a list of news items. Each item has an id, a title, a link address, a
 * show-image and a share-image address, a commit time and a click count. Every field except the
 * count is a string, and none is checked.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with a page of news.
 */
public class MoreNewsBean {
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
     * One news item.
     */
    public static class BodyBean {
        private String id;
        private String title;
        /**
         * Stored exactly as received; nothing here decides whether the address is absolute or
         * relative.
         */
        private String url;
        /**
         * The show and share image addresses are independent, and neither falls back to the other
         * when empty.
         */
        private String show_IMG;
        private String share_IMG;
        private String commit_TIME;
        /**
         * An int, so a missing count reads as 0 and cannot be told apart from an item with no
         * clicks.
         */
        private int count_CLICK;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShow_IMG() {
            return show_IMG;
        }

        public void setShow_IMG(String show_IMG) {
            this.show_IMG = show_IMG;
        }

        public String getShare_IMG() {
            return share_IMG;
        }

        public void setShare_IMG(String share_IMG) {
            this.share_IMG = share_IMG;
        }

        public String getCommit_TIME() {
            return commit_TIME;
        }

        public void setCommit_TIME(String commit_TIME) {
            this.commit_TIME = commit_TIME;
        }

        public int getCount_CLICK() {
            return count_CLICK;
        }

        public void setCount_CLICK(int count_CLICK) {
            this.count_CLICK = count_CLICK;
        }
    }
}
