/*
 * Shows recharge notes in a non-cancelable dialog whose title comes from a string resource. Close
 * and cancel dismiss it, while OK hands control to the IClickGoOn callback.
 */
package com.quadetix.xj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.quadetix.xj.R;

/**
 * 充值注意事项
 */
public class RechargeNoticeDialog extends Dialog {
    public IClickGoOn iClickGoOn;

    public RechargeNoticeDialog(Context context) {
        super(context);
        this.setContentView(R.layout.dialog_recharge_notice);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.cz_12);
        this.setCancelable(false);
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_ok).setOnClickListener(view -> {
            // Dismiss sits inside the null check, so it runs right after the callback returns.
            if (iClickGoOn != null) {
                iClickGoOn.ok();
                dismiss();
            }
        });

    }

    public interface IClickGoOn {
        void ok();
    }
}
