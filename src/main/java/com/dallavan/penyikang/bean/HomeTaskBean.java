/*
 * Holds the home task reply in three levels: the outer code and body, the body's string card type
 * and task list, and for each task five reply fields plus two ints the home screen fills. Each
 * member is a plain field with an unchecked getter and setter.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

/**
 * Reply with the home task cards.
 */
public class HomeTaskBean {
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
     * The card type ("1" to "3") and the tasks.
     */
    public static class BodyBean {
        /**
         * A string, so checks for "1" to "3" compare text with equals; it is separate from the int
         * type of each task.
         */
        private String type;
        private List<TaskBean> task;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        /**
         * One task; type and questionNumber are set by the home screen.
         */
        public static class TaskBean {
            /**
             * Defaults to 0 until the home screen sets it; it shares only its name with the card's
             * string type.
             */
            private int type;
            /**
             * Also 0 until set, so an unset count reads the same as no questions.
             */
            private int questionNumber;
            /**
             * A string, so its number is not parsed or checked here.
             */
            private String cur_NO;
            private String m_BRAND_NAME;
            /**
             * An int, while the other task fields from the reply are strings.
             */
            private int equipment_TYPE;
            private String equipment_NAME;
            /**
             * Kept as text and not parsed here.
             */
            private String plan_TIME1;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getQuestionNumber() {
                return questionNumber;
            }

            public void setQuestionNumber(int questionNumber) {
                this.questionNumber = questionNumber;
            }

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

            public String getPlan_TIME1() {
                return plan_TIME1;
            }

            public void setPlan_TIME1(String plan_TIME1) {
                this.plan_TIME1 = plan_TIME1;
            }
        }
    }
}
