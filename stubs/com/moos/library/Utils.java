// Stand-in for com.moos.library.Utils of Material-ProgressView (com.moos:Material-ProgressView), which is not
// served (and whose Utils is package-private there).
package com.moos.library;

import android.content.Context;

public class Utils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
