/*
 * A lazily created singleton that keeps login state, an update flag and user profile strings in
 * one private SharedPreferences file. instance() builds it once and opens the file through
 * App.context, so App.context must be set before the first call. Each setter writes with commit().
 * Each getter returns false or an empty string when its key is missing.
 */
package com.dallavan.penyikang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallavan.penyikang.App;

public class SharedPreferencesManager {
    /**
     * Values already stored can only be read back while this file name stays the same.
     */
    private static final String FILENAME = "com.dallavan.huikangyunbao";
    private static final String IS_LOGIN = "is_login";
    public static final String CAN_UPDATE = "CAN_UPDATE";
    public static final String USER_ID = "USER_ID";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String USER_NAME = "USER_NAME";
    public static final String JGDM = "JGDM";
    /**
     * This key is separate from JGDM; the two differ in both case and text.
     */
    public static final String jgdm_NAME = "jgdm_NAME";
    public static final String MEDNUM = "MEDNUM";
    /**
     * Marked volatile so that a thread which sees a non-null instance also sees its sp field set.
     */
    private static volatile SharedPreferencesManager instance = null;
    private SharedPreferences sp = null;

    public static SharedPreferencesManager instance() {
        // The check outside the lock keeps later calls lock-free, and the check inside stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (SharedPreferencesManager.class) {
                if (instance == null) {
                    // Set up before it is published, so no thread sees it while sp is still null.
                    SharedPreferencesManager created = new SharedPreferencesManager();
                    created.init();
                    instance = created;
                }
            }
        }
        return instance;
    }

    private void init() {
        sp = App.context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    public Boolean getIsLogin() {
        return sp.getBoolean(IS_LOGIN, false);
    }

    public void setIsLogin(Boolean isLogin) {
        // commit() writes synchronously on the calling thread, and its boolean result is discarded
        // here, as in every setter.
        sp.edit().putBoolean(IS_LOGIN, isLogin).commit();
    }

    public Boolean getCanUpdate() {
        return sp.getBoolean(CAN_UPDATE, false);
    }

    public void setCanUpdate(Boolean canUpdate) {
        sp.edit().putBoolean(CAN_UPDATE, canUpdate).commit();
    }

    public String getUserId() {
        return sp.getString(USER_ID, "");
    }

    public void setUserId(String userId) {
        sp.edit().putString(USER_ID, userId).commit();
    }

    public String getUserPhone() {
        return sp.getString(USER_PHONE, "");
    }

    public void setUserPhone(String userPhone) {
        sp.edit().putString(USER_PHONE, userPhone).commit();
    }

    public String getUserName() {
        return sp.getString(USER_NAME, "");
    }

    public void setUserName(String userName) {
        sp.edit().putString(USER_NAME, userName).commit();
    }

    public String getJgdm_NAME() {
        return sp.getString(jgdm_NAME, "");
    }

    public void setJgdm_NAME(String jgdm) {
        sp.edit().putString(jgdm_NAME, jgdm).commit();
    }

    public String getJgdm() {
        return sp.getString(JGDM, "");
    }

    public void setJgdm(String jgdm) {
        sp.edit().putString(JGDM, jgdm).commit();
    }

    public String getMednum() {
        return sp.getString(MEDNUM, "");
    }

    public void setMednum(String mednum) {
        sp.edit().putString(MEDNUM, mednum).commit();
    }
}
