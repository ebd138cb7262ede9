/*
 * Lets the signed-in user change either the login password or the transaction password, chosen by
 * the int "type" extra passed through openActivity. initEvent reads the type, binds the views and
 * reshapes the form for the transaction case. The user first requests an SMS code for the stored
 * phone number and area prefix, then taps the submit view. onClick sends submit to modifyLogin or
 * modifyTransaction, which check the fields locally and only then call modifyLoginPwd or
 * modifyCodePwd to POST a JSON body. The type, the views and the code countdown timer are fields
 * shared across these steps, and onDestroy cancels the timer.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.application.ValKey;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.AreaBean;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.LoginPwdBodyBean;
import com.quadetix.xj.bean.ModifyCodeBean;
import com.quadetix.xj.customize.VerificationCountDownTimer;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.DialogUtils;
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

public class VerificationUpdateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * @param context
     * @param type    1---修改登录密码  2---修改交易密码
     */
    public static void openActivity(Activity context, int type) {
        Intent intent = new Intent(context, VerificationUpdateActivity.class);
        // initEvent reads this extra back with a default of 0, so a launch without it gets the
        // transaction layout, yet onClick submits nothing for it.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private TextView tv_new_title, tv_new_title_ok,
            tv_getCode, tv_phone, loginOut, error;
    private EditText ok_editLogin, editLogin, editCode, tv_older_pwd;

    private LinearLayout ll_older_pwd;

    /**
     * 1 selects the login-password flow and 2 the transaction-password flow. Any other value shows
     * the transaction layout, but onClick has no submit branch for it.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with finishSingle in onDestroy; keep both calls if either is moved.
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_verification_update);
        adaptVirtualBar();
        initEvent();
    }

    private VerificationCountDownTimer timeCount;
    private TextView tvArea;

    private void initEvent() {

        // Must be read before the branch below, which picks titles, hints and input rules from it.
        type = getIntent().getIntExtra("type", 0);
        initTitleView(findViewById(R.id.title_layout));
        tv_new_title = findViewById(R.id.tv_new_title);
        tv_new_title_ok = findViewById(R.id.tv_new_title_ok);

        tv_phone = findViewById(R.id.tv_phone);
        tv_getCode = findViewById(R.id.tv_getCode);
        editCode = findViewById(R.id.editCode);
        ll_older_pwd = findViewById(R.id.ll_older_pwd);
        tv_older_pwd = findViewById(R.id.tv_older_pwd);
        editLogin = findViewById(R.id.editLogin);
        ok_editLogin = findViewById(R.id.ok_editLogin);
        loginOut = findViewById(R.id.loginOut);
        error = findViewById(R.id.error);
        findViewById(R.id.iv_prompt).setOnClickListener(this);

        // The number shown comes from the SpUtil "phone" key, and both request methods read it
        // back from this view as the mobile (and, for login, the username), so what is shown is
        // what is sent.
        tv_phone.setText(SpUtil.getInstance().getStringValue
                ("phone"));
        //修改登录密码
        if (type == 1) {
            titleName.setText(R.string.account_update_login);
            tv_new_title.setText(R.string.account_new_login_pwd);
            tv_new_title_ok.setText(R.string.account_ok_pwd);
        } else {
            //修改交易密码
            titleName.setText(R.string.account_upload_transaction);
            tv_new_title.setText(R.string.account_new_transaction_pwd);
            tv_new_title_ok.setText(R.string.account_ok_transaction_pwd);
            editLogin.setHint(R.string.account_edit_new_transaction_pwd);
            ok_editLogin.setHint(R.string.account_edit_new_transaction_pwd);
            // For the transaction password, both fields get a numeric password keyboard and a
            // LengthFilter capping them at six characters, matching the exact-six check in
            // modifyTransaction. The old-password row is hidden for this flow.
            editLogin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            ok_editLogin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            InputFilter filter = new InputFilter.LengthFilter(6);
            editLogin.setFilters(new InputFilter[]{filter});
            ok_editLogin.setFilters(new InputFilter[]{filter});
            ll_older_pwd.setVisibility(View.GONE);
        }
        tv_getCode.setOnClickListener(this);
        loginOut.setOnClickListener(this);
        // The timer is tied to the code button. It is built here but started only in loginSmsCode,
        // after the server confirms that a code was sent.
        timeCount = new VerificationCountDownTimer(60000, 1000, tv_getCode, this);
        tvArea = findViewById(R.id.tv_area);
        findViewById(R.id.ll_area).setOnClickListener(v -> {
            // Request code 1000 must match the check in onActivityResult.
            startActivityForResult(new Intent(this, AreaActivity.class), 1000);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1000. The chosen AreaBean arrives
        // under "data", and only a non-empty phone_code replaces the prefix. For example, "44" is
        // shown as "+44", which loginSmsCode later turns back into "?area=44".
        if (requestCode == 1000) {
            if (resultCode == 1000) {
                AreaBean bean = (AreaBean) data.getSerializableExtra("data");
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.phone_code)) {
                        tvArea.setText("+" + bean.phone_code);
                    }
                }
            }
        }
    }

    /**
     * 获取验证码
     */
    private void loginSmsCode() {
        // Every callback path calls dismissLoading first, so the indicator is cleared whether the
        // request succeeds, fails or returns an error body.
        showLoading(true);
        // Trims the displayed prefix and removes "+", so "+44" becomes "?area=44". This is
        // appended straight after the phone number, giving one GET path with a query.
        String area = "?area=" + tvArea.getText().toString().trim().replace("+", "");
        ApiManager.getInstence().getDailyService()
                .get("Basic BASIC_AUTH_PLACEHOLDER", "admin/mobile/" +
                        tv_phone.getText().toString() + area)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> body) {
                        dismissLoading();
                        // Retrofit gives a null body for a non-2xx response, so the error is read
                        // from the response by ErrorUtils instead.
                        if (body.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(body);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // The whole body is read as a string. Only a true "data" flag
                                // starts the countdown and shows dl_6, so the button is held back
                                // only after a confirmed send. Otherwise the server's "msg" is
                                // shown; a missing "data" key reads as false.
                                JSONObject object = JSON.parseObject(new String(body.body().bytes()));
                                if (object.getBooleanValue("data")) {
                                    timeCount.start();
                                    ToastUtils.showCenter(R.string.dl_6);
                                } else {
                                    ToastUtils.showCenter(object.getString("msg"));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        // A network failure only hides the indicator. The timer is not started, so
                        // the user can tap again straight away.
                        dismissLoading();
                    }
                });
    }


    /**
     * 修改登录密码
     */
    private void modifyLoginPwd() {
        LoginPwdBodyBean loginPwdBodyBean = new LoginPwdBodyBean();
        // The phone number is used as both mobile and username. Captcha and new password are
        // trimmed, matching the trimmed values that modifyLogin checked.
        loginPwdBodyBean.setMobile(tv_phone.getText().toString());
        loginPwdBodyBean.setMobileCaptcha(editCode.getText().toString().trim());
        loginPwdBodyBean.setNewpassword(editLogin.getText().toString().trim());
        loginPwdBodyBean.setUsername(tv_phone.getText().toString());
        Gson gson = new Gson();
        String jsonString = gson.toJson(loginPwdBodyBean);
        // Serialized with Gson and sent with the Api.MEDIA_TYPE_JSON media type, with the header
        // from Api.getLoginRearHead.
        MediaType type = MediaType.parse(Api.MEDIA_TYPE_JSON);
        RequestBody body = RequestBody.create(type, jsonString);
        showLoading(true);
        ApiManager.getInstence().getDailyService()
                .post(Api.getLoginRearHead(), "pictetx/app/user/loginPwd", body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> body) {
                        dismissLoading();
                        if (body.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(body);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            CodeBean codeBean = null;
                            try {
                                codeBean = GsonUtil.GsonToBean(new String(body.body().bytes()), CodeBean.class);
                                // A code of 1 is treated as failure and shows the server message.
                                // Any other code shows tip_31 and closes the screen.
                                if (codeBean.getCode() == 1) {
                                    ToastUtils.showCenter(codeBean.getMsg());
                                } else {
                                    ToastUtils.showCenter(R.string.tip_31);
                                    finish();
                                }


                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        dismissLoading();
                    }
                });

    }

    /**
     * 修改交易密码
     */
    private void modifyCodePwd() {
        ModifyCodeBean modifyCodeBean = new ModifyCodeBean();
        // Unlike the login request, this body carries no username, only the mobile, the captcha
        // and the new password.
        modifyCodeBean.setMobile(tv_phone.getText().toString());
        modifyCodeBean.setMobileCaptcha(editCode.getText().toString().trim());
        modifyCodeBean.setNewSecpwd(editLogin.getText().toString().trim());

        Gson gson = new Gson();
        String jsonString = gson.toJson(modifyCodeBean);
        MediaType type = MediaType.parse(Api.MEDIA_TYPE_JSON);
        RequestBody body = RequestBody.create(type, jsonString);
        showLoading(true);
        ApiManager.getInstence().getDailyService()
                .post(Api.getLoginRearHead(), "pictetx/app/user/secpwd/mobile", body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> body) {
                        dismissLoading();
                        if (body.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(body);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            CodeBean codeBean = null;
                            try {
                                codeBean = GsonUtil.GsonToBean(new String(body.body().bytes()), CodeBean.class);
                                // On code 0 it shows tip_31, sets ValKey.KEY_EXIST_SECPWD to true
                                // in SpUtil, and closes the screen.
                                if (codeBean.getCode() == 0) {
                                    ToastUtils.showCenter(R.string.tip_31);
                                    SpUtil.getInstance().setBooleanValue(ValKey.KEY_EXIST_SECPWD, true);
                                    finish();
                                }
                                ToastUtils.showCenter(codeBean.getMsg());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        dismissLoading();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // One listener serves the code button, the submit view (id loginOut) and the prompt icon.
        int i = v.getId();
        if (i == R.id.tv_getCode) {
            loginSmsCode();
        } else if (i == R.id.loginOut) {
            if (type == 1) {
                modifyLogin();
            } else if (type == 2) {
                modifyTransaction();
            }
        } else if (i == R.id.iv_prompt) {
            // The dialog is told whether this is the transaction flow.
            DialogUtils.prompt(this, type == 2);
        }
    }

    private void modifyLogin() {
        // The code is only checked for being non-empty here, untrimmed, while the value sent is
        // trimmed.
        if (editCode.getText().toString().isEmpty()) {
            ToastUtils.showCenter(R.string.login_verification);
            return;
        }
        String oldPwd, newPwd;
        newPwd = editLogin.getText().toString().trim();
        // Despite its name, oldPwd holds the confirmation field ok_editLogin. Both entries must
        // pass the same letter/digit check and 8–16 length. For example, "abc12345" (8 characters)
        // passes, while "abc1234" (7) gets vu_1 before the second field is looked at.
        oldPwd = ok_editLogin.getText().toString().trim();
        if (!InputCheckUtil.isLetterDigit(newPwd) || newPwd.length() < 8 || newPwd.length() > 16) {
            ToastUtils.showCenter(getString(R.string.vu_1));
            return;
        }
        if (!InputCheckUtil.isLetterDigit(oldPwd) || oldPwd.length() < 8 || oldPwd.length() > 16) {
            ToastUtils.showCenter(getString(R.string.vu_2));
            return;
        }
        // Matching is checked last, so each field's own format message appears first.
        if (!newPwd.equals(oldPwd)) {
            ToastUtils.showCenter(getString(R.string.vu_4));
            return;
        }
        modifyLoginPwd();
    }

    private void modifyTransaction() {
        if (editCode.getText().toString().isEmpty()) {
            ToastUtils.showCenter(getString(R.string.login_verification));
            return;
        }

        String newPwd = editLogin.getText().toString().trim();
        String okpwd = ok_editLogin.getText().toString().trim();
        // The text must be exactly six characters after trimming. The LengthFilter already blocks
        // longer input, so this mainly rejects short entries such as "12345", which gets vu6.
        if (newPwd.length() != 6) {
            ToastUtils.showCenter(getString(R.string.vu6));
            return;
        }

        if (!newPwd.equals(okpwd)) {
            ToastUtils.showCenter(getString(R.string.vu7));
            return;
        }

        modifyCodePwd();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, which holds the code button and this activity, once the screen is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        LCApp.getInstance().finishSingle(this);
    }
}
