/*
 * Builds a title-and-message notice as a fragment. newInstance packs the title, the message and an
 * optional cancelable flag into arguments, initData reads them back into the binding, and
 * initEvent wires the buttons. OK runs the OK listener and then dismisses, while delete and cancel
 * only dismiss. Every dismissal, whichever button caused it, then runs the close listener from
 * onDismiss.
 */
package com.quadetix.xj.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.quadetix.xj.application.ValKey;
import com.quadetix.xj.base.ViewBindingBaseDialogFragment;
import com.quadetix.xj.databinding.DialogFragmentNotice1Binding;

public class NoticeDialogFragment extends ViewBindingBaseDialogFragment<DialogFragmentNotice1Binding> {

    private OnDialogClickOkListener listener;
    private OnDialogClickOkListener closeListener;
    private boolean cancelable;

    public void setCloseListener(OnDialogClickOkListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setOnOkListener(OnDialogClickOkListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves KEY_CANCEL unset, so initData falls back to true and the delete icon stays visible.
     */
    public static NoticeDialogFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(ValKey.KEY_TITLE, title);
        args.putString(ValKey.KEY_MESSAGE, message);
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NoticeDialogFragment newInstance(String title, String message,boolean cancelable) {
        Bundle args = new Bundle();
        args.putString(ValKey.KEY_TITLE, title);
        args.putString(ValKey.KEY_MESSAGE, message);
        args.putBoolean(ValKey.KEY_CANCEL,cancelable);
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogFragmentNotice1Binding initBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogFragmentNotice1Binding.inflate(inflater,container,false);
    }

    @Override
    protected void init() {
        // The width is the screen width minus 64dp, e.g. a 1080px screen at density 3 gives 1080 -
        // 192 = 888px.
        setWidth(getResources().getDisplayMetrics().widthPixels - ConvertUtils.dp2px(64));
        if (getDialog() != null){
            // Outside taps do not dismiss it.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires for OK, delete and cancel alike, so after OK the OK listener runs first and this
        // one second.
        if (null != closeListener) {
            closeListener.ok();
        }
    }

    @Override
    protected void initData() {
        // Arguments are present whenever the fragment is created through either newInstance.
        Bundle bundle = getArguments();

        String title = bundle.getString(ValKey.KEY_TITLE);
        String message = bundle.getString(ValKey.KEY_MESSAGE);
        // An absent key means true, and initEvent reads this field, so initData must run before
        // initEvent.
        cancelable = bundle.getBoolean(ValKey.KEY_CANCEL,true);

        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
    }

    @Override
    protected void initEvent() {
        if (!cancelable){
            // Only the icon is hidden, and the cancel button stays and still dismisses.
            binding.ivDelete.setVisibility(View.GONE);
        }

        binding.ivDelete.setOnClickListener(view -> {
            dismiss();
        });


        binding.tvOK.setOnClickListener(view -> {
            if (null != listener){
                listener.ok();
            }
            dismiss();
        });

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public interface OnDialogClickOkListener{
        void ok();
    }
}
