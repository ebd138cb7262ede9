/*
 * Lets the user edit their nickname, prefilled from the NICKNAME extra, and saves it through a
 * POST whose path ends with the encoded new name. On success it returns the new name to the caller
 * in a result intent under the same NICKNAME key with result code 1000, then closes. When the
 * server reports an error code, it shows the server message and stays open. A null body is passed
 * to ErrorUtils, and a network failure only hides the loading indicator.
 */
package com.quadetix.xj.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ActNicknameModifyBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NicknameModifyActivity extends BaseImActivity {
    /**
     * The same key names the incoming extra and the value returned in the result intent.
     */
    public static final String NICKNAME = "nickname";
    private ActNicknameModifyBinding binding;
    /**
     * Holds only the starting name; the name that is sent arrives as the modifyNickname parameter.
     */
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActNicknameModifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        nickname = getIntent().getStringExtra(NICKNAME);
        binding.layoutTitle.tvTitle.setText(getString(R.string.im_xgnc));
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        // With no starting name the field keeps its layout state; otherwise the cursor is placed
        // after the prefilled text.
        if (!TextUtils.isEmpty(nickname)) {
            binding.etInvitation.setText(nickname);
            binding.etInvitation.setSelection(nickname.length());
        }
        binding.etInvitation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.tvSubmit.setOnClickListener(v -> {
            // Empty or whitespace-only text is rejected here. The text is trimmed before sending.
            if (TextUtils.isEmpty(binding.etInvitation.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.im_qsrnc));
                return;
            }
            modifyNickname(binding.etInvitation.getText().toString().trim());
        });
    }

    private void modifyNickname(String nickname) {

        showLoading(true);
        // The body map stays empty because the name travels in the path; for example, Uri.encode
        // turns "a b/c" into "a%20b%2Fc", a single path segment.
        HashMap<String, Object> map = new HashMap();
        // the nickname is a path segment, so it is encoded to keep it from altering the request path
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/user/updateNickname/" + Uri.encode(nickname), map).enqueue(new Callback<ResponseBody>() {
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
                    String responseString = new String(response.body().bytes());
                    Gson gson = new Gson();
                    Type type = new TypeToken<WrapperBean<String>>() {
                    }.getType();
                    WrapperBean<String> result = gson.fromJson(responseString, type);
                    // For this endpoint 0 means success; any other code shows the server message
                    // and keeps the screen open.
                    if (result.code != 0) {
                        ToastUtils.showLocCenter(result.msg);
                        return;
                    }
                    Intent intent = new Intent();
                    // This nickname is the trimmed parameter, which shadows the field, so the
                    // caller receives the new name and not the starting one.
                    intent.putExtra(NICKNAME, nickname);
                    // The caller has to check for result code 1000 to read the new name.
                    setResult(1000, intent);
                    ToastUtils.showLocCenter(R.string.tip_31);
                    finish();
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
