/*
 * A prompt dialog that inflates its layout in the constructor and installs it in onCreate. When
 * built with isTradePassword true it swaps the hint to the trade-password text, otherwise the
 * layout's own hint stays.
 */
package com.quadetix.xj.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quadetix.xj.R;
import com.quadetix.xj.customize.BaseDialog;

public class PromptDialog extends BaseDialog {
    private View bgView;
    private View inflate;
    private boolean isTradePassword;

    /**
     * isTradePassword is stored before initEvent because initEvent reads it to choose the hint text.
     */
    public PromptDialog(Context context,boolean isTradePassword) {
        super(context);
        this.isTradePassword = isTradePassword;
        initEvent();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view was inflated earlier in the constructor, so it exists before the first show.
        setContentView(inflate);
    }

    /**
     * 初始化控件
     */
    private void initEvent() {
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_prompt_layout, null);
        bgView = inflate.findViewById(R.id.view_bg);

        TextView tv_hint = inflate.findViewById(R.id.tv_hint);
        if (isTradePassword){
            tv_hint.setText(R.string.tip_6_l);
        }
    }

    public void setBlackClear(boolean isBlackClear){
        // Background taps dismiss only after a true call, and a later false call does not remove
        // that listener.
        if (null != bgView && isBlackClear){
            bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
}
