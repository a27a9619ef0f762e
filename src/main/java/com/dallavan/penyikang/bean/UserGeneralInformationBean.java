/*
 * Holds one user's profile under an integer code. The nested body pairs a single InfoBean of
 * personal and body-measurement strings with a list of HospitalBean entries. Each accessor stores
 * or returns its value unchanged, and no field is derived from another, so readers must treat
 * every measurement as text that may be null, empty or non-numeric. Reaching a name means calling
 * getBody().getInfo().getName(), and each step can yield null.
 */
package com.dallavan.penyikang.bean;

import java.util.List;

public class UserGeneralInformationBean  {

    private int code;
    /**
     * Null until setBody runs, so code that reads into info or hospital should check each level
     * first.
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
     * Static nested, so it can be built without an outer bean. info and hospital are independent,
     * and either may be set while the other stays null.
     */
    public static class BodyBean {

        /**
         * A list, so one user can carry several HospitalBean entries. The reference passed to
         * setHospital is stored as is, and it reads null, not empty, until set.
         */
        private List<HospitalBean> hospital;
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<HospitalBean> getHospital() {
            return hospital;
        }

        public void setHospital(List<HospitalBean> hospital) {
            this.hospital = hospital;
        }

        /**
         * Three string fields with plain accessors. No equals or hashCode is overridden, so two
         * entries with the same organizcode count as different objects in sets and map keys.
         */
        public static class HospitalBean {

            private String organizcode;
            private String organizname;
            private String patient_SOURCE_TEXT;

            public String getOrganizcode() {
                return organizcode;
            }

            public void setOrganizcode(String organizcode) {
                this.organizcode = organizcode;
            }

            public String getOrganizname() {
                return organizname;
            }

            public void setOrganizname(String organizname) {
                this.organizname = organizname;
            }

            public String getPatient_SOURCE_TEXT() {
                return patient_SOURCE_TEXT;
            }

            public void setPatient_SOURCE_TEXT(String patient_SOURCE_TEXT) {
                this.patient_SOURCE_TEXT = patient_SOURCE_TEXT;
            }
        }

        /**
         * All twenty-three fields are Strings, including numeric-looking ones such as height,
         * weight, bmi and childbirth_NUM. Arithmetic on them needs parsing, and Integer.parseInt
         * or Double.parseDouble throws NumberFormatException on text that is not a number.
         */
        public static class InfoBean {

            private String whcd;
            /**
             * The before and after weights are separate strings. A change between them, such as
             * "65" and "58" giving 7, has to be computed by the caller, since nothing here
             * subtracts them.
             */
            private String pregnancy_WEIGHT_BEFORE;
            private String job_OTHER;
            private String pfd_USER_ID;
            /**
             * bmi is stored, not computed. Setting height to "160" and weight to "60" leaves bmi
             * at whatever setBmi last received, so the three can disagree unless all are updated
             * together.
             */
            private String bmi;
            private String height;
            private String hyzk;
            private String name;
            private String hipline;
            /**
             * The last delivery date and birthday are free text with no format check, so comparing
             * or ordering them requires parsing into a date type first.
             */
            private String latest_DELIVER_DATE;
            private String weight;
            private String childbirth_NUM;
            private String mednum;
            private String id;
            private String job_TYPE;
            private String waistline;
            private String birthday;
            private String haly;
            private String pregnancy_WEIGHT_AFTER;
            private String xxdz;
            private String child_WEIGHT;
            /**
             * jgdm and jgdm_NAME are set independently, so nothing keeps the name in step with the
             * code when only one setter is called.
             */
            private String jgdm_NAME;
            private String jgdm;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPfd_USER_ID() {
                return pfd_USER_ID;
            }

            public void setPfd_USER_ID(String pfd_USER_ID) {
                this.pfd_USER_ID = pfd_USER_ID;
            }

            public String getChild_WEIGHT() {
                return child_WEIGHT;
            }

            public void setChild_WEIGHT(String child_WEIGHT) {
                this.child_WEIGHT = child_WEIGHT;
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

            public String getMednum() {
                return mednum;
            }

            public void setMednum(String mednum) {
                this.mednum = mednum;
            }

            public String getBmi() {
                return bmi;
            }

            public void setBmi(String bmi) {
                this.bmi = bmi;
            }

            public String getHipline() {
                return hipline;
            }

            public void setHipline(String hipline) {
                this.hipline = hipline;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getJob_OTHER() {
                return job_OTHER;
            }

            public void setJob_OTHER(String job_OTHER) {
                this.job_OTHER = job_OTHER;
            }

            public String getHaly() {
                return haly;
            }

            public void setHaly(String haly) {
                this.haly = haly;
            }

            public String getHyzk() {
                return hyzk;
            }

            public void setHyzk(String hyzk) {
                this.hyzk = hyzk;
            }

            public String getWhcd() {
                return whcd;
            }

            public void setWhcd(String whcd) {
                this.whcd = whcd;
            }

            public String getWaistline() {
                return waistline;
            }

            public void setWaistline(String waistline) {
                this.waistline = waistline;
            }

            public String getJob_TYPE() {
                return job_TYPE;
            }

            public void setJob_TYPE(String job_TYPE) {
                this.job_TYPE = job_TYPE;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getXxdz() {
                return xxdz;
            }

            public void setXxdz(String xxdz) {
                this.xxdz = xxdz;
            }

            public String getLatest_DELIVER_DATE() {
                return latest_DELIVER_DATE;
            }

            public void setLatest_DELIVER_DATE(String latest_DELIVER_DATE) {
                this.latest_DELIVER_DATE = latest_DELIVER_DATE;
            }

            public String getPregnancy_WEIGHT_BEFORE() {
                return pregnancy_WEIGHT_BEFORE;
            }

            public void setPregnancy_WEIGHT_BEFORE(String pregnancy_WEIGHT_BEFORE) {
                this.pregnancy_WEIGHT_BEFORE = pregnancy_WEIGHT_BEFORE;
            }

            public String getChildbirth_NUM() {
                return childbirth_NUM;
            }

            public void setChildbirth_NUM(String childbirth_NUM) {
                this.childbirth_NUM = childbirth_NUM;
            }

            public String getPregnancy_WEIGHT_AFTER() {
                return pregnancy_WEIGHT_AFTER;
            }

            public void setPregnancy_WEIGHT_AFTER(String pregnancy_WEIGHT_AFTER) {
                this.pregnancy_WEIGHT_AFTER = pregnancy_WEIGHT_AFTER;
            }
        }
    }
}
