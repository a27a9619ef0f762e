/*
 * Empty class with no fields or methods, so only its type tells an instance apart.
 */
package com.dallavan.penyikang.bean;

public class RefreshUpdateBean {
}
