/*
 * Holds three strings that are set and read back unchanged through plain getters and setters.
 * Nothing is checked or converted, so any of them stays null until it is set.
 */
package com.dallavan.penyikang.bean;

/**
 * Posted when the profile is saved from the health record.
 */
public class InformationBean {
    private String userName;
    /**
     * The upper-case field name is kept as it stands, and the accessor names follow its spelling.
     */
    private String JGDM_NAME;
    private String MEDNUM;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getJGDM_NAME() {
        return JGDM_NAME;
    }

    public void setJGDM_NAME(String JGDM_NAME) {
        this.JGDM_NAME = JGDM_NAME;
    }

    public String getMEDNUM() {
        return MEDNUM;
    }

    public void setMEDNUM(String MEDNUM) {
        this.MEDNUM = MEDNUM;
    }
}
