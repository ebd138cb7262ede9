/*
 * Lets a group admin toggle mute-all for the whole group and open ImGroupManagerListActivity to
 * add admins, remove admins or mute members. The group info arrives as the "groupInfo"
 * serializable extra and is passed unchanged to each list screen, with a MANAGER_TYPE extra
 * picking the mode. The mute switch sends a GET to an add or remove endpoint. It flips isMute and
 * the icon only after the server answers with code 0. When a list screen returns result code 1000,
 * this screen closes as well.
 */
package com.quadetix.xj.imHelper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ImActivityGroupManagerBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.bean.ImGroupInfoBean;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 管理员管理
 */
public class ImGroupManagerActivity extends BaseImActivity {
    private ImActivityGroupManagerBinding binding;
    private ImGroupInfoBean bean;

    /**
     * Mirrors the group's mute-all state on the server. It is seeded from bean.isAllMute and
     * changed only on a successful response, so the switch image follows confirmed state.
     */
    private boolean isMute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImActivityGroupManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bean = (ImGroupInfoBean) getIntent().getSerializableExtra("groupInfo");

        binding.layoutTitle.tvTitle.setText(getString(R.string.im_t_2));
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        // All three buttons open the same list screen with request code 0, and only the
        // MANAGER_TYPE extra differs. onActivityResult does not check the request code.
        binding.tvAddManager.setOnClickListener(v -> {
            //添加管理员
            startActivityForResult(new Intent(ImGroupManagerActivity.this, ImGroupManagerListActivity.class)
                    .putExtra(ImGroupManagerListActivity.MANAGER_TYPE, ImGroupManagerListActivity.MANAGER_ADD).putExtra("groupInfo", bean), 0);
        });
        binding.tvRemoveManager.setOnClickListener(v -> {
            //移除管理员
            startActivityForResult(new Intent(ImGroupManagerActivity.this, ImGroupManagerListActivity.class)
                    .putExtra(ImGroupManagerListActivity.MANAGER_TYPE, ImGroupManagerListActivity.MANAGER_REMOVE).putExtra("groupInfo", bean), 0);
        });
        binding.tvManagerMute.setOnClickListener(v -> {
            //管理员禁言
            startActivityForResult(new Intent(ImGroupManagerActivity.this, ImGroupManagerListActivity.class)
                    .putExtra(ImGroupManagerListActivity.MANAGER_TYPE, ImGroupManagerListActivity.MANAGER_MUTE).putExtra("groupInfo", bean), 0);
        });

        binding.ivMute.setOnClickListener(v -> {
            // Requests the opposite of the current state. For example, with isMute false a tap
            // calls groupMute(true), which hits addMute_all.
            groupMute(!isMute);
            //全体禁言
        });
        isMute = bean.isAllMute;
        binding.ivMute.setImageResource(isMute ? R.drawable.ic_im_sw_on : R.mipmap.ic_im_sw_off);
    }

    private void groupMute(boolean mute) {
        showLoading(true);
        // The group uuid is formatted into the path: mute true gives "im/group/<uuid>/addMute_all"
        // and false gives "im/group/<uuid>/removeMute_all".
        String url = mute ? String.format("im/group/%s/addMute_all", bean.uuid)
                : String.format("im/group/%s/removeMute_all", bean.uuid);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                // A null body means no successful body came back. ErrorUtils handles the response,
                // and isMute and the icon stay unchanged.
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
                    System.out.println(str);
                    Gson gson = new Gson();
                    WrapperBean<String> wrap = gson.fromJson(str, new TypeToken<WrapperBean<String>>() {
                    }.getType());
                    // On code 0, isMute takes the requested value and the switch is redrawn. Any
                    // other code leaves the switch as it was and shows the server message, or an
                    // empty string when msg is empty.
                    if (wrap.code == 0) {
                        isMute = mute;
                        binding.ivMute.setImageResource(isMute ? R.drawable.ic_im_sw_on : R.mipmap.ic_im_sw_off);
                        ToastUtils.showLocCenter(getString(R.string.im_tip_17));
                    } else {
                        ToastUtils.showLocCenter(TextUtils.isEmpty(wrap.msg) ? "" : wrap.msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure only the loading indicator is dismissed, and the switch
                // keeps its old state.
                dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the code ImGroupManagerListActivity sets after a successful save. Any other
        // result, such as backing out, keeps this screen open.
        if (resultCode == 1000) {
            finish();
        }
    }
}
