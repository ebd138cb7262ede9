/*
 * Binding adapter whose subclasses supply only a ViewBinding. Each holder wraps the binding that
 * getViewBinding returns, and initValue does nothing by default.
 */
package com.quadetix.xj.adapteritem.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class RvViewBindingBaseAdapter<ITEM,VB extends ViewBinding> extends RvBindingBaseAdapter<ITEM,RvViewBindingViewHolder<VB,ITEM>,VB> {

    public RvViewBindingBaseAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewBindingViewHolder<VB, ITEM> onCreateRVH(ViewGroup viewGroup,int i ) {
        // This is called once per created holder, so it must return a new binding each time; a
        // shared binding would put one root view in two holders.
        VB binding = getViewBinding();
        return new RvViewBindingViewHolder<VB,ITEM>(binding);
    }

    protected abstract VB getViewBinding();

    @Override
    protected void initValue(RvViewBindingViewHolder<VB, ITEM> rvBaseViewHolder) {

    }
}
