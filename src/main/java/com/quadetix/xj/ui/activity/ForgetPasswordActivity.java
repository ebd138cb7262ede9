/*
 * Resets the login password: the user picks an area code, requests an SMS code for the phone
 * number, then submits the number, the code and a new password typed twice. Input is checked
 * locally before each request, and both requests go through the shared Retrofit service behind a
 * loading dialog. The countdown on the send button starts only after the server confirms the code
 * was sent, and it is cancelled when the screen is destroyed.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.quadetix.xj.R;
import com.quadetix.xj.base.ViewBindingBaseActivity;
import com.quadetix.xj.bean.AreaBean;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.LoginPwdBodyBean;
import com.quadetix.xj.customize.VerificationCountDownTimer;
import com.quadetix.xj.databinding.ActForgetPasswordBinding;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.InputCheckUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记登录密码：手机号 + 短信验证码 + 新密码（两次）
 */
public class ForgetPasswordActivity extends ViewBindingBaseActivity<ActForgetPasswordBinding> {

    /**
     * Created in initData and bound to the send button.
     */
    private VerificationCountDownTimer timeCount;

    public static void startThisActivity(Activity context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @Override
    protected ActForgetPasswordBinding initBinding() {
        return ActForgetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setNavigationBar();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparent(this);
        // The countdown is given tvSend and this activity.
        timeCount = new VerificationCountDownTimer(60000, 1000, binding.tvSend, this);
    }

    @Override
    protected void bindEvent() {
        binding.ivLeft.setOnClickListener(v -> onBackPressed());
        binding.tvSend.setOnClickListener(v -> getSmsCode());
        binding.tvOK.setOnClickListener(v -> verifyInput());
        // AreaActivity is started with request code 1000, checked in onActivityResult.
        binding.llArea.setOnClickListener(v -> startActivityForResult(new Intent(this, AreaActivity.class), 1000));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000 and data present; a phone_code of "86" shows as "+86".
        if (requestCode == 1000 && resultCode == 1000 && data != null) {
            AreaBean bean = (AreaBean) data.getSerializableExtra("data");
            if (bean != null && !TextUtils.isEmpty(bean.phone_code)) {
                binding.tvArea.setText("+" + bean.phone_code);
            }
        }
    }

    //获取短信验证码
    private void getSmsCode() {
        String mobile = binding.edUser.getText().toString().trim();
        if (!InputCheckUtil.isMobileNO(mobile)) {
            ToastUtils.showCenter(getString(R.string.dl_5));
            return;
        }
        // Built from the shown area text without its "+": "+86" gives "?area=86", appended after
        // the number to the SMS path.
        String area = "?area=" + binding.tvArea.getText().toString().trim().replace("+", "");
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.LoginBeforeHead, Api.LOGINGETSMSCODE + mobile + area)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        // A reply with no body is handed to ErrorUtils; an IOException there is
                        // only printed.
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
                            // A true "data" means the code was sent; false or missing shows the
                            // server's "msg" instead.
                            if (object.getBooleanValue("data")) {
                                ToastUtils.showCenter(R.string.dl_6);
                                timeCount.start();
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

    /**
     * Checks run in this order and the first failure shows its toast and stops.
     */
    private void verifyInput() {
        String mobile = binding.edUser.getText().toString().trim();
        String code = binding.edCode.getText().toString().trim();
        // Passwords are not trimmed, so leading or trailing spaces count toward the length and the
        // match.
        String pwd = binding.edPwd.getText().toString();
        String pwd2 = binding.edPwd2.getText().toString();
        if (!InputCheckUtil.isMobileNO(mobile)) {
            ToastUtils.showCenter(getString(R.string.dl_5));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(getString(R.string.login_verification));
            return;
        }
        // 密码 8-16 位字母加数字
        if (!InputCheckUtil.isLetterDigit(pwd) || pwd.length() < 8 || pwd.length() > 16) {
            ToastUtils.showCenter(getString(R.string.zc_1));
            return;
        }
        // The second password must equal the first exactly.
        if (!pwd.equals(pwd2)) {
            ToastUtils.showCenter(getString(R.string.zc_2));
            return;
        }
        resetPwd(mobile, code, pwd);
    }

    /**
     * 重置登录密码
     */
    private void resetPwd(String mobile, String code, String pwd) {
        LoginPwdBodyBean bodyBean = new LoginPwdBodyBean();
        bodyBean.setMobile(mobile);
        // The phone number is also sent as the username.
        bodyBean.setUsername(mobile);
        bodyBean.setMobileCaptcha(code);
        bodyBean.setNewpassword(pwd);
        // The bean is sent as a JSON body.
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), new Gson().toJson(bodyBean));
        showLoading(true);
        ApiManager.getInstence().getDailyService().post(Api.LoginBeforeHead, Api.forgetPassword, body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            CodeBean codeBean = GsonUtil.GsonToBean(new String(response.body().bytes()), CodeBean.class);
                            // Code 0 means the password was reset; the screen closes after the
                            // toast, any other code shows the server's message.
                            if (codeBean.getCode() == 0) {
                                ToastUtils.showCenter(R.string.tip_31);
                                finish();
                            } else {
                                ToastUtils.showCenter(codeBean.getMsg());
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not keep updating a destroyed screen.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
