/*
 * Holds a list of order entries under an integer code. Each entry is a nested BodyBean with the
 * same thirteen fields as OrderDetailsBean.BodyBean plus a finish time and a type, and its
 * accessors only store and return values, with no checks or conversions. The two BodyBean classes
 * share no supertype, so turning an entry from one into the other means copying every field by
 * hand. A field added to one class is not picked up by the other.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

public class OrderHistoryBean  {

    private int code;
    /**
     * setBody keeps the caller's list reference instead of copying it, so later edits to that list
     * are visible through getBody. Before any call it is null rather than empty, so loops over it
     * need a null check.
     */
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
     * Static nested class that can be created without an outer OrderHistoryBean. Its accessors are
     * declared in a different order from OrderDetailsBean.BodyBean, so any copying between the two
     * must match fields by name, not by position.
     */
    public static class BodyBean {

        private String id;
        private String jgdm;
        private String pfd_USER_ID;
        private int flag;
        private String reserve_TIME;
        private String scheduling_TIME;
        private String equipment_NAME;
        private String equipment_ID;
        private int equipment_TYPE;
        private String plan_TIME1;
        private String plan_TIME2;
        /**
         * Present only in this entry class. Like the other times it is free text, so an unset
         * value is null and an empty string passes through unchanged.
         */
        private String finish_TIME;
        private String jgdm_NAME;
        private int state;
        /**
         * type is a String while state, flag and equipment_TYPE are ints, so type must be compared
         * with equals and the others with ==.
         */
        private String type;

        public String getFinish_TIME() {
            return finish_TIME;
        }

        public void setFinish_TIME(String finish_TIME) {
            this.finish_TIME = finish_TIME;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJgdm() {
            return jgdm;
        }

        public void setJgdm(String jgdm) {
            this.jgdm = jgdm;
        }

        public String getPfd_USER_ID() {
            return pfd_USER_ID;
        }

        public void setPfd_USER_ID(String pfd_USER_ID) {
            this.pfd_USER_ID = pfd_USER_ID;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getReserve_TIME() {
            return reserve_TIME;
        }

        public void setReserve_TIME(String reserve_TIME) {
            this.reserve_TIME = reserve_TIME;
        }

        public String getPlan_TIME2() {
            return plan_TIME2;
        }

        public void setPlan_TIME2(String plan_TIME2) {
            this.plan_TIME2 = plan_TIME2;
        }

        public String getEquipment_ID() {
            return equipment_ID;
        }

        public void setEquipment_ID(String equipment_ID) {
            this.equipment_ID = equipment_ID;
        }

        public String getPlan_TIME1() {
            return plan_TIME1;
        }

        public void setPlan_TIME1(String plan_TIME1) {
            this.plan_TIME1 = plan_TIME1;
        }

        public String getScheduling_TIME() {
            return scheduling_TIME;
        }

        public void setScheduling_TIME(String scheduling_TIME) {
            this.scheduling_TIME = scheduling_TIME;
        }

        public String getEquipment_NAME() {
            return equipment_NAME;
        }

        public void setEquipment_NAME(String equipment_NAME) {
            this.equipment_NAME = equipment_NAME;
        }

        public int getEquipment_TYPE() {
            return equipment_TYPE;
        }

        public void setEquipment_TYPE(int equipment_TYPE) {
            this.equipment_TYPE = equipment_TYPE;
        }

        public String getJgdm_NAME() {
            return jgdm_NAME;
        }

        public void setJgdm_NAME(String jgdm_NAME) {
            this.jgdm_NAME = jgdm_NAME;
        }
    }
}
