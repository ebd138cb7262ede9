/*
 * A text dialog whose description, login and escape views are inflated in the constructor and
 * exposed as public fields, so callers can set their text and click handlers. onCreate installs
 * the view.
 */
package com.quadetix.xj.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quadetix.xj.R;
import com.quadetix.xj.customize.BaseDialog;

public class TextDialog extends BaseDialog {
    public TextView tv_desc;
    private View bgView;
    public TextView tv_login;
    public TextView tv_esc;
    private View inflate;

    public TextDialog(Context context) {
        super(context);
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
        // Inflating here rather than in onCreate makes the public fields non-null right after
        // construction.
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_text_layout, null);
        tv_desc = inflate.findViewById(R.id.tv_desc);
        tv_login = inflate.findViewById(R.id.tv_login);
        tv_esc = inflate.findViewById(R.id.tv_esc);
        bgView = inflate.findViewById(R.id.view_bg);
    }

    public void setBlackClear(boolean isBlackClear){
        // Background dismissal is opt-in, and without a true call, taps on view_bg do nothing
        // here.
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
