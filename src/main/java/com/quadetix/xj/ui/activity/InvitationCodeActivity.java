/*
 * Lets the user enter an invitation code and submit it in a POST whose URL path ends with the
 * trimmed code. A text watcher keeps the submit button disabled and greyed out while the field is
 * blank or whitespace only. Clicking the button calls submitCode. A response with code 0 sets
 * result 1000, shows a confirmation toast and closes the screen; any other code shows the server
 * message and leaves the screen open.
 */
package com.quadetix.xj.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ActInvitationCodeBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvitationCodeActivity extends BaseImActivity {
    private ActInvitationCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActInvitationCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.tvTitle.setText(getString(R.string.code_txyqm));
        // The back arrow only finishes the screen and sets no result.
        binding.layoutTitle.ivBack.setOnClickListener((View v) -> {
            finish();
        });
        binding.etInvitation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only while the field holds more than whitespace, since the
                // code is trimmed on submit.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.tvSubmit.setEnabled(false);
                    binding.tvSubmit.setBackgroundResource(R.drawable.btn_no_click);
                } else {
                    binding.tvSubmit.setEnabled(true);
                    binding.tvSubmit.setBackgroundResource(R.drawable.btn_click);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.tvSubmit.setOnClickListener((View v) -> {
            submitCode();
        });
    }

    /**
     * The code is sent in the URL path and the request body is an empty map. Loading is shown here
     * and dismissed first in both callbacks.
     */
    private void submitCode() {
        showLoading(true);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/user/recommend/" + binding.etInvitation.getText().toString().trim(), new HashMap<>()).enqueue(new Callback<ResponseBody>() {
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
                    String s = new String(response.body().bytes());
                    Gson gson = new Gson();
                    // TypeToken keeps the generic type WrapperBean<String>, which a plain class
                    // literal would lose to erasure.
                    WrapperBean<String> bean = gson.fromJson(s, new TypeToken<WrapperBean<String>>() {
                    }.getType());
                    //判断返回状态码是否响应成功
                    if (bean.code != 0) {
                        ToastUtils.showLocCenter(bean.msg);
                        return;
                    }
                    // The caller receives result code 1000 only on this success path.
                    setResult(1000);
                    ToastUtils.showLocCenter(getString(R.string.code_tjrtx));
                    finish();
                } catch (IOException | RuntimeException e) {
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
