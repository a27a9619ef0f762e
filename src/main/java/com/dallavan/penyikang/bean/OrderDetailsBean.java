/*
 * Holds one order as an integer code plus a single nested BodyBean whose string and int fields are
 * reached only through matching getters and setters. Nothing is computed, converted or checked:
 * every setter stores its argument as given and every getter returns the stored value, so int
 * fields read 0 and reference fields read null until their setters run.
 */
package com.dallavan.penyikang.bean;

public class OrderDetailsBean {

    private int code;
    /**
     * Null until setBody runs, so a chained call such as getBody().getId() on a new instance
     * throws NullPointerException.
     */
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
     * Static nested class, so instances need no enclosing OrderDetailsBean. Its thirteen fields
     * all reappear in OrderHistoryBean.BodyBean, but the two classes share no type and cannot be
     * assigned to each other.
     */
    public static class BodyBean {

        private String id;
        /**
         * No range check is made, so any int is stored, and an unset value reads 0, which cannot
         * be told apart from an explicit 0.
         */
        private int flag;
        private String pfd_USER_ID;
        private String jgdm_NAME;
        private String jgdm;
        /**
         * The time fields are plain strings with no parsing, so any text is accepted and sorting
         * them compares characters rather than moments in time.
         */
        private String reserve_TIME;
        private String plan_TIME1;
        private String plan_TIME2;
        private String equipment_NAME;
        private String equipment_ID;
        private int equipment_TYPE;
        private String scheduling_TIME;
        private int state;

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

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getPfd_USER_ID() {
            return pfd_USER_ID;
        }

        public void setPfd_USER_ID(String pfd_USER_ID) {
            this.pfd_USER_ID = pfd_USER_ID;
        }

        public String getJgdm_NAME() {
            return jgdm_NAME;
        }

        public void setJgdm_NAME(String jgdm_NAME) {
            this.jgdm_NAME = jgdm_NAME;
        }

        public String getJgdm() {
            return jgdm;
        }

        public void setJgdm(String jgdm) {
            this.jgdm = jgdm;
        }

        public String getReserve_TIME() {
            return reserve_TIME;
        }

        public void setReserve_TIME(String reserve_TIME) {
            this.reserve_TIME = reserve_TIME;
        }

        public String getPlan_TIME1() {
            return plan_TIME1;
        }

        public void setPlan_TIME1(String plan_TIME1) {
            this.plan_TIME1 = plan_TIME1;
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

        public int getEquipment_TYPE() {
            return equipment_TYPE;
        }

        public void setEquipment_TYPE(int equipment_TYPE) {
            this.equipment_TYPE = equipment_TYPE;
        }

        public String getEquipment_NAME() {
            return equipment_NAME;
        }

        public void setEquipment_NAME(String equipment_NAME) {
            this.equipment_NAME = equipment_NAME;
        }

        public String getScheduling_TIME() {
            return scheduling_TIME;
        }

        public void setScheduling_TIME(String scheduling_TIME) {
            this.scheduling_TIME = scheduling_TIME;
        }
    }
}
