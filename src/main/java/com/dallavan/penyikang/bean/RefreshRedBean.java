/*
 * Declares no fields or methods, so an instance carries nothing beyond its own class.
 */
package com.dallavan.penyikang.bean;

public class RefreshRedBean {
}
