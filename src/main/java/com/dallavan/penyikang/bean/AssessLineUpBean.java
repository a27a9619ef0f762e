/*
 * Holds the queue reply as nested plain holders: the outer code and body, the body's date string
 * and instrument list, and for each instrument six reply fields plus two fields the screen fills.
 * Each field has a plain getter and setter with no checks, so unset ints read 0, booleans false
 * and references null.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the assessment instruments and the date.
 */
public class AssessLineUpBean {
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
     * The date and the instruments.
     */
    public static class BodyBean {
        private String date;
        /**
         * Null until set, which is not the same as an empty list, so check it before iterating.
         */
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One instrument; select and position are set by the screen.
         */
        public static class ListBean {
            private String jgdm;
            private String brand;
            private String identifier;
            private String name;
            private String information_IMG;
            /**
             * Only stored; nothing here sorts the list by it, so items keep the order they were
             * set in.
             */
            private int orderby_NUM;
            private boolean select;
            /**
             * Defaults to 0, the same value as the first index, so an unset position can't be told
             * apart from index 0.
             */
            private int position;

            public String getJgdm() {
                return jgdm;
            }

            public void setJgdm(String jgdm) {
                this.jgdm = jgdm;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInformation_IMG() {
                return information_IMG;
            }

            public void setInformation_IMG(String information_IMG) {
                this.information_IMG = information_IMG;
            }

            public int getOrderby_NUM() {
                return orderby_NUM;
            }

            public void setOrderby_NUM(int orderby_NUM) {
                this.orderby_NUM = orderby_NUM;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Sets only this item; any rule that one instrument at a time is selected has to be
             * kept by the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
