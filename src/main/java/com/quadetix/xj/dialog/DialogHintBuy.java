/*
 * Shows a non-cancelable confirmation dialog with caller-supplied text. The close icon and the
 * cancel button just dismiss it, while the submit button reports a yes through the IHintClick
 * callback and then dismisses.
 */
package com.quadetix.xj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.quadetix.xj.R;

// 提示是否购买
public class DialogHintBuy extends Dialog {
    /**
     * Read only when submit is tapped, so it can be assigned any time after construction.
     */
    public IHintClick iHintClick;

    public DialogHintBuy(Context context, String content) {
        super(context, R.style.custom_dialog_style);
        this.setContentView(R.layout.dialog_group_buy_hint);
        this.setCancelable(false);
        init(content);
    }

    private void init(String content) {
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_submit).setOnClickListener(view -> {
            // Submit still dismisses when no callback is assigned.
            if (iHintClick != null)
                iHintClick.isYes();
            dismiss();
        });

    }

    public interface IHintClick {
        void isYes();
    }
}
