/*
 * Lets the user set a new password with an SMS code: one panel takes a phone number, the other
 * takes the code and the new password typed twice. layoutType, read from the extra, decides which
 * panel shows first. Type 1 starts on the phone panel and moves to the code panel once a code is
 * requested; any other value starts on the code panel with the stored phone number filled in. Both
 * panels rely on ed_forget_phone, which loginSmsCode and updatePwd both read, and a confirmed send
 * starts the countdown on the resend button.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.PhoneCodeUpdateBean;
import com.quadetix.xj.customize.VerificationCountDownTimer;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.InputCheckUtil;
import com.quadetix.xj.utils.SpUtil;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PwdRelatedActivity extends BaseActivity implements View.OnClickListener {
    private ConstraintLayout cs_forget_pwd,cs_setting_pwd;
    private TextView sendMsg,forget_login,set_tv_send;
    private EditText ed_forget_phone,set_ed_code,set_ed_new,set_ed_ok;
    private int layoutType = 0;//0设置、重置密码,1 忘记登录密码
    /**
     * Counts down for 60 s in 1 s steps on set_tv_send. It starts only after the server confirms a
     * code was sent, and onStop cancels it.
     */
    private VerificationCountDownTimer timeCount;


    /***
     *   0设置、重置密码,1 忘记登录密码
     */
    public static void openActivity(Activity activity,int layoutType) {
        Intent intent = new Intent(activity, PwdRelatedActivity.class);
        intent.putExtra("layoutType",layoutType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_pwd_related);
        adaptVirtualBar();
        initEvent();

    }

    private void initEvent() {
        layoutType = getIntent().getIntExtra("layoutType",0);
        cs_forget_pwd = findViewById(R.id.cs_forget_pwd);
        ed_forget_phone = findViewById(R.id.ed_forget_phone);
        sendMsg = findViewById(R.id.sendMsg);
        forget_login = findViewById(R.id.forget_login);
        sendMsg.setOnClickListener(this);
        forget_login.setOnClickListener(this);

        cs_setting_pwd = findViewById(R.id.cs_setting_pwd);
        set_ed_code = findViewById(R.id.set_ed_code);
        set_tv_send = findViewById(R.id.set_tv_send);
        set_ed_new = findViewById(R.id.set_ed_new);
        set_ed_ok = findViewById(R.id.set_ed_ok);
        findViewById(R.id.set_tv_esc).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        set_tv_send.setOnClickListener(this);
        timeCount = new VerificationCountDownTimer(60000L, 1000L, set_tv_send, this);

        if (layoutType == 1){
            cs_forget_pwd.setVisibility(View.VISIBLE);
            cs_setting_pwd.setVisibility(View.GONE);
        }else {
            cs_forget_pwd.setVisibility(View.GONE);
            cs_setting_pwd.setVisibility(View.VISIBLE);
            // The phone panel is skipped, so the signed-in user's own number is used.
            ed_forget_phone.setText(SpUtil.getInstance().getStringValue(SpUtil.PHONE));
        }

    }


    @Override
    public void onClick(View v) {
        // forget_login and set_tv_esc both just close the screen.
        switch (v.getId()){
            case R.id.forget_login:
            case R.id.set_tv_esc:
                finish();
                break;
            case R.id.login:
                verifyInput();
                break;
            case R.id.sendMsg:
                // The phone number is checked before a code is requested. The panel switch below
                // happens right away and does not wait for the send result.
                if(!InputCheckUtil.isMobileNO(ed_forget_phone.getText().toString())){
                    ToastUtils.showCenter(R.string.address2);
                    return;
                }
                loginSmsCode();
                cs_forget_pwd.setVisibility(View.GONE);
                cs_setting_pwd.setVisibility(View.VISIBLE);
                break;
            case R.id.set_tv_send:
                // A resend from the code panel uses the number already in ed_forget_phone and
                // skips the format check.
                loginSmsCode();
                break;
            default: break;
        }
    }

    /***
     *  登录短息验证码
     */
    private void loginSmsCode() {
        // The phone number is placed in the request path as typed in the field, not sent as a
        // query parameter.
        ApiManager.getInstence().getDailyService()
                .get("Basic Y3VzdG9tOjEyMzQ1Ng==", "admin/mobile/" + ed_forget_phone.getText().toString())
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
                            JSONObject jsonObject = JSON.parseObject(new String(response.body().bytes()));
                            // getBooleanValue gives false when "data" is missing or null, so such
                            // a response counts as not sent and shows the server's msg.
                            boolean codeSent = jsonObject.getBooleanValue("data");
                            if (!codeSent) {
                                ToastUtils.showCenter(jsonObject.getString("msg"));
                            }else {
                                // The countdown starts only once the server reports the code was
                                // sent.
                                timeCount.start();
                                ToastUtils.showCenter(R.string.dl_6);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtils.showCenter(t.toString());
                    }
                });
    }


    /**
     * The checks run in order and stop at the first failure, each with its own toast: phone
     * format, a non-empty code, a new password that passes isLetterDigit and has 8 to 16
     * characters, and an exact match with the confirmation.
     */
    private void verifyInput() {
        String phone = ed_forget_phone.getText().toString().trim();
        String verification = set_ed_code.getText().toString().trim();
        String psw = set_ed_new.getText().toString().trim();
        String pswOk = set_ed_ok.getText().toString().trim();


        if(!InputCheckUtil.isMobileNO(phone)){
            ToastUtils.showCenter(R.string.dl_5);
            return;
        }
        if(verification == null || verification.isEmpty()){
            ToastUtils.showCenter(R.string.login_verification);
            return;
        }
        // Length is measured on trimmed text, so "abc12345 " counts as 8 characters.
        if (!InputCheckUtil.isLetterDigit(psw) || psw.length()<8 || psw.length()>16){
            ToastUtils.showCenter(getString(R.string.tip_mmts_l));
            return;
        }
        if (!psw.equals(pswOk)){
            ToastUtils.showCenter(getString(R.string.tip_mmts_2));
            return;
        }
        updatePwd();
    }


    /**
     * Sends the phone, code and new password as a JSON body. The confirmation field is not sent,
     * since verifyInput has already compared it with the new password.
     */
    private void updatePwd() {
        PhoneCodeUpdateBean bean = new PhoneCodeUpdateBean();
        bean.setMobile(ed_forget_phone.getText().toString().trim());
        bean.setMobileCaptcha(set_ed_code.getText().toString().trim());
        bean.setNewSecpwd(set_ed_new.getText().toString().trim());
        String json = new Gson().toJson(bean);
        RequestBody json2 = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService()
                .post("Basic Y3VzdG9tOjEyMzQ1Ng==", "pictetx/app/user/secpwd/mobile", json2)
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
                            CodeBean codeBean = GsonUtil.GsonToBean(new String(response.body().bytes()), CodeBean.class);

                            // Code 0 also shows tip_31 and closes the screen. The server's msg
                            // toast below runs for every code.
                            if (codeBean.getCode() == 0) {
                                ToastUtils.showCenter(R.string.tip_31);
                                finish();
                            }
                            ToastUtils.showCenter(codeBean.getMsg());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtils.showCenter(t.toString());
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops the countdown from ticking while the screen is not visible.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
