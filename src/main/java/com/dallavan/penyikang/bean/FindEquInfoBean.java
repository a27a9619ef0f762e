/*
 * Holds the machine reply in three levels: the outer code and body, the body's machine list with
 * date and last strings, and each machine's equipment_ID and equipment_NAME. Every level is plain
 * fields with getters and setters, so any reference reads null when never set.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the machines that can be booked.
 */
public class FindEquInfoBean {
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
     * The machines, the first bookable date and the last machine used.
     */
    public static class BodyBean {
        /**
         * Null until set; check it before reading its size or items.
         */
        private List<MachineBean> machine;
        /**
         * Kept as text and not parsed here.
         */
        private String date;
        /**
         * A plain string; nothing here checks that it matches an equipment_ID in the machine list.
         */
        private String last;

        public List<MachineBean> getMachine() {
            return machine;
        }

        public void setMachine(List<MachineBean> machine) {
            this.machine = machine;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }

        /**
         * One machine.
         */
        public static class MachineBean {
            private String equipment_ID;
            private String equipment_NAME;

            public String getEquipment_ID() {
                return equipment_ID;
            }

            public void setEquipment_ID(String equipment_ID) {
                this.equipment_ID = equipment_ID;
            }

            public String getEquipment_NAME() {
                return equipment_NAME;
            }

            public void setEquipment_NAME(String equipment_NAME) {
                this.equipment_NAME = equipment_NAME;
            }
        }
    }
}
