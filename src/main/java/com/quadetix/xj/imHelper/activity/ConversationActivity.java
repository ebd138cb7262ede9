/*
 * Hosts a RongIM conversation screen for either a private chat or a group chat, chosen by the
 * "type" intent extra. onCreate registers with EventBus, reads the intent in initData, seeds
 * RongIM's user or group info cache with the title and avatar, then mounts
 * CustomConversationFragment and installs a portrait click listener. For groups it fetches the
 * member list over HTTP, which refills the static member lists, appends the member count to the
 * title and records the current user's role. The settings button and portrait clicks both read
 * that role. EventBus events close the screen, rename the chat or reload the members.
 */
package com.quadetix.xj.imHelper.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ImActivityConversationBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.bean.ImGroupUserBean;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;
import com.quadetix.xj.imHelper.bean.WrapperListBean;
import com.quadetix.xj.imHelper.custom.ImHelper;
import com.quadetix.xj.imHelper.event.GroupEvent;
import com.quadetix.xj.imHelper.event.ImMuteEvent;
import com.quadetix.xj.imHelper.event.ImRefreshUserInfo;
import com.quadetix.xj.imHelper.event.ImUpdateFriendEvent;
import com.quadetix.xj.imHelper.fragment.CustomConversationFragment;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.DataUtils;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.feature.mention.IMentionedInputListener;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversationActivity extends BaseImActivity {

    private ImActivityConversationBinding binding;

    /**
     * Filled from intent extras in initData; title is later replaced by ImRefreshUserInfo events.
     */
    String title, targetId, type,imgAvatar;

    /**
     * Static, so these lists are shared by every instance and readable from other classes.
     * getGroupUser clears and refills both on each successful fetch, so they hold the last group
     * loaded by any instance. groupMemberIds keeps each uuid as a string, in the same order as
     * groupMember.
     */
    public static ArrayList<String> groupMemberIds=new ArrayList<>();
    public static ArrayList<ImGroupUserBean> groupMember=new ArrayList<>();

    /**
     * The current user's role in the group, taken from the member whose uuid equals
     * DataUtils.uuId. It stays 0 until the member fetch returns and is never set for private
     * chats. Only roles 1 and 2 allow opening member info from a portrait.
     */
    private int role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        binding = ImActivityConversationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData runs before the fragment is created, so the RongIM cache entries for targetId
        // are refreshed first.
        initData();

        conversationFragment = new CustomConversationFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, conversationFragment);
        fragmentTransaction.commit();

        initClickHeader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the global listener so RongConfigCenter no longer holds the one installed by this
        // destroyed activity.
        RongConfigCenter.conversationConfig().setConversationClickListener(null);
    }

    CustomConversationFragment conversationFragment;

    private void initData() {
        binding.ivBack.setOnClickListener(view -> finish());
        // Private chats open ImInfoSettingActivity; any other type opens group settings with the
        // role known at click time, which is 0 if the members have not loaded yet.
        binding.ivSend.setOnClickListener(view -> {
            if (TextUtils.equals(type, Conversation.ConversationType.PRIVATE.getName())) {
                startActivity(new Intent(this, ImInfoSettingActivity.class).putExtra("id", targetId));
            } else {
                startActivity(new Intent(this, ImGroupSettingActivity.class).putExtra("id", targetId).putExtra("role", role));
            }
        });

        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        targetId = getIntent().getStringExtra("targetId");
        binding.tvTitle.setText(title);

        Uri uri;
        // If type is null or matches neither name, none of the branches below run and no cache
        // entry is seeded.
        try {
            type = bundle.getString("type");
        } catch (Exception e) {

        }
        // Installs a members provider that only logs. It also installs a mention listener
        // returning true, which tells RongMentionManager the @ input is already handled.
        if (TextUtils.equals(type, Conversation.ConversationType.GROUP.getName())) {
            RongIM.getInstance().setGroupMembersProvider((s, iGroupMemberCallback) ->
                    System.out.println("im.debug  setGroupMembersProvider  " + s));

            RongMentionManager.getInstance().setMentionedInputListener(new IMentionedInputListener() {
                @Override
                public boolean onMentionedInput(Conversation.ConversationType conversationType, String s) {
                    System.out.println("im.debug  拦截");
                    return true;
                }
            });
        }
        if (TextUtils.equals(type, Conversation.ConversationType.PRIVATE.getName())) {
            imgAvatar=bundle.getString("image");
            if (!TextUtils.isEmpty(imgAvatar)) {
                uri = Uri.parse(imgAvatar);
            } else {
                uri = Uri.parse("android.resource://" + getResources().getResourcePackageName(R.mipmap.icon_me_default) + "/" + getResources().getResourceTypeName(R.mipmap.icon_me_default) + "/" + getResources().getResourceEntryName(R.mipmap.icon_me_default));
            }

            // Refreshes only when nothing is cached for targetId or a fresh avatar URL was passed.
            // ImHelper.checkUserInfo then decides whether the cache entry really needs replacing.
            if (RongUserInfoManager.getInstance().getUserInfo(targetId) == null || !TextUtils.isEmpty(imgAvatar)) {
                UserInfo userInfo = new UserInfo(targetId, title, uri);
                if(ImHelper.checkUserInfo(targetId,userInfo,title,uri)) RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
        }else if (TextUtils.equals(type, Conversation.ConversationType.GROUP.getName())) {
            // setMoreShow sets the settings button visibility. getGroupUser starts an asynchronous
            // fetch whose results arrive later through the callback.
            setMoreShow();
            getGroupUser(targetId);
            imgAvatar=bundle.getString("image");
            if (!TextUtils.isEmpty(imgAvatar)) {
                uri = Uri.parse(imgAvatar);
            } else {
                //设置默认群组头像
                uri = Uri.parse("android.resource://" + getResources().getResourcePackageName(R.drawable.im_group_head) + "/" + getResources().getResourceTypeName(R.drawable.im_group_head) + "/" + getResources().getResourceEntryName(R.drawable.im_group_head));
            }

            if (RongUserInfoManager.getInstance().getGroupInfo(targetId) == null||!TextUtils.isEmpty(imgAvatar)) {
            Group group = new Group(targetId, title, uri);
                if(ImHelper.checkGroupInfo(targetId, title, uri)) RongIM.getInstance().refreshGroupInfoCache(group);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupEvent(GroupEvent event) {
        // Group events of type 1 or 2 close the chat; other types are ignored.
        switch (event.type){
            case 1:
            case 2:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(ImUpdateFriendEvent event) {
        switch (event.type) {
            case 1:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(ImRefreshUserInfo event) {
        // The title always changes. The RongIM cache entry is renamed only when one exists. Any
        // "(count)" suffix is dropped until the next member fetch.
        title = event.mark;
        binding.tvTitle.setText(event.mark);
        if (event.type.equals(Conversation.ConversationType.GROUP.getName())) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            if (group != null) {
                group.setName(event.mark);
                RongIM.getInstance().refreshGroupInfoCache(group);
            }
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (userInfo != null) {
                userInfo.setName(event.mark);
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(ImMuteEvent event) {
        // A mute change reloads the members, so the role, member lists and title count are
        // refreshed.
        getGroupUser(targetId);
    }

    /**
     * Shows the settings button only when targetId equals, as a string, the uuid of an entry in
     * DataUtils.groupList; for example, targetId "42" matches uuid 42. A null list or no match
     * hides it.
     */
    private void setMoreShow() {
        if (DataUtils.groupList == null) {
            binding.ivSend.setVisibility(View.GONE);
            return;
        }
        for (ImUserInfoBean imUserInfoBean : DataUtils.groupList) {
            if (targetId.equals(imUserInfoBean.uuid + "")) {
                binding.ivSend.setVisibility(View.VISIBLE);
                return;
            }
        }
        binding.ivSend.setVisibility(View.GONE);
    }

    private void getGroupUser(String targetId) {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), String.format("im/group/%s/members", targetId)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A missing body means an error response, whose message ErrorUtils extracts.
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
                    WrapperListBean<ImGroupUserBean> wrapperListBean = new Gson().fromJson(str, new TypeToken<WrapperListBean<ImGroupUserBean>>() {
                    }.getType());
                    if (wrapperListBean.code != 0) {
                        ToastUtils.showLocCenter(wrapperListBean.msg);
                        return;
                    }
                    // Appends the member count to the current title; for example, "Team" with 5
                    // members shows "Team(5)".
                    binding.tvTitle.setText(title + "(" + wrapperListBean.data.size() + ")");

                    // Clearing before the refill drops members who have left since the last fetch.
                    groupMemberIds.clear();
                    groupMember.clear();
                    for(ImGroupUserBean imGroupUserBean:wrapperListBean.data){
                        groupMemberIds.add(""+imGroupUserBean.uuid);
                        groupMember.add(imGroupUserBean);

                        if (imGroupUserBean.uuid == DataUtils.uuId) {
                            role = imGroupUserBean.role;
                        }
                    }

                    // Passes the full member list to ImHelper.cacheImUserInfo along with this
                    // activity.
                    ImHelper.cacheImUserInfo(wrapperListBean.data, ConversationActivity.this);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored, so the lists and role keep their previous values.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    private void initClickHeader() {
        RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                System.out.println("im.debug -->role---> " + role);

                // Only group portraits are handled. The final return true consumes every portrait
                // click, so private chat portraits open nothing.
                if (conversationType.equals(Conversation.ConversationType.GROUP)) {
                    // Skips the user's own portrait and non-managers. The user id is parsed with
                    // Integer.valueOf, which throws NumberFormatException for a non-numeric id.
                    if ( DataUtils.uuId != Integer.valueOf(userInfo.getUserId())
                            &&(role == 1||role==2)){

                        //群主或者管理员可查看群成员信息
                        int type=3;
                        // Maps the member's relation to a source type, starting at 3. Relation 0
                        // or 1 gives 0, relation 2 gives 3, and other values or no matching member
                        // leave 3; for example, relation 1 opens with type 0.
                        for (ImGroupUserBean imGroupUserBean:groupMember){
                            if (userInfo.getUserId().equals("" + imGroupUserBean.uuid)) {
                                if(imGroupUserBean.relation == 0||imGroupUserBean.relation == 1){
                                    type=0;
                                }else if(imGroupUserBean.relation == 2){
                                    type=3;
                                }
                            }
                        }

                        startActivity(new Intent(ConversationActivity.this, ImFriendInfoActivity.class)
                                .putExtra(ImFriendInfoActivity.UUID, Long.valueOf(userInfo.getUserId()))
                                .putExtra(ImFriendInfoActivity.SOURCE_TYPE, type));
                    }
                }
                return true;
            }

            // Returning false from the remaining callbacks leaves RongIM's default handling in
            // place.
            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {

                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return false;
            }
        });
    }

}
