/*
 * Shows the settings screen for one group conversation, identified by the "id" intent extra.
 * onCreate wires every listener and then calls getGroupInfo, which fills the name, nickname and
 * notice, picks the dismiss or quit button and then chains getGroupUser to fill the member grid.
 * Child screens are started with request code 1000, and any of them returning result code 1000
 * makes onActivityResult reload both. The pin and do-not-disturb switches mirror the RongIM
 * conversation state and are flipped back when a change is rejected. Dismissing or quitting posts
 * EventBus events and closes the screen.
 */
package com.quadetix.xj.imHelper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ImActivityGroupSettingBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.adapter.ImGroupUserAdapter;
import com.quadetix.xj.imHelper.bean.ImGroupInfoBean;
import com.quadetix.xj.imHelper.bean.ImGroupUserBean;
import com.quadetix.xj.imHelper.bean.WrapperBean;
import com.quadetix.xj.imHelper.bean.WrapperListBean;
import com.quadetix.xj.imHelper.custom.ImHelper;
import com.quadetix.xj.imHelper.event.GroupEvent;
import com.quadetix.xj.imHelper.event.ImRefreshFriend;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.DataUtils;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.ToastUtils;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 群组的设置页面
 */
public class ImGroupSettingActivity extends BaseImActivity {
    private ImActivityGroupSettingBinding binding;
    private ImGroupUserAdapter adapter;
    /**
     * Group details from the last successful getGroupInfo; null until then, so isManager and
     * isGroupOwner both return false before the first load finishes.
     */
    ImGroupInfoBean info;
    /**
     * Group id from the launching intent, used as the Rong target id and inside every server
     * request path.
     */
    private String id;
    /**
     * Full member list from the last getGroupUser; it is cleared and refilled on each load so
     * reloads replace rather than append, and it is passed whole to the all-members screen.
     */
    private ArrayList<ImGroupUserBean> memberList = new ArrayList<>();

    /**
     * Count of all members, not only the ones shown in the grid; it stays 0 until members first
     * load, and that is the value the group code screen gets if opened earlier.
     */
    private int memberTotal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initListener, which reaches every view through it.
        binding = ImActivityGroupSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        id = getIntent().getStringExtra("id");

