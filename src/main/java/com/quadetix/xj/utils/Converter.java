package com.quadetix.xj.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字与字符串互转。Text that is empty or not a number reads as 0, so input watchers can call
 * these while the user is still typing (e.g. "0." or "").
 */
public class Converter {

    public static double getAsDouble(String value) {
        BigDecimal b = toDecimal(value);
        return b == null ? 0 : b.doubleValue();
    }

    public static float getAsFloat(String value) {
        BigDecimal b = toDecimal(value);
        return b == null ? 0 : b.floatValue();
    }

    /**
     * The fraction is dropped: "12.8" gives 12.
     */
    public static int getAsInteger(String value) {
        BigDecimal b = toDecimal(value);
        return b == null ? 0 : b.intValue();
    }

    public static long getAsLong(String value) {
        BigDecimal b = toDecimal(value);
        return b == null ? 0 : b.longValue();
    }

    public static String getAsString(int value) {
        return String.valueOf(value);
    }

    /**
     * Without trailing zeros: 100.0 gives "100", 12.50 gives "12.5".
     */
    public static String getAsString(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * 保留两位小数（四舍五入），如 7500 → "7500.00"
     */
    public static String formatDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal toDecimal(String value) {
        if (value == null) return null;
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
