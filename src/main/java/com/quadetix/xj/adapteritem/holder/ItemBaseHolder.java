/*
 * Plain RecyclerView holder that keeps the row view it was built with and returns it through
 * getView.
 */
package com.quadetix.xj.adapteritem.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用list item
 */
public class ItemBaseHolder extends RecyclerView.ViewHolder {
    private final View view;

    public ItemBaseHolder(View view) {
        super(view);
        this.view = view;
    }

    public View getView() {
        return view;
    }

}