        // The adapter starts with no data; initListener attaches it to the grid and sets its click
        // callback, and getGroupUser fills it later.
        adapter = new ImGroupUserAdapter(null, this);
        initListener();
        // Loading is started last, after all listeners are in place.
        getGroupInfo(id);

    }

    private void initListener() {
        binding.layoutTitle.tvTitle.setText(R.string.im_t_5);
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());



        // Members are laid out five per row.
        binding.rvUser.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvUser.setAdapter(adapter);
        binding.llAll.setOnClickListener(v -> {
            // memberList is an ArrayList, so it travels as a Serializable extra; this row is only
            // made visible when there are more than 20 members.
            startActivity(new Intent(this, ImGroupAllMemberActivity.class).putExtra("memberList", memberList));
        });
        // uuid -10 and -11 are the add and remove tiles that getGroupUser appends for managers;
        // any other uuid is a real member.
        adapter.iGroupMemberClick = bean -> {

            //跳转到选择好友页面  添加成员
            if (bean.uuid == -10) {
                startActivityForResult(new Intent(ImGroupSettingActivity.this, ImFriendSelectActivity.class)
                        .putExtra(ImFriendSelectActivity.SELECT_TYPE, ImFriendSelectActivity.TYPE_ADD_MEMBER)
                        .putExtra(ImFriendSelectActivity.TARGET_ID, id), 1000);
            } else if (bean.uuid == -11) {
                //跳转到选择好友页面  删除成员
                startActivityForResult(new Intent(ImGroupSettingActivity.this, ImFriendSelectActivity.class)
                        .putExtra(ImFriendSelectActivity.SELECT_TYPE, ImFriendSelectActivity.TYPE_REMOVE_MEMBER)
                        .putExtra(ImFriendSelectActivity.TARGET_ID, id), 1000);
            } else {
                //点击成员
                if (null == adapter || null == adapter.getList() || null == getIntent() || !getIntent().hasExtra("role")) {
                    return;
                }
                int role = getIntent().getIntExtra("role", 0);

                // Tapping yourself does nothing, and so does any tap when role is neither 1 nor 2.
                if (DataUtils.uuId == bean.uuid
                        || !(role == 1 || role == 2)) {
                    return;
                }

                // type starts at 3 and is set from the tapped bean's relation once a matching uuid
                // is found in the adapter list: relation 0 or 1 gives 0, relation 2 gives 3, any
                // other value leaves 3. For example, relation 1 opens the profile with SOURCE_TYPE
                // 0; if no entry matches, it stays 3.
                int type = 3;
                for (ImGroupUserBean data : adapter.getList()) {
                    if (bean.uuid == data.uuid) {
                        if (bean.relation == 0 || bean.relation == 1) {
                            type = 0;
                        } else if (bean.relation == 2) {
                            type = 3;
                        }
                    }


                }

                // The uuid is boxed to Long, so the extra is stored as a long.
                startActivity(new Intent(this, ImFriendInfoActivity.class)
                        .putExtra(ImFriendInfoActivity.UUID, Long.valueOf(bean.uuid))
                        .putExtra(ImFriendInfoActivity.SOURCE_TYPE, type));

            }
        };


        binding.llGroupName.setOnClickListener(v -> {
            // Only managers may rename the group; everyone else gets a toast instead.
            if (isManager())
                startActivityForResult(new Intent(this, ImModifyNameActivity.class)
                        .putExtra(ImModifyNameActivity.MODIFY_TYPE, ImModifyNameActivity.MODIFY_GROUP_NAME)
                        .putExtra("groupInfo", info), 1000);
            else ToastUtils.showLocCenter(getString(R.string.im_group_tip11));

        });
        // Any member can open the group code screen; it receives the info and member count as they
        // stand when tapped.
        binding.llGroupCode.setOnClickListener(v -> startActivityForResult(new Intent(this, ImGroupCodeActivity.class)
                .putExtra(ImGroupCodeActivity.DATA_INFO, info)
                .putExtra(ImGroupCodeActivity.CODE_TYPE, ImGroupCodeActivity.CODE_GROUP)
                .putExtra(ImGroupCodeActivity.GROUP_MEMBER_TOTAL, memberTotal), 1000));

        binding.llManage.setOnClickListener(v -> {
            // Only the owner opens the manager screen; isGroupOwner compares the group's user_uuid
            // with the logged-in uuid.
            if (isGroupOwner()) {
                startActivityForResult(new Intent(this, ImGroupManagerActivity.class).putExtra("groupInfo", info), 1000);
            } else {
                ToastUtils.showLocCenter(getString(R.string.im_group_tip12));
            }
        });
        // Everyone can view the notice; modify_permission tells that screen whether editing is
        // allowed, computed at tap time.
        binding.llNotice.setOnClickListener(v -> startActivityForResult(new Intent(this, ImGroupNoticeActivity.class)
                .putExtra("modify_permission", isManager())
                .putExtra("groupInfo", info), 1000));
        // Every member may change their own nickname in the group, so there is no permission check
        // here.
        binding.llMyNickname.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, ImModifyNameActivity.class)
                    .putExtra(ImModifyNameActivity.MODIFY_TYPE, ImModifyNameActivity.MODIFY_GROUP_USER_NAME)
                    .putExtra("groupInfo", info), 1000);
        });

        binding.tvClearRecord.setOnClickListener(v -> {
            // Deletes this group conversation's messages through IMCenter; a toast confirms
            // success, and errors are silently ignored.
            IMCenter.getInstance().deleteMessages(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    ToastUtils.showLocCenter(getString(R.string.im_clear_msg_tip));
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });
        });
        binding.tvDelGroup.setOnClickListener(v -> {
            delGroup(id);
        });
        binding.tvLogoutGroup.setOnClickListener(v -> {
            logoutGroup(id);
        });
        // Pins or unpins the conversation whenever the switch changes.
        binding.scTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // The listener is kept in a local so the rollback below can detach and re-attach
                // it.
                final CompoundButton.OnCheckedChangeListener listener = this;
                //置顶会话
                RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, id, isChecked, false, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // false: the conversation was not pinned (e.g. it does not exist yet).
                        if (!Boolean.TRUE.equals(aBoolean)) {
                            // A false result is routed into onError so that it gets the same
                            // rollback as a real failure.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // The listener is removed before setChecked so that flipping the switch
                        // back does not fire onCheckedChanged and send another request. For
                        // example, if switching on fails, the switch returns to off without
                        // calling setConversationToTop with false.
                        buttonView.setOnCheckedChangeListener(null);
                        // Restores the state the switch had before the user's change.
                        buttonView.setChecked(!isChecked);
                        buttonView.setOnCheckedChangeListener(listener);
                    }
                });
            }
        });
        //会话免打扰
        binding.scNot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                final CompoundButton.OnCheckedChangeListener listener = this;

                // Checked means DO_NOT_DISTURB and unchecked means NOTIFY; only a failure rolls
                // the switch back, using the same detach trick as the pin switch.
                RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, id, !isChecked ? Conversation.ConversationNotificationStatus.NOTIFY : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(!isChecked);
                        buttonView.setOnCheckedChangeListener(listener);
                    }
                });
            }
        });
        // Reads the current pin state to set the switch. The listeners are already attached, so if
        // this changes the switch, onCheckedChanged fires and sends the same pin state back to
        // RongIM.
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Conversation>() {

            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation leaves the switch in its layout state.
                if (null != conversation)
                    binding.scTop.setChecked(conversation.isTop());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // Checked only for DO_NOT_DISTURB; as with the pin switch, a change here fires its
                // listener and re-sends the same status.
                binding.scNot.setChecked(conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //是否管理员
    private boolean isManager() {
        // Before the group info loads there is nothing to check, so this counts as not a manager.
        if (null == info) {
            return false;
        }
        // The server marks managers with isManager equal to 1; any other value means not a
        // manager.
        return info.isManager == 1;
    }

    //群主
    private boolean isGroupOwner() {
        if (null == info) {
            return false;
        }
        // The owner is the user whose uuid equals the group's user_uuid.
        return info.user_uuid == DataUtils.uuId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This checks resultCode, not requestCode, so any child screen that returns 1000 triggers
        // a full reload of info and members; any other result code goes to the superclass.
        if (resultCode == 1000) {
            getGroupInfo(id);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void getGroupInfo(String id) {
        // Both onResponse and onFailure dismiss this loading indicator.
        showLoading(true);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "im/group/" + id)
                .enqueue(new Callback<ResponseBody>() {


                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        // A null body is handed to ErrorUtils to handle the error response, and
                        // nothing else on the screen changes.
                        if (null == response.body()) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String res = new String(response.body().bytes());
                            // The TypeToken keeps the generic WrapperBean<ImGroupInfoBean> type so
                            // that Gson can build the nested data object.
                            Type type = new TypeToken<WrapperBean<ImGroupInfoBean>>() {
                            }.getType();
                            WrapperBean<ImGroupInfoBean> result = new Gson().fromJson(res, type);
                            // Success needs code 0 and non-null data; otherwise the server
                            // message, or a fallback string, is shown and the screen closes, since
                            // it has no group to show.
                            if (result.code == 0 && null != result.data) {
                                info = result.data;
                                binding.tvName.setText(TextUtils.isEmpty(info.name) ? "" : info.name);
                                binding.tvNickname.setText(TextUtils.isEmpty(info.userNickname) ? "" : info.userNickname);

                                // An empty or null notice hides the notice text instead of showing
                                // a blank line.
                                if (TextUtils.isEmpty(info.notice)) {
                                    binding.tvNotice.setVisibility(View.GONE);
                                    binding.tvNotice.setText("");
                                } else {
                                    binding.tvNotice.setVisibility(View.VISIBLE);
                                    binding.tvNotice.setText(info.notice);
                                }

                                // Owners see the dismiss button and everyone else sees the quit
                                // button; only one of them is made visible here.
                                if (isGroupOwner()) {
                                    binding.tvDelGroup.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvLogoutGroup.setVisibility(View.VISIBLE);
                                }

                                // Members are loaded only after info is set, because getGroupUser
                                // calls isManager to decide on the add and remove tiles.
                                getGroupUser(id);

                            } else {
                                ToastUtils.showLocCenter(TextUtils.isEmpty(result.msg) ? getString(R.string.im_group_get_msg_fail) : result.msg);
                                finish();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure the fields are left empty and the screen stays
                        // open.
                        dismissLoading();
                    }
                });

    }

    private void getGroupUser(String id) {
        // Unlike getGroupInfo, this request shows no loading indicator.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), String.format("im/group/%s/members", id))

                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (null == response.body()) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String res = new String(response.body().bytes());
                            Type type = new TypeToken<WrapperListBean<ImGroupUserBean>>() {
                            }.getType();
                            WrapperListBean<ImGroupUserBean> result = new Gson().fromJson(res, type);
                            if (result.code == 0) {
                                // The list is cleared before addAll so that reloads after
                                // onActivityResult do not duplicate members.
                                memberList.clear();
                                memberList.addAll(result.data);
                                memberTotal = result.data.size();
                                List<ImGroupUserBean> list = result.data;
                                // Above 20 members, only the first 20 are shown and the see-all
                                // row appears. For example, 25 members give 20 tiles, plus the 2
                                // manager tiles, for 22 in total, while memberTotal stays 25.
                                if (memberTotal > 20) {
                                    list = result.data.subList(0, 20);
                                    binding.llAll.setVisibility(View.VISIBLE);
                                }
                                if (isManager()) {
                                    ImGroupUserBean addGroupBean = new ImGroupUserBean(-10);
                                    // The tiles are added after memberList and memberTotal were
                                    // taken, so neither includes them. With 20 or fewer members,
                                    // list is result.data itself; above 20, it is a subList view,
                                    // so adding inserts into result.data at index 20.
                                    list.add(addGroupBean);
                                    ImGroupUserBean delGroupBean = new ImGroupUserBean(-11);
                                    list.add(delGroupBean);
                                }
                                // The adapter gets the trimmed list, plus the two tiles when the
                                // user is a manager.
                                adapter.setData(list);
                            } else {
                                // On a non-zero code the server message is shown and the grid
                                // keeps its previous contents.
                                ToastUtils.showLocCenter(result.msg);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network failures are ignored, and the grid keeps whatever it showed before.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });

    }

    private void delGroup(String id) {
        // Dismisses the group with a POST whose body is an empty map; only the id in the path
        // identifies the group.
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "im/group/dismiss/" + id, new HashMap())

                .enqueue(new Callback<ResponseBody>() {


                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (null == response.body()) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String res = new String(response.body().bytes());
                            // The raw response is printed to standard output before parsing.
                            System.out.println(res);
                            Type type = new TypeToken<WrapperBean<Object>>() {
                            }.getType();
                            // The data is typed as Object because only code and msg are read.
                            WrapperBean<Object> result = new Gson().fromJson(res, type);
                            if (result.code == 0) {
                                ToastUtils.showLocCenter(getString(R.string.im_group_jiesan));
                                // On success the conversation is removed locally, GroupEvent(1)
                                // and ImRefreshFriend are posted so that subscribers can refresh,
                                // and the screen closes.
                                ImHelper.removeConversationList(Conversation.ConversationType.GROUP, id);
                                EventBus.getDefault().post(new GroupEvent(1));
                                EventBus.getDefault().post(new ImRefreshFriend());
                                finish();
                            } else {
                                ToastUtils.showLocCenter(result.msg);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failure shows its message only when that message is not empty.
                        if (!TextUtils.isEmpty(t.getMessage())) {
                            ToastUtils.showLocCenter(t.getMessage());
                        }
                    }
                });

    }

    private void logoutGroup(String id) {
        // Quits the group and handles the response the way delGroup does, except that it does not
        // remove the local conversation and posts GroupEvent(2) instead of 1.
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "im/group/quit/" + id, new HashMap())

                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (null == response.body()) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String res = new String(response.body().bytes());
                            System.out.println(res);
                            Type type = new TypeToken<WrapperBean<Object>>() {
                            }.getType();
                            WrapperBean<Object> result = new Gson().fromJson(res, type);
                            if (result.code == 0) {
                                ToastUtils.showLocCenter(getString(R.string.im_group_tuiqun));
                                EventBus.getDefault().post(new GroupEvent(2));
                                EventBus.getDefault().post(new ImRefreshFriend());
                                finish();
                            } else {
                                ToastUtils.showLocCenter(result.msg);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // As in delGroup, only a non-empty failure message is shown.
                        if (!TextUtils.isEmpty(t.getMessage())) {
                            ToastUtils.showLocCenter(t.getMessage());
                        }
                    }
                });

    }
}
