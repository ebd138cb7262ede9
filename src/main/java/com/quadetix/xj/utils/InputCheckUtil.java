/*
 * Regex checks for phone numbers and letter-digit passwords; null input is false in both.
 */
package com.quadetix.xj.utils;

import java.util.regex.Pattern;

public class InputCheckUtil {
    /**
     * 手机号：6-15 位数字（区号另选，支持国际号码）
     */
    private static final Pattern MOBILE = Pattern.compile("^[0-9]{6,15}$");
    /**
     * 只含字母和数字，且两者都有
     */
    private static final Pattern LETTER_DIGIT = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]+$");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 是否为字母与数字的组合，如 "abc12345" 为 true，"12345678" 为 false；长度由调用方判断
     */
    public static boolean isLetterDigit(String str) {
        return str != null && LETTER_DIGIT.matcher(str).matches();
    }
}
