/*
 * Stores a per-id flag in SpUtil under "red_open_" plus the id; saveRedPack sets it to true, and
 * isExistRedPack reads it, getting false for an id that was never saved.
 */
package com.quadetix.xj.imHelper.utils;

import com.quadetix.xj.utils.SpUtil;

/**
 * 本地记录已领取过红包的会话，已领取的直接查看红包详情
 */
public class RedOpenRecordUtils {

    private static final String KEY = "red_open_";

    public static boolean isExistRedPack(String id) {
        return SpUtil.getInstance().getBooleanValue(KEY + id, false);
    }

    public static void saveRedPack(String id) {
        SpUtil.getInstance().setBooleanValue(KEY + id, true);
    }
}
