/*
 * A sign-in success dialog whose constructor inflates the layout and picks the English or the
 * default button image by comparing Api.lang with Api.en. Tapping the button dismisses the dialog
 * and finishes the activity that hosts it. onCreate installs the inflated view and ignores outside
 * taps.
 */
package com.quadetix.xj.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.quadetix.xj.R;
import com.quadetix.xj.customize.BaseDialog;
import com.quadetix.xj.network.Api;

public class SiginDialog extends BaseDialog {
    private View bgView;
    private View inflate;

    public SiginDialog(Activity context) {
        super(context);
        initEvent();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(inflate);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化控件
     */
    private void initEvent() {
        inflate = LayoutInflater.from(context).inflate(R.layout.dialog_sigin, null);
        bgView = inflate.findViewById(R.id.view_bg);

        ImageView signBtn = inflate.findViewById(R.id.signBtn);
        // Any language other than Api.en falls back to the default image.
        if (Api.lang.equals(Api.en))
            signBtn.setImageResource(R.mipmap.bg_sign_success_en);
        else
            signBtn.setImageResource(R.mipmap.bg_sign_success);
        signBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ((Activity) context).finish();
            }
        });
    }

    public void setBlackClear(boolean isBlackClear){
        // Background taps dismiss only after a true call, and the sign button remains the only
        // path that also finishes the activity.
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
