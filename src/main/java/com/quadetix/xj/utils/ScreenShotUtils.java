/*
 * Saves the whole activity window, through its decor view, into the album as a PNG.
 */
package com.quadetix.xj.utils;

import android.app.Activity;

public class ScreenShotUtils {

    /**
     * 截取当前页面保存到相册，返回是否成功
     */
    public static boolean shotBitmap(Activity activity) {
        return ImageUtil.saveViewToAlbum(activity.getWindow().getDecorView());
    }
}
