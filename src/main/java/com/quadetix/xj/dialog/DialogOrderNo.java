/*
 * Displays a tip and an order number in a non-cancelable dialog. Closing it and copying the number
 * both notify IHintClick.isOk and then dismiss, and copying also puts the order number on the
 * clipboard.
 */
package com.quadetix.xj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.quadetix.xj.R;
import com.quadetix.xj.utils.ClipboardUtils;

// 订单号提示
public class DialogOrderNo extends Dialog {
    public IHintClick iHintClick;
    private Context context;

    public DialogOrderNo(Context context, String tip, String orderNo) {
        super(context, R.style.custom_dialog_style);
        // Kept because init needs it for the localized prefix and for the clipboard copy.
        this.context = context;
        this.setContentView(R.layout.dialog_order_no);
        this.setCancelable(false);
        init(tip, orderNo);
    }

    private void init(String tip, String orderNo) {
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_order_no = findViewById(R.id.tv_order_no);
        tv_content.setText(tip);
        // The shown text is the order1 string followed by the raw number, e.g. the prefix plus
        // "A123", while only "A123" is copied below.
        tv_order_no.setText(context.getString(R.string.order1) + orderNo);
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (iHintClick != null)
                iHintClick.isOk();
            dismiss();
        });

        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            ClipboardUtils.copyText(context, orderNo);
            if (iHintClick != null)
                iHintClick.isOk();
            dismiss();
        });

    }

    public interface IHintClick {
        void isOk();
    }
}
