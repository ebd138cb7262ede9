/*
 * Shared base for screens: the saved language is applied to the base context before anything
 * inflates, initTitleView binds an included title bar, and adaptVirtualBar pads content above the
 * navigation bar. One LoadDialog per activity is built lazily, then shown, hidden, and dismissed
 * on destroy.
 */
package com.quadetix.xj.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.quadetix.xj.R;
import com.quadetix.xj.dialog.LoadDialog;
import com.quadetix.xj.utils.LangUtils;

/**
 * 所有页面的基类：标题栏（layout_title）、加载框、虚拟导航栏适配
 */
public class BaseActivity extends AppCompatActivity {

    /** 标题栏根布局 */
    protected View titleView;
    /** 标题文字 tv_title */
    protected TextView titleName;
    /** 返回按钮 iv_back */
    protected ImageView titleBackBtn;
    /** 右侧功能图标 iv_send */
    protected ImageView titleRightImgFun;

    private LoadDialog loadDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // 按保存的语言加载资源
        super.attachBaseContext(LangUtils.setAppLanguage(newBase));
    }

    /**
     * 绑定 include 进来的标题栏，返回按钮走 onBackPressed()
     */
    protected void initTitleView(View view) {
        titleView = view;
        titleName = view.findViewById(R.id.tv_title);
        titleBackBtn = view.findViewById(R.id.iv_back);
        titleRightImgFun = view.findViewById(R.id.iv_send);
        // findViewById returns null when the included layout lacks iv_back, so the listener is set
        // only when the button exists.
        if (titleBackBtn != null) {
            titleBackBtn.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * 内容区底部让出虚拟导航栏的高度
     */
    protected void adaptVirtualBar() {
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getSystemWindowInsetBottom());
            return insets;
        });
        // Requests a new insets pass so the listener also runs when insets were dispatched before
        // it was set.
        ViewCompat.requestApplyInsets(content);
    }

    /**
     * @param cancelable true 时点击背景可关闭加载框
     */
    public void showLoading(boolean cancelable) {
        // Showing a dialog on a finishing or destroyed activity can throw
        // WindowManager.BadTokenException, so the call is skipped.
        if (isFinishing() || isDestroyed()) return;
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.setBlackClear(cancelable);
        loadDialog.setCancelable(cancelable);
        // A repeated call only updates cancelability and does not show the dialog a second time.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
