package com.quadetix.xj.adapteritem.holder;

import android.view.View;
import android.widget.TextView;

import com.quadetix.xj.R;

/**
 * A labelled entry row (include_myholder_layout); view is the whole row, for clicks.
 */
public class MyHolder {

    public View view;
    public TextView tv_name;

    public MyHolder(View view) {
        this.view = view;
        tv_name = view.findViewById(R.id.tv_name);
    }
}
