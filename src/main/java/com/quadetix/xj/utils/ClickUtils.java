package com.quadetix.xj.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * true when at least one second has passed since the last accepted click; only accepted
     * clicks restart the interval.
     */
    public static boolean isClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
