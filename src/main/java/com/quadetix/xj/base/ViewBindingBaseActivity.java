/*
 * Registers each instance in LCApp's activity list, inflates the subclass binding as the content
 * view and then runs the setup hooks; onDestroy unregisters it again.
 */
package com.quadetix.xj.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.LCApp;

/**
 * ViewBinding 页面基类：onCreate 中依次 initBinding → initView → initData → bindEvent
 */
public abstract class ViewBindingBaseActivity<VB extends ViewBinding> extends BaseActivity {

    protected VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        binding = initBinding();
        // The root becomes the content view before initView, so views are reachable from the first
        // hook on.
        setContentView(binding.getRoot());
        initView();
        initData();
        bindEvent();
    }

    protected abstract VB initBinding();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void bindEvent();

    /**
     * 白色虚拟导航栏，内容不被其遮挡
     */
    protected void setNavigationBar() {
        getWindow().setNavigationBarColor(Color.WHITE);
        adaptVirtualBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity from LCApp's list so the list keeps no destroyed screens.
        LCApp.getInstance().finishSingle(this);
    }
}
