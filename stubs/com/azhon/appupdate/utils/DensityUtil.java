// Stand-in for com.azhon.appupdate.utils.DensityUtil of AppUpdate 3.x (com.azhon:appupdate), which is not served.
package com.azhon.appupdate.utils;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    /** dp 转 px，四舍五入 */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
