/*
 * Drives the password login screen. Setup closes other activities, then in parallel loads a signed
 * captcha image, fetches the agreement link and checks for an app update. A login sends the
 * username, AES-encrypted password and typed captcha to the token endpoint. On success it stores
 * the user info and tokens, posts a login event, starts token refresh and opens MainActivity. A
 * failed attempt reloads the captcha, since each image is fetched uncached and presumably valid
 * once. The activity also serves as the update manager's download and button listener, and
 * onDestroy cancels any download it started.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import com.aliyun.identity.platform.utils.StringUtil;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.base.ViewBindingBaseActivity;
import com.quadetix.xj.bean.LoginInfoBean;
import com.quadetix.xj.bean.ServiceUrl;
import com.quadetix.xj.bean.UpdateAppBean;
import com.quadetix.xj.customize.VerificationCountDownTimer;
import com.quadetix.xj.databinding.ActLoginBinding;
import com.quadetix.xj.eventBus.NewLoginInEvent;
import com.quadetix.xj.manager.MyDownloadManager;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.widget.KeyboardLayout;
import com.quadetix.xj.utils.AESUtils;
import com.quadetix.xj.utils.ApiSignUtils;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.InputCheckUtil;
import com.quadetix.xj.utils.LangUtils;
import com.quadetix.xj.utils.SpUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.SystemUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.TokenUtil;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends ViewBindingBaseActivity<ActLoginBinding> implements OnDownloadListener, OnButtonClickListener {
    private VerificationCountDownTimer timeCount;
    private boolean type = true;
    /**
     * Agreement page address; it stays null until getUrl gets a response with code 0, so earlier
     * taps open the fixed fallback page.
     */
    private String url;
    /**
     * phone and pwd mirror the two input fields through their TextWatchers; login() reads the
     * views directly instead of these fields.
     */
    private String phone = "";
    private String pwd = "";
    /**
     * Set only when startUpdate runs, so onDestroy can cancel the download and drop the reference.
     */
    private MyDownloadManager manager;

    public static void openActivity(Activity context, boolean clearAll) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("clearAll", clearAll);
        context.startActivity(intent);
    }

    @Override
    protected ActLoginBinding initBinding() {
        return ActLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Closes every other tracked activity unconditionally; the clearAll extra below only
        // triggers the same call a second time.
        LCApp.getInstance().finishAllButNotMe(this);
        setNavigationBar();
        final Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            final boolean b = intent.getExtras().getBoolean("clearAll", false);
            if (b) {
                LCApp.getInstance().finishAllButNotMe(this);
            }
        }
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparent(this);
        // 60000 ms total with 1000 ms ticks gives 60 ticks, bound to the tvForget view.
        timeCount = new VerificationCountDownTimer(60000, 1000, binding.tvForget, this);
        // The three requests are asynchronous and independent, so their callbacks may arrive in
        // any order.
        AppUpdate();
        getUrl();
        getCode();
    }

    @Override
    protected void bindEvent() {
        binding.tvRegistered.setOnClickListener(v -> {
            RegisteredActivity.openActivity(this);
        });
        binding.tvSms.setOnClickListener(v -> {
            LoginByVerifyCodeActivity.openActivity(this);
        });

        binding.login.setOnClickListener(v -> {
            // The agreement checkbox gates login before any field validation or network call.
            if (!binding.ckBox.isChecked()) {
                ToastUtils.showCenter(getString(R.string.dl_1));
                return;
            }
            login();
        });
        binding.tvForget.setOnClickListener(v -> {
            ForgetPasswordActivity.startThisActivity(this);
        });
        binding.ivDelete.setOnClickListener(v -> {
            onBackPressed();
        });
        // The eye icon's selected state is the single source of truth: selected shows plain text,
        // unselected masks the password.
        binding.ivEye.setOnClickListener(v -> {
            binding.ivEye.setSelected(!binding.ivEye.isSelected());
            if (binding.ivEye.isSelected()) {
                binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

        });
        // 用户名
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int befor, int count) {
                phone = s.toString();
                judgeBtnColor();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int befor, int count) {
                pwd = s.toString();
                judgeBtnColor();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the server-supplied agreement URL when getUrl has filled it, otherwise a
                // built-in fallback page.
                WebViewActivity.openAction(LoginActivity.this, StringUtil.isNullorEmpty(url) ? "http://app.example/agreement.html" : url, StringUtils.resStr(LoginActivity.this, R.string.protocol_text), false);
            }
        });
        binding.codeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image loads a new captcha, because getCode bypasses both caches.
                getCode();
            }
        });
        binding.clRoot.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShowing, int keyboardHeight) {
                // Only the keyboard-shown event scrolls; hiding the keyboard leaves the scroll
                // position alone.
                if (isShowing) {
                    scrollToBottom();
                }
            }
        });
        binding.tvKefu.setOnClickListener(v -> {
            CustomerActivity.openActivity(this);
        });
        binding.tvExchange.setOnClickListener(v -> {
            // Toggles between two languages: if the app is currently English it switches to
            // Simplified Chinese, and any other language switches to English.
            if (TextUtils.equals(LangUtils.getAppLanguage(), Locale.ENGLISH.getLanguage())) {
                LangUtils.createConfiguration(LCApp.getContext(), Locale.SIMPLIFIED_CHINESE);
            } else {
                LangUtils.createConfiguration(this, Locale.ENGLISH);
            }

            // The task is cleared and restarted at WelcomeActivity so every screen is rebuilt with
            // the new locale configuration.
            finish();
            final Intent intentTo = new Intent(this, WelcomeActivity.class);
            intentTo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentTo);
        });
    }

    private void scrollToBottom() {
        // The 100 ms delay lets the layout resize for the keyboard before measuring the bottom, so
        // the scroll targets the new height.
        binding.scroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.scroll.smoothScrollTo(0, binding.scroll.getBottom());
            }
        }, 100);
    }

    private void getCode() {
        // getHeaders is called when Glide issues the request, so the signature from createSign for
        // the image path is built per load, not once here.
        Headers headers = new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                return ApiSignUtils.createSign("/admin/image/code");
            }
        };
        GlideUrl urllink = new GlideUrl("https://api.example/admin/image/code", headers);
        // With disk and memory caching disabled, every call fetches a fresh captcha instead of
        // reusing the last image.
        Glide.with(this).load(urllink).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.codeImg);
    }

    private void getUrl() {
        final Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get("pictetx/platForm/registerAgreement");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body is silently ignored and url keeps its previous value.
                    if (response == null || response.body() == null) return;
                    ResponseBody body = response.body();
                    String json = new String(body.bytes());
                    final ServiceUrl entity = GsonUtil.GsonToBean(json, ServiceUrl.class);
                    // Only code 0 is treated as success; any other code leaves url unchanged, and
                    // parse errors are caught and printed below.
                    if (entity.code == 0) {
                        url = entity.data;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failure is only logged; the fallback agreement page then remains in use.
                Log.d("register", "failure");
            }
        });
    }

    private void judgeBtnColor() {
        // The mobile-number check runs only once both fields are non-empty.
        if (!StringUtils.isStrEmpty(pwd) && !StringUtils.isStrEmpty(phone)) {
            InputCheckUtil.isMobileNO(phone);
        }
    }


    private void login() {
        Map<String, Object> params = new HashMap<>();
        String name = binding.etName.getText().toString().trim();
        // This local pwd shadows the field and holds the trimmed view text, so leading or trailing
        // spaces never reach the server.
        String pwd = binding.etPwd.getText().toString().trim();
        if (name.isEmpty() || pwd.isEmpty()) {
            ToastUtils.showCenter(getString(R.string.dl_2));
            return;
        }
        // The captcha is checked without trimming, so a whitespace-only entry passes this check.
        if (TextUtils.isEmpty(binding.codeEdit.getText().toString())) {
            ToastUtils.showCenter(getString(R.string.dl_3));
            return;
        }
        params.put("username", name);
        try {
            params.put("password", AESUtils.Encrypt(pwd));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading(true);
        // randomStr is the fixed value ImageCode, and the raw captcha text is appended to the
        // query string unencoded alongside grant_type=password.
        Call<LoginInfoBean> call = ApiManager.getInstence().getDailyService().getLoginInfo("auth/oauth/token?randomStr=ImageCode&code=" + binding.codeEdit.getText().toString() + "&grant_type=password", params);
        call.enqueue(new Callback<LoginInfoBean>() {
            @Override
            public void onResponse(Call<LoginInfoBean> call, Response<LoginInfoBean> response) {
                dismissLoading();
                // A null body means a non-success HTTP response; ErrorUtils handles the error
                // body, and a new captcha is loaded because the old one was just used.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    getCode();
                    return;
                }
                LoginInfoBean loginInfoBean = response.body();
                try {
                    // If storing the user info throws NullPointerException, the error toast shows
                    // and the method returns, but the finally block still saves both tokens and
                    // reloads the captcha first.
                    AppConfig.getInstance().setSPUserInfo(loginInfoBean);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    ToastUtils.showCenter(getString(R.string.dl_4));
                    return;
                } finally {
                    AppConfig.setToken(loginInfoBean.getAccess_token());
                    AppConfig.setRefresh_token(loginInfoBean.getRefresh_token());
                    getCode();
                }
                // Reached only when setSPUserInfo succeeded: the event is posted, token refresh
                // starts, and the login flag is set as MainActivity opens.
                EventBus.getDefault().post(new NewLoginInEvent());
                TokenUtil.refreshToken();
                startActivity(MainActivity.class);
            }

            @Override
            public void onFailure(Call<LoginInfoBean> call, Throwable t) {
                // Transport failures also refresh the captcha so the next attempt uses a new
                // image.
                getCode();
                dismissLoading();
                ToastUtils.showCenter(getString(R.string.dl_4));
            }
        });
    }

    private void startActivity(Class clazz) {
        // The flag is written before navigation, and finish() removes this screen so Back from
        // MainActivity does not return here.
        SpUtil.getInstance().setBooleanValue("isLogin", true);//是否登录
        startActivity(new Intent(this, clazz));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finishSingle is called after super.onDestroy, and any update download this screen
        // started is then cancelled.
        LCApp.getInstance().finishSingle(this);
        if (manager != null) {
            manager.cancel();
            manager = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving login with Back clears both stored tokens, then opens MainActivity with argument
        // 0 instead of returning to the previous screen.
        SpUtil.getInstance().setStringValue("access_token", "");
        SpUtil.getInstance().setStringValue("refresh_token", "");
        MainActivity.openActivity(this, 0);
        finish();
    }

    /**
     * app更新回调
     */
    @Override
    public void downloading(final int max, final int progress) {
    }

    @Override
    public void done(final File apk) {
    }

    @Override
    public void start() {
        // Only start, cancel and error give user feedback; progress and completion are left to the
        // update manager's own dialog.
        ToastUtils.showCenter(getString(R.string.xz_1));
    }

    @Override
    public void cancel() {
        ToastUtils.showCenter(getString(R.string.xz_2));
    }

    @Override
    public void error(final Exception e) {
        ToastUtils.show(getString(R.string.xz_3));

    }

    /**
     * 检测版本更新
     */

    private void AppUpdate() {
        // The version check runs on every entry to this screen; onFailure below ignores network
        // errors, so no update prompt appears offline.
        final Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/version/android");
        call.enqueue(new Callback<ResponseBody>() {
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
                    // Only IOException is caught here, and reading the body consumes it, so it can
                    // be read just once.
                    String json = new String(response.body().bytes());
                    UpdateAppBean data = GsonUtil.GsonToBean(json, UpdateAppBean.class);
                    // A server code of 1 stops the flow before any version comparison.
                    if (data.getCode() == 1) return;
                    setUpdate(data);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("DOWNLOAD", e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * 版本更新
     *
     * @param updateInfoBean
     */
    private void setUpdate(UpdateAppBean updateInfoBean) {
        if (updateInfoBean.getData() == null) return;
        UpdateAppBean.DataBean dataBean = updateInfoBean.getData();
        String versionName = dataBean.getVersion();
        String appDespUrl = dataBean.getDesc();
        int versioncode = dataBean.getVersionNum();
        // The dialog is skipped only when both the version name and the version number match the
        // installed build; any difference triggers it, so server 1.2.0/12 against installed
        // 1.2.0/11 starts an update.
        if (versionName.equals(SystemUtil.getVersionName()) && versioncode == SystemUtil.getVersionNum()) {//没有新版本
            return;
        }
        //是否强制更新
        boolean force = dataBean.isForce();
        // The force flag comes straight from the server and controls whether the dialog can be
        // dismissed.
        startUpdate(dataBean.getUrl(), appDespUrl, versionName, versioncode, force);
    }

    /**
     * 开始更新
     *
     * @param url
     */
    private void startUpdate(String url, String desc, String version, int code, boolean force) {
        // System notifications and background toasts are off, so feedback comes only from the
        // dialog and this activity's listener callbacks.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogImage(R.drawable.icon_update_bg)
                .setDialogButtonColor(Color.parseColor("#02090F"))
                .setDialogProgressBarColor(Color.parseColor("#02090F"))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(false)
                .setShowBgdToast(false)
                .setForcedUpgrade(force)
                .setButtonClickListener(this)
                .setOnDownloadListener(this);
        // The returned manager is kept in the field so onDestroy can cancel it; the apk file name
        // is the app name string plus .apk.
        manager = MyDownloadManager.getInstance(this);
        manager.setApkName(getResources().getString(R.string.name) + ".apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.logo)
                .setShowNewerToast(false)
                .setConfiguration(configuration)
                .setApkVersionCode(code)
                .setApkVersionName(version)
                .setApkDescription(desc)
                .download();
    }

    /**
     * 点击事件监听
     *
     * @param id
     */
    @Override
    public void onButtonClick(int id) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
