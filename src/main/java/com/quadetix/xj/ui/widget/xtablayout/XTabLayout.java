package com.quadetix.xj.ui.widget.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The app's tab strip: the XTabLayout strip (tabs, indicator, OnTabSelectedListener, Tab,
 * setupWithViewPager) plus addView(TabItem), which shows a TabItem as a tab until
 * setupWithViewPager rebuilds the tabs from the pager's page titles.
 */
public class XTabLayout extends com.androidkun.xtablayout.XTabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        if (child instanceof TabItem) {
            // the strip is the scroll view's only child
            ((ViewGroup) getChildAt(0)).addView(child, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        } else {
            super.addView(child);
        }
    }
}
