/*
 * Fragment tag names for the home, my and message screens.
 */
package com.dallavan.penyikang.utils;

public class Constant {
    public static final String HOME_FRAGMENT_TAG = "HOME_FRAGMENT_TAG";
    public static final String MY_FRAGMENT_TAG = "MY_FRAGMENT_TAG";
    public static final String MESSAGE_FRAGMENT_TAG = "MESSAGE_FRAGMENT_TAG";
}
