/*
 * Fragment template whose lifecycle drives the hooks in order: onAttach saves the context,
 * onCreateView inflates and runs initView, then onViewCreated runs doBusiness, so views are found
 * before data loads. Clicks on views that use this fragment as their listener go to widgetClick.
 */
package com.quadetix.xj.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quadetix.xj.dialog.LoadDialog;

/**
 * Fragment 基类：bindLayout 给出布局，initView 找控件，doBusiness 加载数据，widgetClick 处理点击
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Takes the runtime subclass name, not BaseFragment.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Null until onAttach and never cleared afterwards.
     */
    protected Context context;
    private LoadDialog loadDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View view = inflater.inflate(bindLayout(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doBusiness(context);
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public abstract int bindLayout();

    public abstract void initView(View mContentView);

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    /**
     * @param cancelable true 时点击背景可关闭加载框
     */
    public void showLoading(boolean cancelable) {
        // No-op when detached or when the host is finishing, since the dialog needs that
        // activity's window.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }
        loadDialog.setBlackClear(cancelable);
        loadDialog.setCancelable(cancelable);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void hideLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Hides the dialog here because the view can be destroyed while the fragment lives on.
        hideLoading();
        super.onDestroyView();
    }
}
