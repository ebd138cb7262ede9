/*
 * Screen for setting the secondary password. The user types it twice, and the OK button checks
 * that neither entry is empty and that both match, showing a notice dialog otherwise. A valid pair
 * is posted as JSON to the addSecpwd endpoint with the login header. When the server answers with
 * code 0, the activity stores true under ValKey.KEY_EXIST_SECPWD in SpUtil and closes; any other
 * code leaves the screen open with no message.
 */
package com.quadetix.xj.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.quadetix.xj.R;
import com.quadetix.xj.application.ValKey;
import com.quadetix.xj.base.ViewBindingBaseActivity;
import com.quadetix.xj.bean.AddSecPwdParam;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.databinding.ActSettingSecpwdBinding;
import com.quadetix.xj.dialog.NoticeDialogFragment;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.SpUtil;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingSecpwdActivity extends ViewBindingBaseActivity<ActSettingSecpwdBinding> {
    /**
     * Starts the screen from any Context; nothing is passed in the intent.
     */
    public static void startThisActivity(Context context){
        context.startActivity(new Intent(context, SettingSecpwdActivity.class));
    }
    @Override
    protected ActSettingSecpwdBinding initBinding() {
        return ActSettingSecpwdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        binding.ivLeft.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.tvOK.setOnClickListener(v -> {
            // The entries are compared untrimmed, so spaces count as characters.
            String password =binding. etSecpwd.getText().toString();
            String password2 =binding. etSecpwd2.getText().toString();

            if(StringUtils.isEmpty(password)||StringUtils.isEmpty(password2)){
                showNoticeDialog(getString(R.string.jy_1));
                return;
            }

            if(!password.equals(password2)){
                showNoticeDialog(getString(R.string.jy_2));
                return;
            }

            // Loading is dismissed in both callbacks below.
            showLoading(true);
            AddSecPwdParam param = new AddSecPwdParam();
            param.setSecpwd(password);
            // Both entries are sent, even though they have already been checked to match.
            param.setConfirmSecpwd(password2);
            String s = new Gson().toJson(param);
            RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON),
                    s);
            Call<ResponseBody> call = ApiManager.getInstence().getDailyService().post(Api
                    .getLoginRearHead(), "pictetx/app/user/addSecpwd",body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dismissLoading();
                    // Retrofit gives a null body for non-2xx responses, so the error response is
                    // handed to ErrorUtils instead.
                    if (response.body() == null) {
                        try {
                            ErrorUtils.getInstence().getErrorMsg(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    try {
                        String string = new String(response.body().bytes());
                        CodeBean bean = GsonUtil.GsonToBean(string, CodeBean.class);
                        // Only code 0 counts as success; the flag is written before finish so it
                        // is stored as the screen closes.
                        if(bean.getCode() == 0){
                            SpUtil.getInstance().setBooleanValue(ValKey.KEY_EXIST_SECPWD, true);
                            finish();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dismissLoading();
                    // A network failure shows a fixed string rather than the throwable's message.
                    ToastUtils.showCenter(getString(R.string.jy_3));
                }
            });

        });
    }

    private void showNoticeDialog(String msg) {
        // Each call shows a new dialog fragment tagged "notice", titled with tip2.
        NoticeDialogFragment dialog = NoticeDialogFragment.newInstance(getString(R.string.tip2), msg);
        dialog.show(getSupportFragmentManager(), "notice");
    }
}
