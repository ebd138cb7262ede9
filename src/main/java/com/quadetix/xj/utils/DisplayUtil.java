/*
 * Converts dp to pixels with the display density.
 */
package com.quadetix.xj.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * dp 转 px（四舍五入），如密度 3 时 10dp → 30px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. Example:
        // density 2.75 and 10dp gives 27.5 + 0.5, which casts to 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
