/*
 * Loads the user's invite code and download link, shows both as text, and draws the link as a QR
 * image. It also fetches the share task list into a column of text rows. onCreate wires the
 * buttons and then starts both requests without waiting on either. The copy and send buttons share
 * inviteData and do nothing until the invite request has filled it. The poster button posts an
 * empty JSON object to shareCreate and passes the returned data to PostersActivity.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.InviteData;
import com.quadetix.xj.bean.InviteFriendBean;
import com.quadetix.xj.databinding.ActivityInviteFriendsBinding;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.GsonCallBack;
import com.quadetix.xj.utils.ClipboardUtils;
import com.quadetix.xj.utils.DisplayUtil;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.QrCodeUtil;
import com.quadetix.xj.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 邀请好友：邀请码、邀请链接及其二维码，可复制、分享、生成海报
 */
public class InviteFriendsActivity extends BaseActivity {

    private ActivityInviteFriendsBinding binding;
    /**
     * Set only by a successful getInviteInfo response and null until then, which is why every
     * click handler checks it first.
     */
    private InviteData.DataBean inviteData;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with finishSingle in onDestroy, so this screen is registered with LCApp only
        // while it exists.
        LCApp.getInstance().addActivity(this);
        binding = ActivityInviteFriendsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adaptVirtualBar();
        initTitleView(binding.titleLayout.getRoot());
        titleName.setText(R.string.invite_hy);

        //复制邀请码
        binding.ifvCopy1.setOnClickListener(v -> {
            if (inviteData != null) ClipboardUtils.copyText(this, inviteData.getUsername());
        });
        //复制邀请链接
        binding.ifvCopy2.setOnClickListener(v -> {
            if (inviteData != null) ClipboardUtils.copyText(this, inviteData.getDownurl());
        });
        //发送给好友
        binding.tvSendFriends.setOnClickListener(v -> {
            if (inviteData == null) return;
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, inviteData.getDownurl());
            // The chooser asks the user to pick a sharing app each time, titled with the invite
            // string.
            startActivity(Intent.createChooser(send, getString(R.string.invite_hy)));
        });
        //生成邀请海报
        binding.generateInvitationPosters.setOnClickListener(v -> createPoster());
        getInviteInfo();
        getShareTasks();
    }

    //生成分享邀请链接，打开海报
    private void createPoster() {
        // shareCreate takes no fields, so the body is the literal empty JSON object "{}".
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), "{}");
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), Api.shareCreate, body).enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) return;
                JsonObject json = JsonParser.parseString(response).getAsJsonObject();
                // A non-zero code, a missing data key or a JSON null data all end here with the
                // server's msg as a toast, or an empty toast when msg is absent.
                if (json.get("code").getAsInt() != 0 || !json.has("data") || json.get("data").isJsonNull()) {
                    ToastUtils.showCenter(json.has("msg") ? json.get("msg").getAsString() : "");
                    return;
                }
                // data is turned back into a JSON string with toString and then mapped to
                // InviteFriendBean.Data for the poster screen.
                PostersActivity.openActivity(InviteFriendsActivity.this, GsonUtil.GsonToBean(json.get("data").toString(), InviteFriendBean.Data.class));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    //分享任务列表：每项一行 “任务：奖励”
    private void getShareTasks() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), Api.shareTasks).enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) return;
                JsonObject json = JsonParser.parseString(response).getAsJsonObject();
                // Any response other than code 0 with an array under data is dropped silently, and
                // the rows already shown stay as they are.
                if (json.get("code").getAsInt() != 0 || !json.has("data") || !json.get("data").isJsonArray()) return;
                // Clearing first makes a repeated response replace the rows instead of adding to
                // them.
                binding.llTaskReward.removeAllViews();
                for (JsonElement e : json.getAsJsonArray("data")) {
                    JsonObject task = e.getAsJsonObject();
                    TextView tv = new TextView(InviteFriendsActivity.this);
                    // Each row joins two fields, e.g. title "Share" and reward "10" give "Share:
                    // 10".
                    tv.setText(task.get("title").getAsString() + ": " + task.get("reward").getAsString());
                    binding.llTaskReward.addView(tv);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void getInviteInfo() {
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), Api.inviteFriends).enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String response) {
                // Dismissed before any check, so the spinner also closes on an empty or error
                // response.
                dismissLoading();
                if (TextUtils.isEmpty(response)) return;
                InviteData bean = GsonUtil.GsonToBean(response, InviteData.class);
                if (bean.code != 0 || bean.getData() == null) {
                    ToastUtils.showCenter(bean.msg);
                    return;
                }
                inviteData = bean.getData();
                binding.tvInviteCode.setText(inviteData.getUsername());
                binding.tvInviteLink.setText(inviteData.getDownurl());
                // The same pixel size is used for width and height, so the QR image is square at
                // 150 dp.
                int size = DisplayUtil.dip2px(InviteFriendsActivity.this, 150);
                // The QR code encodes the same download link shown in tvInviteLink and shared by
                // the send button.
                binding.ifv.setImageBitmap(QrCodeUtil.createQRImage(inviteData.getDownurl(), size, size, null));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
