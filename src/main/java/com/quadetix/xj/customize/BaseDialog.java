/*
 * Base for the app's dialogs: its only constructor applies the custom_dialog_style theme and keeps
 * the context in a protected field for subclasses.
 */
package com.quadetix.xj.customize;

import android.app.Dialog;
import android.content.Context;

import com.quadetix.xj.R;

/**
 * 弹窗基类：统一样式，保存 context 供子类加载布局
 */
public class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context, R.style.custom_dialog_style);
        this.context = context;
    }
}
