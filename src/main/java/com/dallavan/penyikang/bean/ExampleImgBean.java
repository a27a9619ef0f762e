/*
 * Holds the example-image reply: an int code and a body that wraps one list of image URL strings.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the example images of a report type.
 */
public class ExampleImgBean {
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
     * The example image URLs.
     */
    public static class BodyBean {
        /**
         * Null until set, unlike an empty list, so check it before iterating.
         */
        private List<String> img;

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }
}
