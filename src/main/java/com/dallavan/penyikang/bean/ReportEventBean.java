/*
 * Carries a report's id and type name as plain strings, set by whoever posts the event. Both stay
 * null until they are set.
 */
package com.dallavan.penyikang.bean;

/**
 * Posted when a report row is tapped.
 */
public class ReportEventBean {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
