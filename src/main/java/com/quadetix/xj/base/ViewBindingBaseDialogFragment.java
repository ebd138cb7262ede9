/*
 * Creates the view from the subclass binding, runs the setup hooks once the view exists, and on
 * every onStart sizes the dialog window to the stored width and the content height.
 */
package com.quadetix.xj.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 弹窗基类：视图创建后依次 init → initData → initEvent
 */
public abstract class ViewBindingBaseDialogFragment<VB extends ViewBinding> extends DialogFragment {

    protected VB binding;
    /**
     * Defaults to wrap content; a setWidth value is applied on the next onStart.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = initBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initData();
        initEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and the window can also
        // be null, so both are checked before sizing.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Height always wraps content; only the width can be configured.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 弹窗宽度（像素），显示时生效
     */
    protected void setWidth(int width) {
        this.width = width;
    }

    protected abstract VB initBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void init();

    protected abstract void initData();

    protected abstract void initEvent();
}
