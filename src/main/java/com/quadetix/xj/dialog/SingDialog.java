/*
 * A message dialog that inflates its layout during construction and fills tv_msg with the given
 * text. It exposes the delete icon and the OK button as fields so callers attach their own
 * listeners, and onCreate installs the prepared view.
 */
package com.quadetix.xj.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadetix.xj.R;
import com.quadetix.xj.customize.BaseDialog;

public class SingDialog extends BaseDialog {
    private final String msg;
    private View bgView;
    public ImageView iv_delete;
    public TextView tv_ok;
    private View inflate;

    public SingDialog(Context context,String msg) {
        super(context);
        // Assigned before initEvent, which reads it to fill tv_msg.
        this.msg = msg;
        initEvent();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(inflate);
    }

    /**
     * 初始化控件
     */
    private void initEvent() {
        inflate = getLayoutInflater().inflate(R.layout.dialog_singin_layout, null);
        bgView = inflate.findViewById(R.id.view_bg);
        TextView tv_msg = inflate.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);
        // No listeners are attached here, so these views do nothing until a caller sets them.
        iv_delete = inflate.findViewById(R.id.iv_delete);
        tv_ok = inflate.findViewById(R.id.tv_ok);
    }

    public void setBlackClear(boolean isBlackClear){
        // A false argument changes nothing.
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
