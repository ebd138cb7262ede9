/*
 * Shows a one-message dialog whose only control is a close icon, and the message is applied once
 * during construction.
 */
package com.quadetix.xj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadetix.xj.R;

public class HintDialog extends Dialog {

    public TextView tv_hint;
    public ImageView iv_close;
    private String hint;

    public HintDialog(Context context, String msg) {
        super(context, R.style.custom_dialog_style);
        setContentView(R.layout.dialog_hint);
        // Stored before initEvent because initEvent reads it.
        this.hint = msg;
        initEvent();
    }

    private void initEvent() {
        this.tv_hint = (TextView) findViewById(R.id.tv_hint);
        this.iv_close = (ImageView) findViewById(R.id.iv_close);
        this.iv_close.setOnClickListener(view -> dismiss());
        // A null or empty message leaves whatever text the layout defines in tv_hint.
        if (!TextUtils.isEmpty(hint)) {
            tv_hint.setText(hint);
        }
    }
}
