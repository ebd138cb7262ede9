// Stand-in for com.aliyun.identity.platform.utils.StringUtil of the Aliyun identity-verification SDK (vendor AAR, not served).
package com.aliyun.identity.platform.utils;

public class StringUtil {

    public static boolean isNullorEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
