/*
 * Builds a fresh header map that names the target service and method in the X-Service-Id and
 * X-Service-Method headers of a request.
 */
package com.dallavan.penyikang.utils;

import android.support.v4.util.ArrayMap;

import java.util.Map;

public class HttpHeadUtils {


    /**
     * 获取基础head
     */
    public static Map<String, String> getHead(String serviceId, String method) {
        Map<String, String> head = new ArrayMap<>();
        head.put("X-Service-Id", serviceId);
        head.put("X-Service-Method", method);
        return head;
    }
}
