/*
 * Shows a daily sign-in screen: it loads the user's sign-in summary through PoolVM, fills four
 * text views from it, and lets the user sign in with one button. Both results arrive through
 * LiveData fields on the view model, observed with this activity as lifecycle owner, so view
 * updates happen only while the screen is active. The summary request is sent at the end of
 * onCreate, after both observers are attached, and a sign-in request is sent on each button tap.
 */
package com.quadetix.xj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.PoolSignInfoBean;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.dialog.SiginDialog;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.vm.PoolVM;

public class SignInActivity extends BaseActivity implements View.OnClickListener {
    private PoolVM poolVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        TextView signRewardText = findViewById(R.id.signRewardText);
        TextView totalRewardText = findViewById(R.id.totalRewardText);
        TextView signStatusText = findViewById(R.id.signStatusText);
        TextView dayText = findViewById(R.id.dayText);
        findViewById(R.id.signBtn).setOnClickListener(this);

        ImageView ivBg = findViewById(R.id.iv_bg);

        // The English background is used only when the app language equals Api.en; any other value
        // falls back to the default image.
        if (Api.lang.equals(Api.en)){
            ivBg.setImageResource(R.mipmap.bg_sign_en);
        }else {
            ivBg.setImageResource(R.mipmap.bg_sign);
        }
        poolVM = new ViewModelProvider(SignInActivity.this).get(PoolVM.class);
        poolVM.signInfoMLD.observe(SignInActivity.this, new Observer<PoolSignInfoBean>() {
            @Override
            public void onChanged(PoolSignInfoBean poolSignInfoBean) {
                // A null summary leaves the texts as they were laid out.
                if (poolSignInfoBean != null) {
                    signRewardText.setText(getString(R.string.qd_1) + StringUtils.getString(poolSignInfoBean.rewards));
                    totalRewardText.setText(getString(R.string.qd_2) + StringUtils.getString(poolSignInfoBean.totalRewards));
                    // Prefix, count and unit are joined with single spaces, so a totalCount of 5
                    // shows as the qd_3 text, a space, 5, a space, then the tian text.
                    dayText.setText(getString(R.string.qd_3) + " " + StringUtils.getString(poolSignInfoBean.totalCount) + " " + getString(R.string.tian));
                    if (poolSignInfoBean.sign) {
                        signStatusText.setText(R.string.qd_4);
                    } else {
                        signStatusText.setText(R.string.qd_5);
                    }
                }
            }
        });
        poolVM.signMLD.observe(SignInActivity.this, new Observer<ResponseBean>() {
            @Override
            public void onChanged(ResponseBean responseBean) {
                // A null response and any code other than 0 or 1 show the same qd_6 toast; code 0
                // opens the success dialog, and code 1 shows qd_7 and closes the screen.
                if (responseBean == null){
                    ToastUtils.showCenter(getString(R.string.qd_6));
                }else if (responseBean.code==0){
                    new SiginDialog(SignInActivity.this).show();
                }else if (responseBean.code==1){
                    ToastUtils.showCenter(getString(R.string.qd_7));
                    finish();
                }else {
                    ToastUtils.showCenter(getString(R.string.qd_6));
                }
            }
        });
        poolVM.poolSignInfo();
    }

    @Override
    public void onClick(View v) {
        // Each tap sends a new request; repeated taps are not held back here.
        if (v.getId()==R.id.signBtn){
        poolVM.sign();
        }
    }
}
