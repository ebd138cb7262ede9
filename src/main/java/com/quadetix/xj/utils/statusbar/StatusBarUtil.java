/*
 * Static helpers that act on an Activity's window: they read the platform status bar height, paint
 * the bar with a color resource, switch its icons between dark and light, or let content draw
 * under a transparent bar. setOlderTitleBar ends by calling setTextTitleBar, so color and icon
 * shade are set together.
 */
package com.quadetix.xj.utils.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏：颜色、透明与文字深浅
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Activity activity) {
        // Looks up the framework dimen by name; if it is absent the id is 0 and the height
        // returned is 0 instead of an exception.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 状态栏设为 colorRes，darkText 为 true 时使用深色文字
     */
    public static void setOlderTitleBar(Activity activity, int colorRes, boolean darkText) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        setTextTitleBar(activity, darkText);
    }

    public static void setTextTitleBar(Activity activity, boolean darkText) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes and every other flag on the decor view is kept;
        // for example 0x400 with darkText true becomes 0x2400, and false turns 0x2400 back into
        // 0x400.
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 内容延伸到透明的状态栏下
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        // This replaces all system UI flags instead of adding to them, so a light-status-bar bit
        // set earlier is cleared; call setTextTitleBar after this for dark icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
