/*
 * Reads the display width in pixels from the context's resources.
 */
package com.quadetix.xj.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * 屏幕宽度（px）
     */
    public static int getMetricsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
