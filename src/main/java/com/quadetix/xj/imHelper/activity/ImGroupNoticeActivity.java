/*
 * Shows the group notice in an edit field and, when the caller passes MODIFY_PERMISSION as true,
 * lets the user save a new one. Saving posts the group uuid and the trimmed text to
 * im/group/set_bulletin. On code 0 the text is handed to ImHelper.upGroupNotice, result 1000 is
 * set and the screen closes. Without permission the field cannot take focus, and the save button
 * gets neither a label nor a click handler.
 */
package com.quadetix.xj.imHelper.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quadetix.xj.R;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.databinding.ImActivityGroupNoticeBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.bean.ImGroupInfoBean;
import com.quadetix.xj.imHelper.custom.ImHelper;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 群公告
 */
public class ImGroupNoticeActivity extends BaseImActivity {
    private ImActivityGroupNoticeBinding binding;
    public static final String MODIFY_PERMISSION = "modify_permission";
    ImGroupInfoBean groupBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImActivityGroupNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.tvTitle.setText(R.string.im_t4);
        binding.title.tvSend.setTextColor(getResources().getColor(R.color.main_yellow));
        binding.title.ivBack.setOnClickListener(v -> finish());
        groupBean = (ImGroupInfoBean) getIntent().getSerializableExtra("groupInfo");
        // An empty or null notice leaves the field at its layout default. Otherwise the text is
        // shown with the cursor placed after its last character.
        if (!TextUtils.isEmpty(groupBean.notice)) {
            binding.etName.setText(groupBean.notice);
            binding.etName.setSelection(groupBean.notice.length());
        }
        // Defaults to false, so callers must opt in to editing.
        boolean canModify = getIntent().getBooleanExtra(MODIFY_PERMISSION, false);
        if (canModify) {
            binding.title.tvSend.setText(R.string.im_tip9);
            binding.title.tvSend.setOnClickListener(v -> {
                // The trimmed text is sent as it is; an empty string is not rejected here.
                String name = binding.etName.getText().toString().trim();
                modifyGroupNotice(name);
            });
        } else {
            binding.etName.setFocusable(false);
            binding.etName.setFocusableInTouchMode(false);
        }
    }

    /**
     * 修改群公告
     */
    private void modifyGroupNotice(String name) {
        showLoading(true);
        HashMap<String, Object> map = new HashMap<>();
        // The body is {"uuid": group uuid, "notice": text}.
        map.put("uuid", groupBean.uuid);
        map.put("notice", name);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(),
                "im/group/set_bulletin", body
        ).enqueue(new Callback<ResponseBody>() {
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
                    String str = new String(response.body().bytes());
                    CodeBean bean = GsonUtil.GsonToBean(str, CodeBean.class);
                    if (bean.getCode() == 0) {
                        // The new text is passed on only after the server confirms, keyed by the
                        // group uuid as a string.
                        ImHelper.upGroupNotice(groupBean.uuid + "", name);
                        ToastUtils.showLocCenter(getString(R.string.tip_31));
                        // 1000 tells the calling screen that a save happened.
                        setResult(1000);
                        finish();
                        return;
                    }
                    ToastUtils.showLocCenter(bean.getMsg());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
                // A network failure is shown to the user as the exception's message, or as its
                // toString when the message is null or empty.
                String msg = t.getMessage();
                ToastUtils.showLocCenter(TextUtils.isEmpty(msg) ? t.toString() : msg);
            }
        });
    }
}
