/*
 * Same bubble as PopTip with only the layout swapped for pop_tip_two. The inherited onCreate still
 * sets text on tv_tip, so that layout needs that id.
 */
package com.quadetix.xj.customize;

import android.content.Context;

import com.quadetix.xj.R;

/**
 * 资产页的提示气泡，同 PopTip，换用 pop_tip_two 布局
 */
public class PopTipTwo extends PopTip {

    public PopTipTwo(Context context, String tip) {
        super(context, tip);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tip_two;
    }
}
