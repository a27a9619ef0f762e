/*
 * Carries an int intentType and a String type for a tapped card; both are set after construction
 * and read 0 and null until then.
 */
package com.dallavan.penyikang.bean;

/**
 * Posted when a home task card is tapped.
 */
public class HomeTaskCardEventBean {
    private int intentType;
    private String type;

    public int getIntentType() {
        return intentType;
    }

    public void setIntentType(int intentType) {
        this.intentType = intentType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
