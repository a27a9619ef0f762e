/*
 * Holds the days reply: an int code and a list of days, each a day string and an int is_use flag,
 * with plain accessors.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the days of a machine.
 */
public class DateBigNetBean {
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
     * One day, bookable when is_use is not 0.
     */
    public static class BodyBean {
        private String day;
        /**
         * An int, not a boolean; it reads 0 when never set, the same value as a day that can't be
         * booked.
         */
        private int is_use;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getIs_use() {
            return is_use;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }
    }
}
