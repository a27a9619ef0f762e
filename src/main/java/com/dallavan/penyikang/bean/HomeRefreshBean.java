package com.dallavan.penyikang.bean;

/**
 * Posted to make the home screen reload.
 */
public class HomeRefreshBean {
}
