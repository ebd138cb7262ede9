/*
 * Base activity for IM screens that adds setStatusBar, which makes the status bar transparent
 * through StatusBarUtil.
 */
package com.quadetix.xj.imHelper;

import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;

/**
 * IM 页面基类：沿用 BaseActivity 的加载框，另提供沉浸式状态栏
 */
public class BaseImActivity extends BaseActivity {

    /**
     * 状态栏透明，内容延伸到状态栏下方（页面自己用 StatusBarUtil.getStatusBarHeight 留出高度）
     */
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }
}
