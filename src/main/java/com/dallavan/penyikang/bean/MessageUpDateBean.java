package com.dallavan.penyikang.bean;

/**
 * Posted by the update message's button.
 */
public class MessageUpDateBean {
}
