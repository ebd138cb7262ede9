/*
 * Holder that wraps a ViewBinding and uses its root as the row view. It keeps its own selection
 * flag, and its overridden accessors use that flag in place of the base class's private one.
 */
package com.quadetix.xj.adapteritem.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public class RvViewBindingViewHolder<VB extends ViewBinding, ITEM> extends RvBaseViewHolder<ITEM>{

    private VB binding;

    public RvViewBindingViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding=binding;
    }

    @Override
    public View getItemView() {
        return binding.getRoot();
    }

    private boolean isSelected;

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public VB getBinding() {
        return binding;
    }

    /**
     * itemView stays the root passed to the constructor, so after this call getItemView can return
     * a different view than itemView.
     */
    public void setBinding(VB binding) {
        this.binding = binding;
    }
}
