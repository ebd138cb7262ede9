/*
 * Shows a red packet's detail screen. onCreate reads the intent extras and parses the "redId"
 * extra as JSON into an id and a note, falling back to the raw string. It then either fetches the
 * packet's detail at once or first posts an open request. Once a body arrives, redOpen always
 * chains into redInfo. redInfo fills the header, the recipient list and the status line, then sets
 * the chat message's extra to "1" and posts an ImRedPackEvent so the conversation screen can
 * refresh that message. The loading dialog shown in onCreate is dismissed in these network
 * callbacks.
 */
package com.quadetix.xj.imHelper.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ImActivityRedDetailBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.adapter.RedOpenListAdapter;
import com.quadetix.xj.imHelper.bean.IMRedDetailBean;
import com.quadetix.xj.imHelper.bean.RedContentBean;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.imHelper.event.ImRedPackEvent;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.DataUtils;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImRedDetailActivity extends BaseImActivity {
    private ImActivityRedDetailBinding binding;
    /**
     * Intent extra keys read in onCreate; the packet payload and chat target are read under the
     * literal keys "redId" and "targetId" instead.
     */
    public static final String RED_TYPE = "red_type";
    public static final String MSG_ID = "msg_id";
    public static final String MSG_POSITION = "msg_position";
    public static final String RED_OPEN_STATUS = "red_open_status";
    public static final String USER_STATE = "user_state";
    /**
     * Values of the USER_STATE extra; onCreate compares only against STATE_OWNER, and any other
     * value, including the default STATE_FIRST_OPEN, falls through to the RED_OPEN_STATUS check.
     */
    public static final int STATE_OWNER = 1;
    public static final int STATE_FIRST_OPEN = 2;
    public static final int STATE_AGAIN_OPEN = 3;
    /**
     * -1 when the extra is absent, which makes redInfo skip updating the chat message.
     */
    private int msgId;
    /**
     * Sent back inside ImRedPackEvent so the receiver can find the item to refresh; defaults to 0.
     */
    private int msgPosition;
    private boolean isOpen;
    private RedOpenListAdapter adapter;
    /**
     * uuid from the JSON payload, or the raw extra when it isn't parseable JSON.
     */
    private String redId;
    private String targetId;
    private String redType;
    private int state;
    /**
     * Note text shown in tvSendInfo; stays null if parsing fails, so the layout's default text is
     * kept.
     */
    private String redMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImActivityRedDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBar();
        // Sizes the header spacer to the status bar height so the rest of the layout starts below
        // it.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.vHeader.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.vHeader.setLayoutParams(layoutParams);

        msgId = getIntent().getIntExtra(MSG_ID, -1);
        msgPosition = getIntent().getIntExtra(MSG_POSITION, 0);
        isOpen = getIntent().getBooleanExtra(RED_OPEN_STATUS, false);
        redType = getIntent().getStringExtra(RED_TYPE);
        String content = getIntent().getStringExtra("redId");
        targetId = getIntent().getStringExtra("targetId");
        state = getIntent().getIntExtra(USER_STATE, STATE_FIRST_OPEN);
        // Starts with a null list; redInfo assigns the list once the detail arrives.
        adapter = new RedOpenListAdapter(null, this);
        binding.rvRed.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRed.setAdapter(adapter);
        initListener();
        showLoading(false);

        RedContentBean redContentBean = new RedContentBean();
        try{
            Gson gson = new Gson();
            // A plain id string makes fromJson throw. A null extra makes fromJson return null, so
            // reading uuid throws and is caught the same way, leaving redId null.
            redContentBean = gson.fromJson(content,RedContentBean.class);
            redId = redContentBean.uuid;
            redMark = redContentBean.content;

        }catch (Exception e){
            e.printStackTrace();
            redId = content;
        }
        if(!TextUtils.isEmpty(redMark)){
            binding.tvSendInfo.setText(redMark);
        }
        // Owners and users who already opened the packet only need the detail; everyone else must
        // open it first, and redOpen then loads the detail itself.
        if (state == STATE_OWNER) {
            //发送者查看红包详情
            redInfo(redId);
        } else {
            if (isOpen) {
                //已抢过  查看红包详情
                redInfo(redId);
            } else {
                //未抢  拆开红包
                redOpen(redId);
            }
        }
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Posts an empty body to the detail endpoint for this id and renders the reply.
     */
    private void redInfo(String redId) {
        HashMap<String, Object> maps = new HashMap<>();
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/open/red_envelopes/detail/" + redId, maps).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();

                // Retrofit leaves body() null for unsuccessful responses; the error body then goes
                // to ErrorUtils and the screen stays unfilled.
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }

                try {
                    String respStr = new String(response.body().bytes());
                    Gson gson = new Gson();
                    WrapperBean<IMRedDetailBean> bean = gson.fromJson(respStr,
                            new TypeToken<WrapperBean<IMRedDetailBean>>() {
                            }.getType());
                    // Any non-zero code is a failure: only the message is shown, and the chat
                    // message's extra is not updated.
                    if (bean.code != 0) {
                        ToastUtils.showLocCenter(bean.msg);
                        return;
                    }

                    binding.tvTitle.setText(String.format(getString(R.string.im_rp_cg), bean.data.sendUser.nickname));
                    binding.tvMoney.setText(String.format(getString(R.string.qian_1), bean.data.sendUser.totalMoney));
                    // Replaces the adapter's list by reference with the recipients from the reply.
                    adapter.list = bean.data.receiveUser;
                    adapter.notifyDataSetChanged();

                    if(adapter.list.size() > 0) {
                        binding.divider.setVisibility(View.VISIBLE);
                    }else{
                        binding.divider.setVisibility(View.GONE);
                    }

                    //判断记录是否过期
                    //记录头部区分
                    if (bean.data.isExpiration) {
                        binding.tvPastDue.setText(R.string.im_rp_gq);
                    } else {
                        // In a private chat where the detail's current user is the local user
                        // (DataUtils.uuId), the status line is hidden entirely.
                        if(TextUtils.equals(redType, Conversation.ConversationType.PRIVATE.getName()) && bean.data.currentUser.userid == DataUtils.uuId){
                            binding.tvPastDue.setVisibility(View.GONE);
                        }else {
                            // An unparseable or null money string leaves 0, so "0.00" or missing
                            // money shows the not-grabbed text, while "5.2" shows "¥5.2" followed
                            // by the balance string.
                            double money = 0;
                            try{
                                money = Double.valueOf(bean.data.currentUser.money);
                            } catch (Exception e){
                            }
                            if(money == 0){
                                binding.tvPastDue.setText(R.string.im_rp_meiqiangdao);
                            }else{
                                binding.tvPastDue.setText("¥" + bean.data.currentUser.money + getString(R.string.im_rp_cunru_yu_e));
                            }

                        }
                    }

                    //重置会话页面红包状态(成功逻辑)
                    if (msgId != -1) {
                        // Runs after every successful detail load, owner views included; the event
                        // is posted only if the SDK reports success, and errors are ignored.
                        RongIMClient.getInstance().setMessageExtra(msgId, "1", new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                EventBus.getDefault().post(new ImRedPackEvent(msgPosition, "1"));
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }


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

    /**
     * Posts the open request; the String payload is not used, only code and msg.
     */
    private void redOpen(String redId) {
        HashMap<String, Object> maps = new HashMap<>();
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/open/red_envelopes/" + redId, maps).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    // Dismissed here because this path never reaches redInfo, whose callbacks
                    // dismiss it otherwise.
                    dismissLoading();
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String respStr = new String(response.body().bytes());
                    Gson gson = new Gson();
                    WrapperBean<String> bean = gson.fromJson(respStr,
                            new TypeToken<WrapperBean<String>>() {
                            }.getType());
                    // Called before the code check, so the detail loads even when opening fails;
                    // redInfo also takes over dismissing the loading dialog.
                    redInfo(redId);
                    if (bean.code != 0) {
                        ToastUtils.showLocCenter(bean.msg);
                        return;
                    }
                    ToastUtils.showLocCenter(getString(R.string.im_lqcg));

                } catch (IOException e) {
                    e.printStackTrace();
                    // Reading the body failed before redInfo was called, so the dialog must be
                    // closed here.
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
            }
        });
    }


}
