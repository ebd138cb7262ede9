/*
 * Single-layout adapter: every holder is an RvViewHolder inflated from getLayoutId(), whatever the
 * view type.
 */
package com.quadetix.xj.adapteritem.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class RvSingeTypeBaseAdapter<T> extends RvBaseAdapter<T, RvViewHolder<T>> {

    public RvSingeTypeBaseAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder<T> onCreateRVH(ViewGroup viewGroup,int i ) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // and leaves adding the view to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false);
        return new RvViewHolder<>(view);
    }

    protected abstract int getLayoutId();

}
