/*
 * Holds a code and a list of therapy records. Each record has a time, a name, an int type, a list
 * of steps and an unfold flag. Each step carries a name and a duration in minutes kept as a
 * string.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the user's therapy records.
 */
public class TherapeuticScheduleBean {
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
     * One record: type 1 electric, else magnetic; unfold is set by the screen.
     */
    public static class BodyBean {
        private String time;
        private String name;
        /**
         * Only 1 selects electric; 0 from a missing value, or any other number, counts as
         * magnetic.
         */
        private int type;
        /**
         * Can be null, so a screen that expands the record has to check before iterating.
         */
        private List<ListBean> list;
        /**
         * A primitive boolean that is false until set, so every record starts folded.
         */
        private boolean unfold;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public boolean isUnfold() {
            return unfold;
        }

        public void setUnfold(boolean unfold) {
            this.unfold = unfold;
        }

        /**
         * One step of the record.
         */
        public static class ListBean {
            private String name;
            /**
             * The minutes are kept as a string, so sums need a parse first; for example, "15" and
             * "20" give 35 only after conversion.
             */
            private String duration_MIN;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDuration_MIN() {
                return duration_MIN;
            }

            public void setDuration_MIN(String duration_MIN) {
                this.duration_MIN = duration_MIN;
            }
        }
    }
}
