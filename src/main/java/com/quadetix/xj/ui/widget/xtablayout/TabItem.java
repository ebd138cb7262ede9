package com.quadetix.xj.ui.widget.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab declared in XML (tab_item_layout) and added to XTabLayout; shows its title.
 */
public class TabItem extends TextView {

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setmText(String text) {
        setText(text);
    }
}
