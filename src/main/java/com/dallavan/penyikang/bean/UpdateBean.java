package com.dallavan.penyikang.bean;

public class UpdateBean {
}
