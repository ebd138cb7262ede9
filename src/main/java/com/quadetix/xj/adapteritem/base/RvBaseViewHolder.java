/*
 * Base holder that keeps the bound item, the index from the last bind and a selection flag, and
 * connects row clicks to the adapter's listener.
 */
package com.quadetix.xj.adapteritem.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 基础ViewHolder.
 *
 * @param <ITEM> the type parameter
 */
public abstract class RvBaseViewHolder<ITEM> extends RecyclerView.ViewHolder {

    private ITEM item;
    private boolean isSelected;

    /**
     * The adapter writes this index at bind time, and getPosition1 returns it unchanged until the
     * next bind.
     */
    private int position;

    /**
     * Instantiates a new Base view holder.
     *
     * @param itemView the item view
     */
    public RvBaseViewHolder(View itemView) {
        super(itemView);
    }

    public ITEM getItemData() {
        return item;
    }

    public void setItemData(ITEM item) {
        this.item = item;
    }

    public int getPosition1() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public abstract View getItemView();

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void onItemClick(RvBaseAdapter.OnItemClickListener<ITEM> listener) {
        this.itemView.setOnClickListener(v -> {
            // The null check runs at click time, so a holder bound with no listener has a
            // clickable row that does nothing.
            if (listener != null) listener.onItemClick(RvBaseViewHolder.this);
        });
    }
}
