/*
 * Runs the phone-number sign-up screen. initData reads the stored device id, builds a 60-second
 * countdown bound to the send button, and starts fetching the agreement page address into url. The
 * send button checks the number and requests an SMS code; the countdown starts only after the
 * server confirms the code was sent. The register button needs the agreement checkbox ticked,
 * validates every field in turn, then posts the form as JSON. The area picker, opened with request
 * code 1000, sets the dialing prefix that getSmsCode sends. The countdown is cancelled when
 * returning to login and in onStop.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.identity.platform.utils.StringUtil;
import com.google.gson.Gson;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.ViewBindingBaseActivity;
import com.quadetix.xj.bean.AreaBean;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.RegisteredBean;
import com.quadetix.xj.bean.ServiceUrl;
import com.quadetix.xj.customize.VerificationCountDownTimer;
import com.quadetix.xj.databinding.ActPhoneOrRegisteredBinding;
import com.quadetix.xj.dialog.NoticeDialogFragment;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.InputCheckUtil;
import com.quadetix.xj.utils.SpUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisteredActivity extends ViewBindingBaseActivity<ActPhoneOrRegisteredBinding> {

    public static void openActivity(final Activity activity) {
        Intent intent = new Intent(activity, RegisteredActivity.class);
        activity.startActivity(intent);
    }


    private VerificationCountDownTimer timeCount;
    /**
     * Stays null until getUrl gets a response with code 0. Until then the agreement link uses a
     * fixed fallback page.
     */
    private String url;
    /**
     * Stays null when no "androidId" value has been stored.
     */
    private String deviceId;

    @Override
    protected ActPhoneOrRegisteredBinding initBinding() {
        return ActPhoneOrRegisteredBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setNavigationBar();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparent(this);
        if (SpUtil.getInstance().getStringValue("androidId") != null) {
            deviceId = SpUtil.getInstance().getStringValue("androidId");
        }
        // 60000 ms total with 1000 ms ticks gives 60 ticks, shown on tvSend.
        timeCount = new VerificationCountDownTimer(60000, 1000, binding.tvSend, this);
        getUrl();
    }

    @Override
    protected void bindEvent() {
        binding.ivLeft.setOnClickListener(view -> onBackPressed());
        binding.tvSend.setOnClickListener(view->{
            String phoneNumber = binding.edUser.getText().toString().trim();
            // Checks the number first so no SMS request goes out for an invalid number.
            if (!InputCheckUtil.isMobileNO(phoneNumber)) {
                ToastUtils.showCenter(R.string.address2);
                return;
            }
            getSmsCode();
        });

        binding.llLogin.setOnClickListener(view->{
            // Stops the countdown before this screen closes and the user returns to login.
            if (timeCount != null) {
                timeCount.cancel();
            }
            finish();
        });

        //注册
        binding.registered.setOnClickListener(view->{
            if (!binding.ckBox.isChecked()) {
                ToastUtils.showCenter(R.string.dl_1);
                return;
            }
            verifyInput();
        });

        binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Falls back to the fixed page while getUrl is still pending, has failed or
                // returned a non-zero code.
                WebViewActivity.openAction(
                        RegisteredActivity.this,
                        StringUtil.isNullorEmpty(url) ? "http://agreement.example/agreement.html" : url,
                        StringUtils.resStr(RegisteredActivity.this, R.string.protocol_text), false);
            }
        });

        // Request code 1000 is matched in onActivityResult.
        binding.llArea.setOnClickListener(view->startActivityForResult(new Intent(RegisteredActivity.this, AreaActivity.class), 1000));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result codes must be 1000. An empty phone_code keeps the current
        // prefix. For example, phone_code "86" shows "+86", which getSmsCode later sends as
        // area=86.
        if (requestCode == 1000 && resultCode == 1000) {
            AreaBean areaBean = (AreaBean) data.getSerializableExtra("data");
            if (areaBean != null && !TextUtils.isEmpty(areaBean.phone_code)) {
                binding.tvArea.setText("+" + areaBean.phone_code);
            }
        }
    }

    //注册
    private void verifyInput() {
        // Reads the fields untrimmed. The checks run in order, and the first failure shows one
        // dialog and stops.
        String phoneNumber = binding.edUser.getText().toString();
        String code = binding.edCode.getText().toString();
        String passWord = binding.edPwd.getText().toString();
        String passWord2 = binding.edPwd2.getText().toString();
        String invite = binding.edInvite.getText().toString();
        if (!InputCheckUtil.isMobileNO(phoneNumber)) {
            showErrInfoDialog(getString(R.string.dl_5));
            return;
        }
        if (com.blankj.utilcode.util.StringUtils.isEmpty(code)) {
            showErrInfoDialog(getString(R.string.login_verification));
            return;
        }
        // Password must pass the letter/digit check and be 8 to 16 characters. For example, 7 or
        // 17 characters is rejected.
        if (!InputCheckUtil.isLetterDigit(passWord) || passWord.length() < 8 || passWord.length() > 16) {
            showErrInfoDialog(getString(R.string.zc_1));
            return;
        }
        // The confirmation must match exactly, including case.
        if (!passWord.equals(passWord2)) {
            showErrInfoDialog(getString(R.string.zc_2));
            return;
        }
        if (com.blankj.utilcode.util.StringUtils.isEmpty(invite)) {
            showErrInfoDialog(getString(R.string.zc_3));
            return;
        }
        setRegistered();
    }


    /**
     * 提示错误信息的弹窗
     * <p>
     * Show dialog.
     */
    public void showErrInfoDialog(String msg) {
        // Always uses the "notice" tag, so each error shows a new dialog.
        NoticeDialogFragment noticeDialogFragment = NoticeDialogFragment.newInstance(getString(R.string.tip2), msg);
        noticeDialogFragment.show(getSupportFragmentManager(), "notice");
    }

    private void getUrl() {
        ApiManager.getInstence().getDailyService().get("pictetx/platForm/registerAgreement").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response != null && response.body() != null) {
                        ResponseBody body = response.body();
                        // A code of 0 means success. Bad JSON or a missing body is caught, and url
                        // keeps its previous value.
                        ServiceUrl serviceUrl = GsonUtil.GsonToBean(new String(body.bytes()), ServiceUrl.class);
                        if (serviceUrl.code == 0) {
                            url = serviceUrl.data;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("register", "failure");
            }
        });
    }

    /**
     * The mobile field fills both mobile and username. If no device id was stored, deviceId is
     * null, and Gson's default settings leave that field out of the JSON.
     */
    private void setRegistered() {
        RegisteredBean regis = new RegisteredBean();
        regis.setDeviceId(deviceId);
        regis.setMobile(binding.edUser.getText().toString());
        regis.setMobileCaptcha(binding.edCode.getText().toString());
        try {
            regis.setPassword(binding.edPwd.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        regis.setInviteUser(binding.edInvite.getText().toString());
        regis.setUsername(binding.edUser.getText().toString());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(regis);
        MediaType mediaType = MediaType.parse(Api.MEDIA_TYPE_JSON);
        RequestBody rBody = RequestBody.create(mediaType, jsonStr);
        // Passes a fixed Basic credential string with the path. The body is the JSON built above.
        ApiManager.getInstence().getDailyService().post("Basic <CLIENT_CREDENTIALS>", "pictetx/app/user/register", rBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ResponseBody responseBody;
                        // Retrofit leaves body() null for non-success HTTP responses, so those go
                        // to ErrorUtils instead.
                        if ((responseBody = response.body()) != null) {
                            try {
                                String result = new String(responseBody.bytes());
                                CodeBean  codeBean  = GsonUtil.GsonToBean(result, CodeBean.class);
                                // Code 0 shows a success toast and closes the screen. Any other
                                // code shows the server's msg.
                                if (codeBean .getCode()==0) {
                                    ToastUtils.showCenter(getString(R.string.zc_6));
                                    finish();
                                } else {
                                    ToastUtils.showCenter(codeBean .getMsg());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    //获取短信验证码
    private void getSmsCode() {
        // Removes the "+" shown in the prefix, so "+86" becomes "86" and the path becomes
        // admin/mobile/register/<mobile>?area=86.
        String area = binding.tvArea.getText().toString().trim().replace("+", "");
        String areaStr = "?area=" + area;
        String mobile = binding.edUser.getText().toString().trim();
        ApiManager.getInstence().getDailyService().get("Basic <CLIENT_CREDENTIALS>", "admin/mobile/register/" + mobile + areaStr)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String result = new String(response.body().bytes());
                            JSONObject jsonObject = JSON.parseObject(result);
                            // getBooleanValue gives false when "data" is missing, so that case
                            // shows the server's msg instead of starting the countdown.
                            boolean isSend = jsonObject.getBooleanValue("data");
                            if (isSend) {
                                ToastUtils.showCenter(R.string.dl_6);
                                // Starts the countdown only after the server confirms the code was
                                // sent.
                                timeCount.start();
                            } else {
                                ToastUtils.showCenter(jsonObject.getString("msg"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the countdown whenever the screen stops, so it does not keep ticking while
        // hidden.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the activity list kept in LCApp.
        LCApp.getInstance().finishSingle(this);
    }
}
