/*
 * Holds the home reply in three levels: the outer code and body, the body's banner and news lists,
 * and for each item the banner image or the news fields. Each member is a plain field with an
 * unchecked getter and setter, so any list or string reads null when never set and count_CLICK
 * reads 0.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the home banner and news.
 */
public class HomeBannerBean {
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
     * The banners and the news.
     */
    public static class BodyBean {
        /**
         * The two lists are independent; either can be null or empty while the other holds items.
         */
        private List<BannerBean> banner;
        private List<NewsBean> news;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        /**
         * One banner image.
         */
        public static class BannerBean {
            /**
             * A single image string per banner; a banner has no link or id here.
             */
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * One news item.
         */
        public static class NewsBean {
            /**
             * id, title, url and show_IMG are all strings, and no format is checked here.
             */
            private String id;
            private String title;
            private String url;
            private String show_IMG;
            /**
             * Kept as text, not parsed.
             */
            private String commit_TIME;
            /**
             * An int count, 0 until set.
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
}
