package com.quadetix.xj.adapteritem.holder;

import android.view.View;
import android.widget.TextView;

import com.quadetix.xj.R;

/**
 * A name/value row (include_income_layout) on the detail pages.
 */
public class DetailHolder {

    public TextView tv_name;
    public TextView tv_value;

    public DetailHolder(View view) {
        tv_name = view.findViewById(R.id.tv_name);
        tv_value = view.findViewById(R.id.tv_value);
    }
}
