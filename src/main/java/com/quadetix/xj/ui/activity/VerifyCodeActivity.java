/*
 * Handles the second step of SMS login: it shows a masked phone number, lets the user request
 * another code, and signs in as soon as the code view is completely filled. openActivity hands
 * over the phone and area code in static fields, and initData starts the resend countdown at once.
 * When entry is complete, smsLogin exchanges phone and code for tokens and stores user info and
 * tokens through AppConfig. It then posts NewLoginInEvent and replaces itself with MainActivity.
 */
package com.quadetix.xj.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quadetix.xj.R;
import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.base.ViewBindingBaseActivity;
import com.quadetix.xj.bean.LoginInfoBean;
import com.quadetix.xj.customize.PasswordView;
import com.quadetix.xj.customize.VerificationCountDownTimer;
import com.quadetix.xj.databinding.ActVerifyCodeBinding;
import com.quadetix.xj.eventBus.NewLoginInEvent;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.InputCheckUtil;
import com.quadetix.xj.utils.SpUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.TokenUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyCodeActivity extends ViewBindingBaseActivity<ActVerifyCodeBinding> {

    public static void openActivity(Context context, String phone, String areaCode) {
        // Phone and area code travel in static fields, with a copy in the intent extras for a
        // fresh process. Each call overwrites them.
        VerifyCodeActivity.phone = phone;
        VerifyCodeActivity.areaCode = areaCode;
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("areaCode", areaCode);
        context.startActivity(intent);
    }

    /**
     * Bound to tvSend. It is started when the screen opens and again after each confirmed resend.
     */
    private VerificationCountDownTimer timeCount;
    private boolean isTrue = true;
    /**
     * Filled in passwordComplete just before smsLogin reads it.
     */
    private String code;
    /**
     * Static, so the values are shared by every instance and stay set after this screen finishes.
     */
    private static String phone, areaCode;

    @Override
    protected ActVerifyCodeBinding initBinding() {
        return ActVerifyCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setNavigationBar();
    }

    @Override
    protected void initData() {
        timeCount = new VerificationCountDownTimer(60000, 1000, binding.tvSend, this);
        // The colour is assigned before start so the first run already uses it.
        timeCount.color = R.color.color_dcdde0;
        timeCount.start();
        // Extras are read only while the static phone is null. After any openActivity call in this
        // process, the static values win.
        if (phone == null) {
            phone = getIntent().getStringExtra("phone");
            areaCode = getIntent().getStringExtra("areaCode");
        }
        // Needs a non-null phone, since displayPhone calls substring on it.
        displayPhone();
    }

    @Override
    protected void bindEvent() {
        binding.ivClose.setOnClickListener(v -> onBackPressed());
        binding.tvSend.setOnClickListener(v -> loginSmsCode());

        binding.pvCode.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void passwordComplete() {
                // There is no submit button: the full code is read from the view and sent the
                // moment entry completes.
                code = binding.pvCode.getPassword();
                smsLogin();
            }

            @Override
            public void keyEnterPress(String password, boolean isPaste) {

            }
        });
    }

    private void displayPhone() {
        // Keeps the first three characters and everything from index 7 on, with "****" in between.
        // For example, "12345678901" shows as "123****8901". A phone shorter than seven characters
        // makes substring throw.
        String imgDesc = "****" + phone.substring(7);
        String tel = phone.substring(0, 3);
        String newPhone = tel + imgDesc;
        binding.tvPhone.setText(newPhone);
    }

    /**
     * 获取验证码
     */
    private void loginSmsCode() {
        // isMobileNO must accept the number before any request is made. No loading indicator is
        // shown for this call.
        if (!InputCheckUtil.isMobileNO(phone)) {
            ToastUtils.showCenter(getString(R.string.dl_5));
            return;
        }

        // phone and areaCode are concatenated onto the path exactly as they were passed to
        // openActivity.
        ApiManager.getInstence().getDailyService().get("Basic BASIC_AUTH_PLACEHOLDER", "admin/mobile/" + phone + areaCode)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                JSONObject object = JSON.parseObject(new String(response.body().bytes()));
                                // Only a true "data" flag shows dl_6 and restarts the countdown.
                                // Otherwise the server's "msg" is shown.
                                if (object.getBooleanValue("data")) {
                                    ToastUtils.showCenter(getString(R.string.dl_6));
                                    timeCount.start();
                                } else {
                                    ToastUtils.showCenter(object.getString("msg"));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {

                    }
                });
    }

    /**
     * 手机验证码登录，保存用户信息和令牌
     */
    private void smsLogin() {
        // The mobile parameter is "SMS@" plus the phone, so "12345678901" is sent as
        // mobile=SMS@12345678901. It goes with the entered code and grant_type=mobile in the
        // query, plus an empty map as the second argument.
        String sms_Mobile = "SMS@" + phone;

        ApiManager.getInstence().getDailyService().getLoginInfo("auth/mobile/token/sms?mobile="
                + sms_Mobile + "&code=" + code + "&grant_type=mobile", new HashMap<>())
                .enqueue(new Callback<LoginInfoBean>() {
                    @Override
                    public void onResponse(Call<LoginInfoBean> call, Response<LoginInfoBean> response) {
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }else {
                            LoginInfoBean bean = response.body();
                            try {
                                // The finally block runs on both paths. Tokens are stored even
                                // when setSPUserInfo throws NullPointerException and the method
                                // returns after the dl_4 toast.
                                AppConfig.getInstance().setSPUserInfo(bean);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                ToastUtils.showCenter(getString(R.string.dl_4));
                                return;
                            } finally {
                                AppConfig.setToken(bean.getAccess_token());
                                AppConfig.setRefresh_token(bean.getRefresh_token());
                            }
                            // Reached only after user info was saved. It refreshes, announces the
                            // login, then navigates.
                            TokenUtil.refreshToken();
                            //登录成功后发送登录事件
                            EventBus.getDefault().post(new NewLoginInEvent());
                            startActivity(MainActivity.class);
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginInfoBean> call, Throwable e) {
                        // A network failure shows the same dl_4 message as a failed user-info
                        // save.
                        ToastUtils.showCenter(getString(R.string.dl_4));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that holds tvSend and this activity.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * This private overload sets "isLogin" to true in SpUtil before opening the target, then
     * finishes, so Back does not return to code entry.
     */
    private void startActivity(Class clazz) {
        SpUtil.getInstance().setBooleanValue("isLogin", true);
        startActivity(new Intent(this, clazz));
        finish();
    }
}
