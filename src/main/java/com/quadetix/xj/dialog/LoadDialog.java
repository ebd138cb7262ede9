/*
 * A loading dialog whose constructor inflates the layout and looks up the spinner and description
 * views, so callers can use them before the dialog is shown. onCreate then installs that prepared
 * view when the dialog is first created.
 */
package com.quadetix.xj.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quadetix.xj.R;
import com.quadetix.xj.customize.BaseDialog;
import com.quadetix.xj.customize.ChrysanthemumView;

/**
 * 加载的dialog
 */
public class LoadDialog extends BaseDialog {
    private View bgView;
    public ChrysanthemumView load_view;
    public TextView desc;
    private View inflate;

    public LoadDialog(Context context) {
        super(context);
        initEvent();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(inflate);
        // Outside taps are ignored, and setBlackClear is how a caller makes the background close
        // it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化控件
     */
    private void initEvent() {
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_load_layout, null);
        bgView = inflate.findViewById(R.id.view_bg);
        load_view = inflate.findViewById(R.id.load_view);
        desc = inflate.findViewById(R.id.desc);
    }

    public void setBlackClear(boolean isBlackClear){
        // Passing false leaves any listener set by an earlier true call in place.
        if (null != bgView && isBlackClear){
            bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    load_view.stopAnimation();
                    dismiss();
                }
            });
        }
    }
}
