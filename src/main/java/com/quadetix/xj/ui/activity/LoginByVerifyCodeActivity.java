/*
 * First step of SMS login. It checks the phone number, requests a code with the chosen area code
 * and, when the server answers true, opens VerifyCodeActivity with the phone and the same area
 * suffix before closing itself. The area code comes back from AreaActivity through
 * onActivityResult and is kept only as the "+"-prefixed text of tvArea, which sendCode reads
 * again. The other links open registration, password reset or customer service, or return to the
 * previous screen.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quadetix.xj.R;
import com.quadetix.xj.base.ViewBindingBaseActivity;
import com.quadetix.xj.bean.AreaBean;
import com.quadetix.xj.databinding.ActLoginByVerifyCodeBinding;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.InputCheckUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 短信验证码登录第一步：输入手机号并发送验证码，成功后进入 VerifyCodeActivity 输入验证码
 */
public class LoginByVerifyCodeActivity extends ViewBindingBaseActivity<ActLoginByVerifyCodeBinding> {

    public static void openActivity(Activity context) {
        context.startActivity(new Intent(context, LoginByVerifyCodeActivity.class));
    }

    @Override
    protected ActLoginByVerifyCodeBinding initBinding() {
        return ActLoginByVerifyCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setNavigationBar();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void bindEvent() {
        binding.ivLeft.setOnClickListener(v -> onBackPressed());
        binding.ivClear.setOnClickListener(v -> binding.etName.setText(""));
        // 发送验证码
        View.OnClickListener send = v -> sendCode();
        binding.login.setOnClickListener(send);
        binding.tvSend.setOnClickListener(send);
        // 返回密码登录
        binding.tvSms.setOnClickListener(v -> finish());
        binding.tvRegistered.setOnClickListener(v -> RegisteredActivity.openActivity(this));
        binding.tvForget.setOnClickListener(v -> ForgetPasswordActivity.startThisActivity(this));
        binding.tvKefu.setOnClickListener(v -> CustomerActivity.openActivity(this));
        // Request code 1000 is what onActivityResult matches against.
        binding.llArea.setOnClickListener(v -> startActivityForResult(new Intent(this, AreaActivity.class), 1000));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AreaActivity 以结果码 1000 返回所选区号
        if (requestCode == 1000 && resultCode == 1000 && data != null) {
            AreaBean bean = (AreaBean) data.getSerializableExtra("data");
            if (bean != null && !TextUtils.isEmpty(bean.phone_code)) {
                // The leading "+" is for display only; sendCode strips it again.
                binding.tvArea.setText("+" + bean.phone_code);
            }
        }
    }

    /**
     * 获取验证码，区号以 "?area=86" 的形式拼在手机号后面（VerifyCodeActivity 重发时原样拼接）
     */
    private void sendCode() {
        final String phone = binding.etName.getText().toString().trim();
        // A number that fails the mobile check stops here with a toast, and no request is sent.
        if (!InputCheckUtil.isMobileNO(phone)) {
            ToastUtils.showCenter(getString(R.string.dl_5));
            return;
        }
        // For example, tvArea "+86" becomes "?area=86". The same string is passed on so
        // VerifyCodeActivity can reuse it.
        final String areaCode = "?area=" + binding.tvArea.getText().toString().trim().replace("+", "");
        showLoading(true);
        // The phone and the area query are appended directly to the LOGINGETSMSCODE path, e.g.
        // "...13800000000?area=86".
        ApiManager.getInstence().getDailyService().get(Api.LoginBeforeHead, Api.LOGINGETSMSCODE + phone + areaCode)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        // A null body is treated as an error response, and ErrorUtils reads the
                        // message from it.
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            JSONObject object = JSON.parseObject(new String(response.body().bytes()));
                            // Success is only a boolean true under data. With fastjson a missing
                            // or false value reads as false, so the server msg is shown and the
                            // user stays on this screen.
                            if (object.getBooleanValue("data")) {
                                ToastUtils.showCenter(getString(R.string.dl_6));
                                VerifyCodeActivity.openActivity(LoginByVerifyCodeActivity.this, phone, areaCode);
                                // Finished after launching, so pressing back from
                                // VerifyCodeActivity skips this screen.
                                finish();
                            } else {
                                ToastUtils.showCenter(object.getString("msg"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                    }
                });
    }
}
