/*
 * Nests three levels of plain holders. The reply holds a code and a body, the body holds the queue
 * entry and a waiting count, and the entry holds four strings. Each level has only getters and
 * setters with no checks, so any nested object can be null until it is set.
 */
package com.dallavan.penyikang.bean;

/**
 * Reply with the user's place in the assessment queue.
 */
public class LinUpDetailsBean {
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
     * The queue entry and the number of people waiting.
     */
    public static class BodyBean {
        private InfoBean info;
        /**
         * Because this is an int, it reads 0 when never set, which looks the same as nobody
         * waiting.
         */
        private int num;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * The queue entry.
         */
        public static class InfoBean {
            /**
             * Kept as a string rather than a number, so comparing or ordering entries needs an
             * explicit conversion.
             */
            private String cur_NO;
            private String m_BRAND_NAME;
            private String line_TIME;
            /**
             * No values are defined for this flag here, and readers have to compare it as text.
             */
            private String flag;

            public String getCur_NO() {
                return cur_NO;
            }

            public void setCur_NO(String cur_NO) {
                this.cur_NO = cur_NO;
            }

            public String getM_BRAND_NAME() {
                return m_BRAND_NAME;
            }

            public void setM_BRAND_NAME(String m_BRAND_NAME) {
                this.m_BRAND_NAME = m_BRAND_NAME;
            }

            public String getLine_TIME() {
                return line_TIME;
            }

            public void setLine_TIME(String line_TIME) {
                this.line_TIME = line_TIME;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }
        }
    }
}
